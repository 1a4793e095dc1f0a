package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Enables or disables dragging in the view when the "State" property changes.
 */
final class TabStateListener implements PropertyChangeListener {

	TabStateListener(TableView host) {
		owner = host;
	}

	private TableView owner;

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		// Only the "State" property matters; the drag setting is recomputed from the PLC manager,
		// not taken from the event's new value.
		String propName = event.getPropertyName();
		if (propName.equals("State")) {
			// dragging is disabled while the PLC manager reports state 2
			owner.table.setDragEnabled(PlcManager.getStateOrIdle() != 2);
		}
	}

}
