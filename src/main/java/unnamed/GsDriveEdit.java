package unnamed;

import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcPlc;

/**
 * Encapsulates undoing and redoing of a remove GsDrive operation, the reverse of AddGsDriveEdit.
 */
public class GsDriveEdit extends DirtyFlagEdit {
	private AdcPlc plc;
	/** Node number of the drive. */
	private int slot;
	/** The drive found at the node number when the edit was built. */
	private AdcGsDriveModule driveModule;

	public GsDriveEdit(AdcPlc plc, AdcCpuModule cpu, int slot) {
		super();
		this.plc = plc;
		this.slot = slot;
		this.driveModule = plc.getEdrive(slot);
	}

	/**
	 * Puts the same module object back and sends event 10 with value 4, as an add does.
	 */
	public void undo() {
		plc.addEdrive(driveModule);
		ListenerRegistry.dispatchOnEdt(driveModule,
			10, Integer.valueOf(4));
		super.undo();
	}

	/**
	 * Removes the drive at the saved node number and sends event 10 with value -100.
	 */
	public void redo() {
		plc.removeEdrive(slot);
		ListenerRegistry.dispatchOnEdt(driveModule,
			10, Integer.valueOf(-100));
		super.redo();
	}

	/** @return the <b>Edit</b> menu item's default name */
	public String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_GSDRIVE");
	}

	/**
	 * @return the current <b>Undo</b> menu item name
	 */
	public String getUndoPresentationName() {
		// Undoing a delete adds the drive back.
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_GSDRIVE");
	}

	/**
	 * @return the current <b>Redo</b> menu item name
	 */
	public String getRedoPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_GSDRIVE");
	}
}
