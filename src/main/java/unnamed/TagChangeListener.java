package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** This listener class follows the "forceable" flag of every tag:
  * a tag made forceable reloads the forceable tags of the pane,
  * any other change takes the tag out of the forceable tags view.
  */
final class TagChangeListener
implements PropertyChangeListener {
    private DataViewPane owner;
    TagChangeListener(DataViewPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        if (Boolean.TRUE.equals(event.getNewValue())) {
            DataViewPane.scheduleRefresh(owner);
        } else {
            DataViewPane.scheduleTagUpdate(owner, (AdcAbstractTag) event.getSource());
        }
    }
}
