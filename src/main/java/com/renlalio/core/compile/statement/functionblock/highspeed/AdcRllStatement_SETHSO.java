/*
 * Compiles the setup statement for a high-speed output module into a numbered instruction, writing
 * its values to consecutive slots starting at 1. The constructor gives the module a command id
 * taken from this statement's instance index. SMOVE, VMOVE, SPOS and WHSO read that id back
 * through getCmdId, so this statement must be built for a module before those are. Each helper
 * writes its items and returns the next free slot, which keeps every later slot at a fixed
 * position. Compile errors from the option and channel writes are rethrown with the module name
 * appended.
 */
package com.renlalio.core.compile.statement.functionblock.highspeed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.plc.AdcModule_P3_HSO;
import com.renlalio.common.model.plc.hsio.AdcHsIoItem;
import com.renlalio.common.model.plc.hsio.AdcHsOutputChannelSetup;
import com.renlalio.common.model.plc.hsio.AdcHsOutputModuleOption;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.core.compile.AdcCompiler;

import unnamed.CompilerException;
import unnamed.DataTypeSet;
import unnamed.NumberedCompilerItem;
import unnamed.NumberedInstruction;
import unnamed.SymbolTagRef;

public class AdcRllStatement_SETHSO extends NumberedInstruction {
   private AdcModule_P3_HSO hsoModule;

   /**
    * The location parts are packed as high<<8 | mid<<4 | low, so mid and low must stay below 16 to
    * keep the fields apart; for example 1, 2, 3 gives 0x123, which is 291.
    */
   public AdcRllStatement_SETHSO(AdcCompiler compiler, AdcModule_P3_HSO hsoModule, int locationHigh, int locationMid, int locationLow) {
      super(compiler, "SETHSO", null);
      this.hsoModule = hsoModule;
      int index = 1;
      int cmdId = this.instanceIndex;
      hsoModule.setCmdId(cmdId);
      this.writeValue(index++, cmdId);
      // module location packed into one word
      this.writeValue(index++, locationHigh << 8 | locationMid << 4 | locationLow);

      try {
         AdcHsOutputModuleOption option = this.hsoModule.getModOption();

         // Six input items fill slots 3 to 8 and four output items fill slots 9 to 12, and module
         // error takes 13; channel 1 fills 14 to 24, channel 2 fills 25 to 35, and the scan memory
         // block lands at 36.
         for(int i = 0; i < 6; ++i) {
            index = this.writeIoItem(index, option.getBitLevelInputOption(i));
         }

         for(int i = 0; i < 4; ++i) {
            index = this.writeIoItem(index, option.getBitLevelOutputOption(i));
         }

         this.writeValue(index++, option.getModuleError(), DataTypeSet.outputBitTypesExtended);
         index = this.writeChannelSetup(index, this.hsoModule.getCh1Setup());
         index = this.writeChannelSetup(index, this.hsoModule.getCh2Setup());
         this.writeValue(index, new SymbolTagRef(compiler, hsoModule.getScanMemBlock(), false));
      } catch (CompilerException e) {
         String message = e.getMessage() + " for HSO module '" + this.hsoModule.getModuleName() + "'";
         throw new CompilerException(message, e);
      }
   }

   /**
    * A null item, or one with a null or empty ref name, still takes one slot with the unassigned
    * marker, so the result is always one past the given index.
    */
   private int writeIoItem(int index, AdcHsIoItem item) {
      String refName = null;
      if (item != null) {
         refName = item.getRefName();
      }

      if (refName != null && !refName.isEmpty()) {
         AdcAbstractTag tag = this.compiler.memoryLayout.resolveObject(refName);
         int operandType;
         // The type code follows the resolved tag's class: 9 for a constant tag, 6 for an array
         // tag, and 0 for anything else, including a null result.
         if (tag instanceof AdcConstTag) {
            operandType = 9;
         } else if (tag instanceof AdcArrayTag) {
            operandType = 6;
         } else {
            operandType = 0;
         }

         this.writeValue(index, new AdcDataOperand(operandType, tag), DataTypeSet.inputBitTypes);
      } else {
         // marker for an unassigned item
         this.writeValue(index, -268435456);
      }

      return index + 1;
   }

   /**
    * Writes exactly eleven slots, so a start of 14 returns 25.
    */
   private int writeChannelSetup(int index, AdcHsOutputChannelSetup setup) {
      this.writeValue(index++, setup.getPulsesPerUnit());
      this.writeValue(index++, setup.getSecondsPerUnit());
      boolean positiveLimitEnabled = setup.getPositivePassiveLimitEnable();
      boolean negativeLimitEnabled = setup.getNegativePassiveLimitEnable();
      this.writeValue(index++, positiveLimitEnabled ? 1 : 0);
      this.writeValue(index++, negativeLimitEnabled ? 1 : 0);
      // A disabled passive limit still takes its limit and status slots, written as null, so both
      // channels keep the same layout.
      this.writeValue(index++, positiveLimitEnabled ? setup.getPositivePassiveLimit() : null, DataTypeSet.outputBitTypesExtended);
      this.writeValue(index++, negativeLimitEnabled ? setup.getNegativePassiveLimit() : null, DataTypeSet.outputBitTypesExtended);
      this.writeValue(index++, setup.getCurrPosFeedback(), DataTypeSet.outputBitTypesExtended);
      this.writeValue(index++, setup.getCurrVelFeedback(), DataTypeSet.outputBitTypesExtended);
      this.writeValue(index++, positiveLimitEnabled ? setup.getPositivePassiveLimitStatus() : null, DataTypeSet.inputBitTypes);
      this.writeValue(index++, negativeLimitEnabled ? setup.getNegativePassiveLimitStatus() : null, DataTypeSet.inputBitTypes);
      this.writeValue(index++, setup.getChannelStatusFeedback(), DataTypeSet.outputBitTypesExtended);
      return index;
   }

   @Override
   public final String getLabel() {
      return "SETHSO" + this.hsoModule.getModuleName();
   }

   @Override
   public final NumberedCompilerItem getOperation() {
      return null;
   }
}
