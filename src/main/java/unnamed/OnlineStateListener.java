package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** This listener class updates the monitoring of the data view
  * pane when the online status changes.
  */
final class OnlineStateListener
implements PropertyChangeListener {
    private DataViewPane owner;
    OnlineStateListener(DataViewPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent event) {
        // The PAC's pollers end when it goes offline: back online, the tag monitor subscribes its
        // tags again.
        if ("Online".equals(event.getPropertyName()) && (Boolean) event.getNewValue()) {
            TagMonitor monitor = TagMonitor.getInstance();
            synchronized (monitor.tagEntries) {
                monitor.dirty = true;
            }
        }
        // Only "Online" events while the pane is showing change the monitoring. The status is
        // updated for every event.
        if (owner.isShowing() &&
          "Online".equals(event.getPropertyName())) {
            if ((Boolean) event.getNewValue()) {
                boolean flag = LoginManager.getInstance().loadAccountList();
                // Going online updates the monitoring only if the account list loaded and
                // monitor permission is granted. Going offline always updates it.
                if (LoginManager.getInstance().hasMonitorPermission() && flag) {
                    owner.updateMonitoring();
                }
            } else {
                owner.updateMonitoring();
            }
        }
        owner.updateStatus();
    }
}
