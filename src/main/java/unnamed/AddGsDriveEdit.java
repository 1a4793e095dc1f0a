package unnamed;

import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;

/**
 * Encapsulates undoing and redoing of an add GsDrive operation.
 *
 */
public class AddGsDriveEdit extends DirtyFlagEdit {
	private AdcPlc plc7;
	private AdcModule driveModule;
	private int slot;
	
	public AddGsDriveEdit (AdcPlc plc7, AdcCpuModule cpu, int slot, 
	AdcModule driveModule) {
		super();
		this.plc7 = plc7;
		this.slot = slot;
		this.driveModule = driveModule;
	}

	/**
	 * Removes the drive at the saved slot, then sends event 10 with value -100 for the module on
	 * the event thread, and only then calls the superclass.
	 */
	public void undo() {
		plc7.removeEdrive( slot );
		ListenerRegistry.dispatchOnEdt(driveModule, 
			10, Integer.valueOf(-100));
		super.undo();
	}

	/**
	 * Re-adds the same module object and sends event 10 with value 4.
	 */
	public void redo() {
		plc7.addEdrive((AdcGsDriveModule)driveModule);
		ListenerRegistry.dispatchOnEdt(driveModule, 
			10, Integer.valueOf(4));
		super.redo();
	}

    /** @return the <b>Edit</b> menu item's default name */
	public String getPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_GSDRIVE");
	}
	
	/**
     * @return the current <b>Undo</b> menu item name
	 */
	public String getUndoPresentationName() {
		// The undo label names a delete, because undoing an add removes the drive.
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DEL_GSDRIVE");
	}

	/**
     * @return the current <b>Redo</b> menu item name
	 */
	public String getRedoPresentationName() {
		return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_GSDRIVE");
	}

}
