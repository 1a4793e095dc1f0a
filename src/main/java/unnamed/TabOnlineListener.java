package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listener for changes of the editor's online state.
 */
final class TabOnlineListener implements PropertyChangeListener {

    private PidTabPane tabs;

    /**
     * Constructor
     *
     * @param aTabs -
     *            the PidTabPane to act upon
     */
    TabOnlineListener(final PidTabPane aTabs) {
        tabs = aTabs;
    }

    /**
     * The PropertyChangeListener's event handling method
     *
     * @param e the PropertyChangeEvent
     */
    public final void propertyChange(final PropertyChangeEvent e) {
        if ((tabs.isShowing()) && "Online".equals(e.getPropertyName())) {
            // Ignored unless the pane is showing and the property is "Online"; the new value must
            // be a Boolean.
            if ((Boolean) e.getNewValue()) {
                // The account list is loaded on every switch to online, before permission is
                // checked.
                boolean isAcctLoaded = LoginManager.getInstance().loadAccountList();

                if (LoginManager.getInstance().hasMonitorPermission() && isAcctLoaded) {
                    tabs.setAllTabsEnabled(true);
                    tabs.refreshTabs();
                }
            } else {
                // Going offline enables and refreshes the tabs with no permission check.
                tabs.setAllTabsEnabled(true);
                tabs.refreshTabs();
            }
        }
    }
}
