/*
 * Finds every module across the local and remote base groups whose auto-verify option is 0,
 * skipping empty slots and CPU modules, and records where it sits as group, base and slot numbers.
 * redo sets the option to 1 on each recorded module and undo sets it back to 0, each looking the
 * module up again through plc before calling the inherited step.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcSlot;

import java.util.HashSet;
import java.util.Vector;

public final class AutoVerifyEdit extends DirtyFlagEdit {
	public AutoVerifyEdit(BaseGroupPanel inBaseGroupPanel) {

		// Verify any other modules with unchecked autoverify across the entire project:
		Vector baseGroups = new Vector(plc.getRemoteBaseGroups());
		// The local group goes in at index 0, so it is scanned before the remote groups.
		baseGroups.add(0, plc.getLocalBaseGroup());

		for (Object b : baseGroups) {
			AdcBaseGroup b1 = (AdcBaseGroup) b;
			for (Object co : b1.getChassis()) {
				AdcBaseChassis c = (AdcBaseChassis) co;
				for (Object so : c.getSlots()) {
					AdcSlot s = (AdcSlot) so;
					AdcModule m = s.getAdminModule();
					if (m == null || m instanceof AdcCpuModule)
						continue;
					if (m.getAutoVerifyOption() == 0) {
						// Coordinates are kept rather than the module, so undo and redo act on
						// whatever module sits in that slot at the time, and skip a slot that has
						// since been emptied.
						autoVerifySlots.add(new int[] { b1.getGroupNumber(), c.getBaseNumber(), s.getSlotNumber() });
					}
				}
			}
		}
	}

	@Override
	public void undo() {
		for (int[] coords : (HashSet<int[]>) autoVerifySlots) {
			AdcModule m = plc.getAdminModule(coords[0], coords[1], coords[2]);
			if (m != null) {
				m.setAutoVerifyOption(0);
			}
		}

		super.undo();
	}

	@Override
	public void redo() {
		for (int[] coords : (HashSet<int[]>) autoVerifySlots) {
			AdcModule m = plc.getAdminModule(coords[0], coords[1], coords[2]);
			if (m != null) {
				m.setAutoVerifyOption(1);
			}
		}

		super.redo();
	}

	/**
	 * An int[] element compares by identity, so this set never merges two arrays that hold the
	 * same coordinates.
	 */
	HashSet autoVerifySlots = new HashSet();
}
