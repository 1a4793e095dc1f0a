/*
 * Undoable edit that adds a GS drive module to a PLC slot and keeps the hardware panel in step
 * with it. Redo runs the superclass edit and then adds the drive to the panel; undo runs the
 * superclass undo and then removes that drive.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcCpuModule;
import com.renlalio.common.model.plc.AdcGsDriveModule;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;

final class GsDriveEditCommand extends AddGsDriveEdit {
   private AdcGsDriveModule module;
   private HardwarePanel owner;

   GsDriveEditCommand(HardwarePanel owner, AdcPlc plc, AdcCpuModule cpuModule, int slot, AdcModule parentModule, AdcGsDriveModule driveModule) {
      super(plc, cpuModule, slot, parentModule);
      this.owner = owner;
      this.module = driveModule;
   }

   @Override
   public final void redo() {
      // In both directions the model edit runs before the panel update.
      super.redo();
      this.owner.addDrive(this.module);
   }

   @Override
   public final void undo() {
      super.undo();
      this.owner.removeDrive(this.module);
   }
}
