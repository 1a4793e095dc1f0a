package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcModule;

/**
 * Undoable edit that moves a module in a slot from a source chassis
 * to a target chassis.
 */
final class ModuleChassisTransferEdit extends DirtyFlagEdit {
    /**
     * The source chassis and the target chassis
     * for the swap
     */
    private AdcBaseChassis sourceChassis;
    private AdcBaseChassis targetChassis;
    /**
     * The slot on which the module is swapped
     */
    private int slot;
    private AdcModule savedModule;
    private int savedModuleId;

    ModuleChassisTransferEdit(ModuleDropHandler handler, AdcBaseChassis chassis, int slotIndex, AdcBaseChassis chassis1) {
        super();
        sourceChassis = chassis;
        slot = slotIndex;
        targetChassis = chassis1;

        //Remember the module currently in the source slot.
        savedModule = sourceChassis.getAdminModule(slot);
        savedModuleId = sourceChassis.getOperModuleId(slot);
    }

    /**
     * Undo the action of swapping the modules.
     * Restore the saved module to the source chassis and empty the target slot.
     */
    @Override
    public final void undo() {
        sourceChassis.setAdminModule(slot, savedModule);
        sourceChassis.setOperModuleId(slot, savedModuleId);
        // An empty slot is written as a null module with id 0.
        targetChassis.setAdminModule(slot, null);
        targetChassis.setOperModuleId(slot, 0);

        super.undo();
    }

    /**
     * Move the saved module to the target chassis and empty the source slot.
     */
    @Override
    public final void redo() {
        // Redo writes the saved snapshot into the target, not whatever the source holds now, then
        // empties the source.
        targetChassis.setAdminModule(slot, savedModule);
        targetChassis.setOperModuleId(slot, savedModuleId);
        sourceChassis.setAdminModule(slot, null);
        sourceChassis.setOperModuleId(slot, 0);

        super.redo();
    }
}
