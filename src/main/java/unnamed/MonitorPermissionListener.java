package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Listens to the login manager's "monitorPerm" property for the data view pane: when monitoring
 * becomes allowed while the pane is showing, the views are started again (if monitoring is
 * possible); otherwise all views are stopped.
 */
final class MonitorPermissionListener implements PropertyChangeListener {
	private DataViewPane owner;

	MonitorPermissionListener(DataViewPane owner) {
		this.owner = owner;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		if (owner.isShowing() && Boolean.TRUE.equals(event.getNewValue())) {
			owner.updateMonitoring();
		} else {
			DataViewPane.stopAllViews();
		}
	}
}
