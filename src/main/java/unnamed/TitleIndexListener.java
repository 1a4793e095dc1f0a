package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** This listener class marks the project dirty when a tab
  * title of the owner changes ("indexForTitle").
  */
final class TitleIndexListener
implements PropertyChangeListener {
    private DataViewTabbedPane owner;
    TitleIndexListener(DataViewTabbedPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        owner.markProjectDirty();
    }
}
