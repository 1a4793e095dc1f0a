package unnamed;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

final class PanelSelectionListener implements ChangeListener {

	private HsoModuleTabbedPane panel;

	PanelSelectionListener(HsoModuleTabbedPane pane) {
		this.panel = pane;
	}

	/**
	 * Refreshes only when a tab is selected, the shared tabs list is non-empty and canMonitor
	 * holds.
	 */
	@Override
	public final void stateChanged(ChangeEvent event) {
		if ((this.panel.getSelectedIndex() != -1) && (HsoModuleTabbedPane.tabs.size() > 0) && (HsoModuleTabbedPane.canMonitor())) {
			this.panel.refreshSelectedTab();
		}
	}
}
