package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** This listener class follows the "forceable" flag of every tag:
  * a tag made forceable reloads the forceable tags of the owner,
  * any other change takes the tag out of the forceable tags view.
  */
final class ForceableChangeListener
implements PropertyChangeListener {
    private DataViewTabbedPane owner;
    ForceableChangeListener(DataViewTabbedPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        if (Boolean.TRUE.equals(event.getNewValue())) {
            owner.refreshLater();
        } else {
            owner.updateTagLater((AdcAbstractTag) event.getSource());
        }
    }
}
