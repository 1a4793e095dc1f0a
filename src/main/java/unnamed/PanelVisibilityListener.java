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
	 * is true and access$100 holds; otherwise every tab is reset.
	 */
	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		if ((this.panel.isShowing()) && ((Boolean) event.getNewValue()).booleanValue() && (HsoModuleTabbedPane.access$100(this.panel))) {
			HsoModuleTabbedPane.access$000(this.panel, true);
			this.panel.refreshSelectedTab();
		} else {
			HsoModuleTabbedPane.access$000(this.panel, false);
			HsoModuleTabbedPane.resetAllTabs();
		}
	}
}
