package unnamed;

import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcPlc;

/**
 * Command that removes a drive module from the panel on redo and adds it back on undo.
 */
final class GsDriveModuleCommand extends GsDriveEdit
{
    private AdcGsDriveModule module2;
    private HardwarePanel controller;


    /**
     * Set command target.
     * 
     * @param rrc
     * @param bOwner
     * @param system
     * @param slot
     * @param module
     */
    @SuppressWarnings("synthetic-access")
    GsDriveModuleCommand(HardwarePanel rrc, AdcPlc bOwner, AdcCpuModule system, int slot, AdcGsDriveModule module)
    {
        super(bOwner, system, slot);

        controller = rrc;
        module2 = module;
    }


    /**
     * Remove module from controller.
     */
    @SuppressWarnings("synthetic-access")
    @Override
    public final void redo()
    {
        // Base redo runs first, then the drive leaves the panel. undo does the reverse: base undo
        // first, then the drive is added back.
        super.redo();

        controller.removeDrive(module2);
    }


    /**
     * Add module to controller.
     */
    @SuppressWarnings("synthetic-access")
    @Override
    public final void undo()
    {
        super.undo();

        controller.addDrive(module2);
    }
}
