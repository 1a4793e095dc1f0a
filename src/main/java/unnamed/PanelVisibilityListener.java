package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PanelVisibilityListener implements PropertyChangeListener {

	private HsoModuleTabbedPane panel;

	PanelVisibilityListener(HsoModuleTabbedPane pane) {
		this.panel = pane;
	}

	/**
	 * The new value must be a Boolean. A refresh happens only when the panel is showing, the value
	 * is true and canMonitor holds; otherwise every tab is reset.
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		if ((this.panel.isShowing()) && ((Boolean) event.getNewValue()).booleanValue() && (HsoModuleTabbedPane.canMonitor())) {
			this.panel.setTabsEnabled(true);
			this.panel.refreshSelectedTab();
		} else {
			this.panel.setTabsEnabled(false);
			HsoModuleTabbedPane.resetAllTabs();
		}
	}
}
