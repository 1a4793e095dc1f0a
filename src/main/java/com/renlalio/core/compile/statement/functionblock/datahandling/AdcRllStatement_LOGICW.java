/*
 * Compiles a LOGICW instruction: the rung row goes to port 1, two word inputs go to ports 2 and 3,
 * the compare type goes to port 4, and the word output goes to port 5.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcInst_LOGICW;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_LOGICW extends PortInstruction {

	public AdcRllStatement_LOGICW(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "LOGICW", inst, row);

		final AdcInst_LOGICW sourceInst = (AdcInst_LOGICW) inst;
		writeValue(1, row, DataTypeSet.inputBitTypes);
		// Both inputs use inputWordSubsetB and the output uses outputWordSubsetB, so all three
		// word operands come from the same subset family.
		writeValue(2, sourceInst.getInput1(), DataTypeSet.inputWordSubsetB,
				true);
		writeValue(3, sourceInst.getInput2(), DataTypeSet.inputWordSubsetB,
				true);
		writeValue(4, sourceInst.getCompareType());

		writeOutput(5, sourceInst.getOutput(),
				DataTypeSet.outputWordSubsetB, true);
	}

}
