/*
 * Registers a drive with the compiler and writes its instance index, a constant 1 and two polling
 * settings as the values of a port instruction.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

public class PollingRllOperand extends PortInstruction {
   protected GsDriveInstruction drive;

   public PollingRllOperand(AdcCompiler compiler, String fallbackName, AdcInstruction inst, GsDriveInstruction drv, int port, AdcRllOperand rllOp) {
      super(compiler, fallbackName, inst, rllOp);
      compiler.registerDrive(drv);
      this.drive = drv;
      // fills four consecutive port slots starting at port
      this.writeValue(port++, drv.instanceIndex);
      this.writeValue(port++, 1);
      // getArgument is given 100 for the poll interval and 0 for the initial delay as defaults.
      // With a starting port of 10, the four values land at ports 10 to 13.
      Integer pollEvery = (Integer)this.getArgument("getPollEvery", new Integer(100));
      this.writeValue(port++, pollEvery.intValue());
      Integer initPollDelay = (Integer)this.getArgument("getInitPollDelay", new Integer(0));
      this.writeValue(port, initPollDelay.intValue());
   }
}
