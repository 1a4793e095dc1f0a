package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** This listener class marks the project dirty when a tab
  * title of the data view pane changes ("indexForTitle").
  */
final class PanePropertyListener
implements PropertyChangeListener {
    private DataViewPane owner;
    PanePropertyListener(DataViewPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        // The listener hears every property of the pane; only a title change counts.
        if ("indexForTitle".equals(event.getPropertyName())) {
            ProjectState.getProject().setDirty(true);
        }
    }
}
