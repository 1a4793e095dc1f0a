/*
 * Undoable edit that moves admin modules between two lists of slots paired by index. Undo moves
 * modules from fromSlots to toSlots, and redo moves them back. Each move copies the admin module
 * and oper module id to the other slot, then clears the source to null and 0.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcSlot;

import java.util.Vector;

final class SlotSwapEdit extends DirtyFlagEdit {

	private Vector fromSlots;
	private Vector toSlots;

	SlotSwapEdit(Vector fromSlots, Vector toSlots) {
		this.fromSlots = fromSlots;
		this.toSlots = toSlots;
	}

	@Override
	public final void undo() {
		int i = this.fromSlots.size();
		int j = this.toSlots.size();
		// Only pairs up to the shorter list are visited; sizes 3 and 2 touch indices 0 and 1.
		// Source slots with no admin module are skipped, leaving their targets untouched.
		for (int k = 0; (k < i) && (k < j); k++) {
			AdcSlot source;
			if ((source = (AdcSlot) this.fromSlots.get(k)).getAdminModule() != null) {
				AdcSlot target;
				(target = (AdcSlot) this.toSlots.get(k)).setAdminModule(source.getAdminModule());
				target.setOperModuleId(source.getOperModuleId());
				source.setAdminModule(null);
				source.setOperModuleId(0);
			}
		}
		// The base class undo runs only after all the moves.
		super.undo();
	}

	@Override
	public final void redo() {
		int i = this.fromSlots.size();
		int j = this.toSlots.size();
		for (int k = 0; (k < i) && (k < j); k++) {
			AdcSlot source;
			if ((source = (AdcSlot) this.toSlots.get(k)).getAdminModule() != null) {
				((AdcSlot) this.fromSlots.get(k)).setAdminModule(source.getAdminModule());
				((AdcSlot) this.fromSlots.get(k)).setOperModuleId(source.getOperModuleId());
				source.setAdminModule(null);
				source.setOperModuleId(0);
			}
		}
		super.redo();
	}
}
