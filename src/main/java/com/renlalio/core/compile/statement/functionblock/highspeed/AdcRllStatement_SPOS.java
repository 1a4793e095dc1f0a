/*
 * Compiles a position statement into port instruction slots 3 to 11. Unlike SMOVE and VMOVE, it
 * accepts any high-speed module, not only output modules. Slot 3 therefore records the module
 * kind, and the id, location and channel each sit one slot later than in those statements.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcInst_SPOS;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SPOS extends PortInstruction {
   public AdcRllStatement_SPOS(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand) {
      super(compiler, "SPOS", instruction, operand);
      AdcInst_SPOS spos = (AdcInst_SPOS)instruction;
      AdcPlc plc = this.compiler.plc;
      String moduleName = spos.getModuleName();
      AdcHighSpeedIoModule hsModule = plc.getHsModule(moduleName);
      if (hsModule == null) {
         throw new CompilerException("HS_MODULE_NOT_FOUND", moduleName);
      } else {
         // Slot 3 is 0 for a high-speed output module and 1 for any other high-speed module.
         if (hsModule instanceof AdcModule_P3_HSO) {
            this.writeValue(3, 0);
         } else {
            this.writeValue(3, 1);
         }

         this.writeValue(4, hsModule.getCmdId());
         int[] hsModuleLocation = plc.getHsModuleLocation(hsModule);
         // module location packed into one word
         this.writeValue(5, hsModuleLocation[0] << 8 | hsModuleLocation[1] << 4 | hsModuleLocation[2]);
         String channelNbr = spos.getChannelNbr() + "";
         // An empty channel string raises INVAL_CONST. Otherwise the parsed channel goes in slot
         // 6, followed by the progress and complete bits, position, backlash direction and move
         // status in slots 7 to 11.
         if (channelNbr != null && channelNbr.length() != 0) {
            this.writeValue(6, Integer.parseInt(spos.getChannelNbr() + ""));
            this.writeValue(7, spos.getInProgressBit(), DataTypeSet.inputBitTypes, false);
            this.writeValue(8, spos.getCompleteBit(), DataTypeSet.inputBitTypes, false);
            this.writeValue(9, spos.getPosition(), DataTypeSet.outputBitTypes, false);
            this.writeValue(10, spos.getInitBacklashDir());
            this.writeValue(11, spos.getMoveStatus(), DataTypeSet.outputBitTypesExtended, false);
         } else {
            throw new CompilerException("INVAL_CONST", channelNbr);
         }
      }
   }
}
