/*
 * Compiles a statement that writes six output-state operands to any high-speed module, using port
 * instruction slots 3 to 11. Slot 3 holds the module kind, 0 for a high-speed output module and 1
 * otherwise. The command id and the packed location follow in slots 4 and 5, then the six output
 * states.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcInst_WHSO;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.plc.AdcHighSpeedIoModule;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.AdcPlc;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_WHSO extends PortInstruction {
   public AdcRllStatement_WHSO(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand) {
      super(compiler, "WHSO", instruction, operand);
      AdcInst_WHSO whso = (AdcInst_WHSO)instruction;
      AdcPlc plc = this.compiler.plc;
      String moduleName = whso.getModuleName();
      AdcHighSpeedIoModule hsModule = plc.getHsModule(moduleName);
      // An unknown module name raises HS_MODULE_NOT_FOUND. No channel is involved, so unlike
      // SMOVE, VMOVE and SPOS there is no INVAL_CONST check.
      if (hsModule == null) {
         throw new CompilerException("HS_MODULE_NOT_FOUND", moduleName);
      } else {
         if (hsModule instanceof AdcModule_P3_HSO) {
            this.writeValue(3, 0);
         } else {
            this.writeValue(3, 1);
         }

         this.writeValue(4, hsModule.getCmdId());
         int[] hsModuleLocation = plc.getHsModuleLocation(hsModule);
         // module location packed into one word
         this.writeValue(5, hsModuleLocation[0] << 8 | hsModuleLocation[1] << 4 | hsModuleLocation[2]);
         // The six states use the extended input bit type set and take slots 6 to 11, one each, in
         // the order 1 to 6.
         this.writeValue(6, whso.getOutputState1(), DataTypeSet.inputBitTypesExtended, false);
         this.writeValue(7, whso.getOutputState2(), DataTypeSet.inputBitTypesExtended, false);
         this.writeValue(8, whso.getOutputState3(), DataTypeSet.inputBitTypesExtended, false);
         this.writeValue(9, whso.getOutputState4(), DataTypeSet.inputBitTypesExtended, false);
         this.writeValue(10, whso.getOutputState5(), DataTypeSet.inputBitTypesExtended, false);
         this.writeValue(11, whso.getOutputState6(), DataTypeSet.inputBitTypesExtended, false);
      }
   }
}
