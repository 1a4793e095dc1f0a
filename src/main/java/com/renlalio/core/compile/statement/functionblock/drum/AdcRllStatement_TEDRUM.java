/*
 * Encodes a TEDRUM instruction into numbered slots. Slots 3 to 15 hold header values, and from
 * slot 16 each step gets a five-slot block. After all step blocks comes a variable-length run of
 * three-slot output-table entries. The counter for that run carries across steps, so each step
 * block records only how many entries it added. Slot 1 finally receives the last written slot
 * index times four.
 */
package com.renlalio.core.compile.statement.functionblock.drum;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_TEDRUM;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import java.util.HashMap;
import java.util.Vector;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_TEDRUM extends PortInstruction
{
  public AdcRllStatement_TEDRUM(AdcCompiler compiler, AdcInstruction instruction, AdcRllOperand operand)
  {
    super(compiler, "TEDRUM", instruction, operand);
    AdcInst_TEDRUM tedrum = (AdcInst_TEDRUM)instruction;
    reserveWorkArea(2);
    writeValue(3, operand, DataTypeSet.inputBitTypes);
    writeValue(6, tedrum.getTimeBaseType());
    int numberOfSteps = tedrum.getNumberOfSteps();
    writeValue(7, numberOfSteps);
    // Boolean options are written as 1 when true and 0 when false.
    writeValue(8, !tedrum.getLimitCycles() ? 0 : 1);
    writeValue(9, tedrum.getRunCycles(), DataTypeSet.outputBitTypes, false);
    writeValue(10, tedrum.getInitStep(), DataTypeSet.outputBitTypes, false);
    writeValue(11, !tedrum.getDisableLowSteps() ? 0 : 1);
    writeOutput(12, tedrum.getCurnStep(), DataTypeSet.outputBitTypesExtended, false);
    writeOutput(13, tedrum.getElapsedTime(), DataTypeSet.outputBitTypesExtended, false);
    writeOutput(14, tedrum.getCurnSeqCount(), DataTypeSet.outputBitTypesExtended, false);
    writeOutput(15, tedrum.getDone(), DataTypeSet.inputBitTypesExtended);
    HashMap outputTables = tedrum.getOutputTables();
    // output table entries follow the fixed per-step block
    int slot = 16 + numberOfSteps * 5;
    for(int k = 0; k < numberOfSteps; k++)
    {
      int condition = ((Integer)tedrum.getConditionData().get(k)).intValue();
      // A condition of 1 leaves the duration slot empty and a condition of 0 leaves the event slot
      // empty; any other condition writes both operands.
      if(condition != 1)
        writeValue(16 + k * 5, tedrum.validateDataOperand((AdcDataOperand)tedrum.getDurationValues().get(k)), DataTypeSet.outputBitTypes);
      else
        writeValue(16 + k * 5, (AdcRllOperand)null, DataTypeSet.outputBitTypes, false);
      writeValue(17 + k * 5, (Integer)tedrum.getConditionData().get(k));
      if(condition != 0)
        writeValue(18 + k * 5, tedrum.validateDataOperand((AdcDataOperand)tedrum.getEventValues().get(k)), DataTypeSet.inputBitTypes);
      else
        writeValue(18 + k * 5, (AdcRllOperand)null, DataTypeSet.inputBitTypes, false);
      writeValue(19 + k * 5, !((Boolean)tedrum.getDisableStepData().get(k)).booleanValue() ? 0 : 1);
      // Output tables are keyed by the step index as a string; a step with no table writes an
      // output count of zero.
      Vector outputTable = (Vector)outputTables.get((new Integer(k)).toString());
      int outputCount = 0;
      if(outputTable != null)
      {
        // At most 16 entries are read per step, even if the table holds more.
        for(int j1 = 0; j1 < 16 && j1 < outputTable.size(); j1++)
        {
          Vector outputEntry = (Vector)outputTable.get(j1);
          AdcDataOperand output = outputEntry != null && !outputEntry.isEmpty() ? tedrum.validateDataOperand((AdcDataOperand)outputEntry.get(0)) : null;
          // Null or empty entries, and entries whose first operand validates to null, are skipped
          // and not counted; a kept entry must also hold elements 1 and 2.
          if(outputEntry != null && output != null)
          {
            writeOutput(slot++, output, DataTypeSet.outputAllGroup, false);
            writeValue(slot++, (AdcDataOperand)outputEntry.get(1), DataTypeSet.inputAllGroup, false);
            writeValue(slot++, (AdcDataOperand)outputEntry.get(2), DataTypeSet.inputAllGroup, false);
            outputCount++;
          }
        }

      }
      writeValue(20 + k * 5, new Integer(outputCount));
    }

    // With two steps the run starts at slot 26. Two entries for step 0 fill slots 26 to 31 and one
    // for step 1 fills 32 to 34. The counter ends at 35, so 34 * 4 = 136 is written.
    writeValue(1, slot - 1 << 2);
  }
}
