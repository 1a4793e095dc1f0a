package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcInst_SMOVE;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.OperandStatementAlt;

/**
 * Compiles SMOVE into fixed words 3 to 31. Only HSO modules are accepted, so there is no
 * module-type word and the channel sits at word 5, one earlier than in SPOS.
 */
public class AdcRllStatement_SMOVE extends OperandStatementAlt {
   public AdcRllStatement_SMOVE(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand) {
      super(compiler, "SMOVE", instruction, operand);
      AdcInst_SMOVE smove = (AdcInst_SMOVE)instruction;
      AdcPlc plc = this.compiler.plc;
      String moduleName = smove.getModuleName();
      AdcModule_P3_HSO hsoModule = plc.getHsoModule(moduleName);
      if (hsoModule == null) {
         throw new CompilerException("HS_MODULE_NOT_FOUND", moduleName);
      } else {
         // This is the id stored when the module's SETHSO statement was built.
         this.writeWord(3, hsoModule.getCmdId());
         // Packs as high<<8 | mid<<4 | low, so 1, 2, 3 give 0x123 (291). Mid or low above 15 would
         // overlap the next field.
         int[] hsModuleLocation = plc.getHsModuleLocation(hsoModule);
         // module location packed into one word
         this.writeWord(4, hsModuleLocation[0] << 8 | hsModuleLocation[1] << 4 | hsModuleLocation[2]);
         String channelNbr = smove.getChannelNbr() + "";
         if (channelNbr != null && channelNbr.length() != 0) {
            this.writeWord(5, Integer.parseInt(smove.getChannelNbr() + ""));
            this.writeValue(6, smove.getInProgressBit(), DataTypeSet.BIT, false);
            this.writeValue(7, smove.getCompleteBit(), DataTypeSet.BIT, false);
            this.writeWord(8, smove.getAddressingOpt());
            this.writeWord(9, smove.getDirectionOpt());
            this.writeOperand(10, smove.getVelocity(), DataTypeSet.NUMERIC, false);
            this.writeOperand(11, smove.getAcceleration(), DataTypeSet.NUMERIC, false);
            this.writeOperand(12, smove.getDeceleration(), DataTypeSet.NUMERIC, false);
            this.writeOperand(13, smove.getTarget(), DataTypeSet.NUMERIC, false);
            // From S-curve on, each field sits three words later than in VMOVE, which has one ramp
            // rate in place of addressing, acceleration, deceleration and target. Boolean options
            // become 1 or 0 words.
            this.writeWord(14, smove.getSCurveOpt() ? 1 : 0);
            this.writeOperand(15, smove.getJerkRate(), DataTypeSet.NUMERIC, false);
            this.writeWord(16, smove.getStopOpt());
            this.writeValue(17, smove.getMoveStatus(), DataTypeSet.REGISTER, false);
            this.writeWord(18, smove.getEnableRegSetupOpt() ? 1 : 0);
            this.writeWord(19, smove.getEnableRegDelay() ? 1 : 0);
            this.writeOperand(20, smove.getDelayRegAction(), DataTypeSet.NUMERIC, false);
            this.writeWord(21, smove.getRegInput());
            this.writeWord(22, smove.getTurnOnOutputOpt() ? 1 : 0);
            this.writeWord(23, smove.getTurnOnOutput());
            this.writeWord(24, smove.getOutputType());
            this.writeOperand(25, smove.getOutputPulseTime(), DataTypeSet.NUMERIC, false);
            this.writeWord(26, smove.getDecelToStopOpt() ? 1 : 0);
            this.writeOperand(27, smove.getDecelToStop(), DataTypeSet.NUMERIC, false);
            this.writeWord(28, smove.getCaptureStoreCurrPosOpt() ? 1 : 0);
            this.writeValue(29, smove.getCapturePosition(), DataTypeSet.REGISTER, false);
            this.writeValue(30, smove.getEventCount(), DataTypeSet.REGISTER, false);
            this.writeWord(31, smove.getInputEdge());
         } else {
            throw new CompilerException("INVAL_CONST", channelNbr);
         }
      }
   }
}
