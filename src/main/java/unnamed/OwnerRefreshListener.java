/*
 * Refreshes the owner's tags on every property change, whatever property or value the event
 * carries.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class OwnerRefreshListener
implements PropertyChangeListener {
    private DataViewTabbedPane owner;
    OwnerRefreshListener(DataViewTabbedPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent e) {
        owner.refreshTags();
    }
}
