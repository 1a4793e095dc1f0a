package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 *	Listener for offline/online transitions.
 */
final class HsoTabbedPaneOnlineListener implements PropertyChangeListener {
	private HsoModuleTabbedPane owner;

	/**
	 * Constructs an online state listener.
	 * @param p the module editor tabbed pane
	 */
	HsoTabbedPaneOnlineListener(HsoModuleTabbedPane p) {
		super();
		owner = p;
	}

	/**
	 * Responds to changes in the offline/online system state.
	 * @param pc the property changed event with the current offline state
	 */
	public final void propertyChange(PropertyChangeEvent pc) {
		// Events are ignored while the pane is not showing, and so are properties other than
		// "Online".
		if (owner.isShowing() && "Online".equals(pc.getPropertyName())) {
			// The new value must be a Boolean. Panels are enabled only when the account list loads
			// and monitor permission is held; otherwise they stay as they were.
			if (((Boolean)pc.getNewValue()).booleanValue()) {
				boolean loaded = LoginManager.getInstance().loadAccountList();
				LoginManager.getInstance();
				if (LoginManager.hasMonitorPermission() && loaded) {
					owner.setTabsEnabled(true);
					owner.refreshMonitorState();
				}
			} else {
				owner.setTabsEnabled(false);
				HsoModuleTabbedPane.resetAllTabs();
			}
		}
	}
}
