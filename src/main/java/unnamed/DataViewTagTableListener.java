package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Reloads the forceable tags view of the data view pane when the tag table changes.
 */
final class DataViewTagTableListener
implements PropertyChangeListener {
    private DataViewPane owner;
    DataViewTagTableListener(DataViewPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent e) {
        // Every change of the "tags" property reloads, whatever the new value.
        owner.openDefaultTags();
    }
}
