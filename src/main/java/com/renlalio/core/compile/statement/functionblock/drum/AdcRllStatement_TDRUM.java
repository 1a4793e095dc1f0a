/*
 * Encodes a TDRUM instruction into numbered parameter slots. Slots 3 to 10 hold a fixed header and
 * slots 11 to 26 hold sixteen output operands. From slot 27, each step gets a four-slot block.
 * Slot 1 receives the index of the last per-step slot times four.
 */
package com.renlalio.core.compile.statement.functionblock.drum;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_TDRUM;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.HashMap;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_TDRUM extends PortInstruction
{
  public AdcRllStatement_TDRUM(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
  {
    super(compiler, "TDRUM", instruction, operand);
    AdcInst_TDRUM tdrum = (AdcInst_TDRUM)instruction;
    reserveWorkArea(2);
    writeValue(3, operand, DataTypeSet.inputBitTypes);
    writeValue(6, tdrum.getTimeBaseType());
    int numberOfSteps = tdrum.getNumberOfSteps();
    writeValue(7, numberOfSteps);
    writeOutput(8, tdrum.getStepNumber(), DataTypeSet.outputBitTypesExtended);
    writeOutput(9, tdrum.getElapsedTime(), DataTypeSet.outputBitTypesExtended);
    writeOutput(10, tdrum.getDone(), DataTypeSet.inputBitTypesExtended);
    // Shift binds looser than addition, so this is (26 + 4n) * 4, the last per-step slot times
    // four; with 3 steps the last slot is 30 + 8 = 38 and the value is 152.
    writeValue(1, 26 + (numberOfSteps << 2) << 2);
    for(int j = 1; j <= 16; j++)
    {
      // Output j goes to slot 10 + j, so outputs 1 to 16 fill slots 11 to 26, just below the first
      // step block.
      writeOutput(j + 10, (AdcDataOperand)getArgument("getOutput" + j, null), DataTypeSet.inputBitTypesExtended);
    }

    HashMap outputValues = tdrum.getOutputValues();
    for(int k = 0; k < numberOfSteps; k++)
    {
      // Step k occupies slots 27+4k to 30+4k: duration, condition, event, then the packed output
      // bits.
      writeValue(27 + (k << 2), tdrum.validateDataOperand((AdcDataOperand)tdrum.getDurationValues().get(k)), DataTypeSet.outputBitTypes, false);
      writeValue(28 + (k << 2), (Integer)tdrum.getConditionData().get(k));
      writeValue(29 + (k << 2), tdrum.validateDataOperand((AdcDataOperand)tdrum.getEventValues().get(k)), DataTypeSet.inputBitTypes, false);
      // one bit per output of this step
      int outputBits = 0;
      for(int i1 = 0; i1 < 16; i1++)
      {
        // Keys pack step and output as k*65536 + output, so step 2, output 5 is key 131077. Every
        // pair below 16 must have an entry, because the Boolean is unboxed directly.
        outputBits |= ((Boolean)outputValues.get(new Integer((k << 16) + i1))).booleanValue() ? 0x1 << i1 : 0;
      }

      writeValue(30 + (k << 2), outputBits);
    }

  }
}
