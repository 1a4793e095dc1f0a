/*
 * Undoable edit whose undo does nothing and whose redo dispatches event 33 with value 1 for the
 * PLC.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcPlc;

final class PlcResetEdit extends DirtyFlagEdit {

	private AdcPlc plc;

	PlcResetEdit(AdcPlc plc) {
		this.plc = plc;
	}

	@Override
	public final void undo() {}

	@Override
	public final void redo() {
		ListenerRegistry.dispatchOnEdt(this.plc, 33, Integer.valueOf(1));
	}
}
