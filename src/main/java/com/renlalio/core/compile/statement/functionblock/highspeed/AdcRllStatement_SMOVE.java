/*
 * Compiles a move statement for a high-speed output module into port instruction slots 3 to 31.
 * The module is looked up by name among high-speed output modules only. Its command id, assigned
 * by the setup statement, goes in slot 3 and its packed location in slot 4. The channel number and
 * the move's parameters then follow in a fixed order.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcInst_SMOVE;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SMOVE extends PortInstruction {
   public AdcRllStatement_SMOVE(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand) {
      super(compiler, "SMOVE", instruction, operand);
      AdcInst_SMOVE smove = (AdcInst_SMOVE)instruction;
      AdcPlc plc = this.compiler.plc;
      String moduleName = smove.getModuleName();
      AdcModule_P3_HSO hsoModule = plc.getHsoModule(moduleName);
      // An unknown module name stops compilation with HS_MODULE_NOT_FOUND before any of slots 3
      // onward are written.
      if (hsoModule == null) {
         throw new CompilerException("HS_MODULE_NOT_FOUND", moduleName);
      } else {
         this.writeValue(3, hsoModule.getCmdId());
         // The three location parts are packed as in the setup statement, so {0, 1, 2} gives
         // 0x012, which is 18.
         int[] hsModuleLocation = plc.getHsModuleLocation(hsoModule);
         // module location packed into one word
         this.writeValue(4, hsModuleLocation[0] << 8 | hsModuleLocation[1] << 4 | hsModuleLocation[2]);
         String channelNbr = smove.getChannelNbr() + "";
         // An empty channel string is rejected with INVAL_CONST; otherwise it is parsed as a
         // decimal int into slot 5.
         if (channelNbr != null && channelNbr.length() != 0) {
            this.writeValue(5, Integer.parseInt(smove.getChannelNbr() + ""));
            this.writeValue(6, smove.getInProgressBit(), DataTypeSet.inputBitTypes, false);
            this.writeValue(7, smove.getCompleteBit(), DataTypeSet.inputBitTypes, false);
            this.writeValue(8, smove.getAddressingOpt());
            this.writeValue(9, smove.getDirectionOpt());
            this.writeValue(10, smove.getVelocity(), DataTypeSet.outputBitTypes, false);
            this.writeValue(11, smove.getAcceleration(), DataTypeSet.outputBitTypes, false);
            this.writeValue(12, smove.getDeceleration(), DataTypeSet.outputBitTypes, false);
            this.writeValue(13, smove.getTarget(), DataTypeSet.outputBitTypes, false);
            // Boolean options such as the S-curve, registration, output, decel and capture flags
            // are written as 1 or 0. Tag parameters are written with the data type set given for
            // each.
            this.writeValue(14, smove.getSCurveOpt() ? 1 : 0);
            this.writeValue(15, smove.getJerkRate(), DataTypeSet.outputBitTypes, false);
            this.writeValue(16, smove.getStopOpt());
            this.writeValue(17, smove.getMoveStatus(), DataTypeSet.outputBitTypesExtended, false);
            this.writeValue(18, smove.getEnableRegSetupOpt() ? 1 : 0);
            this.writeValue(19, smove.getEnableRegDelay() ? 1 : 0);
            this.writeValue(20, smove.getDelayRegAction(), DataTypeSet.outputBitTypes, false);
            this.writeValue(21, smove.getRegInput());
            this.writeValue(22, smove.getTurnOnOutputOpt() ? 1 : 0);
            this.writeValue(23, smove.getTurnOnOutput());
            this.writeValue(24, smove.getOutputType());
            this.writeValue(25, smove.getOutputPulseTime(), DataTypeSet.outputBitTypes, false);
            this.writeValue(26, smove.getDecelToStopOpt() ? 1 : 0);
            this.writeValue(27, smove.getDecelToStop(), DataTypeSet.outputBitTypes, false);
            this.writeValue(28, smove.getCaptureStoreCurrPosOpt() ? 1 : 0);
            this.writeValue(29, smove.getCapturePosition(), DataTypeSet.outputBitTypesExtended, false);
            this.writeValue(30, smove.getEventCount(), DataTypeSet.outputBitTypesExtended, false);
            this.writeValue(31, smove.getInputEdge());
         } else {
            throw new CompilerException("INVAL_CONST", channelNbr);
         }
      }
   }
}
