/*
 * Compiles a SIGN instruction: the rung row at port 1, a direction code at port 2, the input word
 * at port 3 and the output word at port 4.
 */
package com.renlalio.core.compile.statement.functionblock.datahandling;

import com.renlalio.common.model.instruction.AdcInst_SIGN;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_SIGN extends PortInstruction {
	public AdcRllStatement_SIGN(AdcCompiler adc, AdcInstruction inst,
			AdcRllOperand row) {
		super(adc, "SIGN", inst, row);

		AdcInst_SIGN sourceInst = (AdcInst_SIGN) inst;
		writeValue(1, row, DataTypeSet.inputBitTypes);
		// A convert direction of 1 is written as 0, and every other value is written as 1.
		writeValue(2, sourceInst.getConvertDir() == 1 ? 0 : 1);
		writeValue(3, sourceInst.getInput(), DataTypeSet.inputWordSubset, true);
		writeOutput(4, sourceInst.getOutput(), DataTypeSet.outputWordSubset, true);
	}

}
