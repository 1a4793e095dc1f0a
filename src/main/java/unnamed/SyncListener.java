package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Hears a data view table's saved layout ("prop.state.updated", new value the table) and
 * gives its columns to every other data view of the pane.
 */
final class SyncListener implements PropertyChangeListener {
    private DataViewPane owner;

    SyncListener(DataViewPane owner) {
        this.owner = owner;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        DataViewPane.applyViewSetting(owner, (DataViewTable) event.getNewValue());
    }
}
