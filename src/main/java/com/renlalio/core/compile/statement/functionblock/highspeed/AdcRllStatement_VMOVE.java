/*
 * Compiles a velocity move for a high-speed output module into port instruction slots 3 to 28.
 * Slots 3 to 7 match SMOVE: command id, packed location, channel, and progress and complete bits.
 * After them it takes a direction, a velocity and a single ramp rate, with no addressing option,
 * target or separate accel and decel. From the S-curve option onward each slot therefore sits
 * three positions earlier than in SMOVE; move status, for example, is slot 14 here and 17 there.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcInst_VMOVE;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_VMOVE extends PortInstruction {
   public AdcRllStatement_VMOVE(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand) {
      super(compiler, "VMOVE", instruction, operand);
      AdcInst_VMOVE vmove = (AdcInst_VMOVE)instruction;
      AdcPlc plc = this.compiler.plc;
      String moduleName = vmove.getModuleName();
      AdcModule_P3_HSO hsoModule = plc.getHsoModule(moduleName);
      // A name with no matching high-speed output module raises HS_MODULE_NOT_FOUND before any of
      // slots 3 onward are written.
      if (hsoModule == null) {
         throw new CompilerException("HS_MODULE_NOT_FOUND", moduleName);
      } else {
         this.writeValue(3, hsoModule.getCmdId());
         // The location is packed the same way as in the setup statement, so {2, 0, 5} gives
         // 0x205, which is 517.
         int[] hsModuleLocation = plc.getHsModuleLocation(hsoModule);
         // module location packed into one word
         this.writeValue(4, hsModuleLocation[0] << 8 | hsModuleLocation[1] << 4 | hsModuleLocation[2]);
         String channelNbr = vmove.getChannelNbr() + "";
         // An empty channel string raises INVAL_CONST; otherwise the parsed channel goes in slot
         // 5.
         if (channelNbr != null && channelNbr.length() != 0) {
            this.writeValue(5, Integer.parseInt(vmove.getChannelNbr() + ""));
            this.writeValue(6, vmove.getInProgressBit(), DataTypeSet.inputBitTypes, false);
            this.writeValue(7, vmove.getCompleteBit(), DataTypeSet.inputBitTypes, false);
            this.writeValue(8, vmove.getDirectionOpt());
            this.writeValue(9, vmove.getVelocity(), DataTypeSet.outputBitTypes, false);
            this.writeValue(10, vmove.getRampRate(), DataTypeSet.outputBitTypes, false);
            this.writeValue(11, vmove.getSCurveOpt() ? 1 : 0);
            this.writeValue(12, vmove.getJerkRate(), DataTypeSet.outputBitTypes, false);
            this.writeValue(13, vmove.getStopOpt());
            this.writeValue(14, vmove.getMoveStatus(), DataTypeSet.outputBitTypesExtended, false);
            // The registration, output, decel and capture groups each put their flag before their
            // parameters. They run from slot 15 to the input edge in slot 28, with booleans
            // written as 1 or 0.
            this.writeValue(15, vmove.getEnableRegSetupOpt() ? 1 : 0);
            this.writeValue(16, vmove.getEnableRegDelay() ? 1 : 0);
            this.writeValue(17, vmove.getDelayRegAction(), DataTypeSet.outputBitTypes, false);
            this.writeValue(18, vmove.getRegInput());
            this.writeValue(19, vmove.getTurnOnOutputOpt() ? 1 : 0);
            this.writeValue(20, vmove.getTurnOnOutput());
            this.writeValue(21, vmove.getOutputType());
            this.writeValue(22, vmove.getOutputPulseTime(), DataTypeSet.outputBitTypes, false);
            this.writeValue(23, vmove.getDecelToStopOpt() ? 1 : 0);
            this.writeValue(24, vmove.getDecelToStop(), DataTypeSet.outputBitTypes, false);
            this.writeValue(25, vmove.getCaptureStoreCurrPosOpt() ? 1 : 0);
            this.writeValue(26, vmove.getCapturePosition(), DataTypeSet.outputBitTypesExtended, false);
            this.writeValue(27, vmove.getEventCount(), DataTypeSet.outputBitTypesExtended, false);
            this.writeValue(28, vmove.getInputEdge());
         } else {
            throw new CompilerException("INVAL_CONST", channelNbr);
         }
      }
   }
}
