/*
 * On any property change, redo is allowed only while PlcManager's state is not 2. When allowed,
 * the undo and redo actions are refreshed; otherwise the owning RedoAction is disabled.
 */
package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

public final class ModeEnableListener implements PropertyChangeListener {

	private RedoAction owner;

	public ModeEnableListener(RedoAction action) {
		this.owner = action;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event) {
		this.owner.redoAvailable = (PlcManager.getStateOrIdle() != 2);
		if (this.owner.redoAvailable) {
			UndoRedoManager.refreshActions();
		} else {
			this.owner.setEnabled(false);
		}
	}
}
