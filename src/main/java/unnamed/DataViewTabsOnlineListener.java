/*
 * Reacts to the "Online" property while the owner is showing. Going online reloads the account
 * list and updates the monitor state only if that load succeeded and monitor permission is
 * granted. Going offline always updates it.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** This listener class updates the monitor state of the
  * owner when the online status changes.
  */
final class DataViewTabsOnlineListener
implements PropertyChangeListener {
    private DataViewTabbedPane owner;
    DataViewTabsOnlineListener(DataViewTabbedPane parent) {
        owner = parent;
    }
    @Override
    public final void propertyChange(PropertyChangeEvent event) {            
        if (owner.isShowing() && 
          "Online".equals(event.getPropertyName())) {
            if ((Boolean) event.getNewValue()) {
                boolean flag = LoginManager.getInstance().loadAccountList();
                LoginManager.getInstance();
                if (LoginManager.hasMonitorPermission() && flag) {
                    owner.updateMonitorState();
                }
            } else { 
                owner.updateMonitorState();
            }
        }
        // The tooltip is refreshed for every event, including other properties and a hidden owner.
        owner.updateTooltip();
    }
}
