/*
 * Compiles MINMAX with a work area at slot 1, the input operand at slot 2, the value to track at
 * slot 4, and the maximum and minimum outputs at slots 5 and 6.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_MINMAX;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_MINMAX extends PortInstruction {
	public AdcRllStatement_MINMAX(AdcCompiler aCompiler,
									AdcInstruction inst,
									AdcRllOperand input)
	{
		super(aCompiler, "MINMAX", inst, input);
		AdcInst_MINMAX minmax = (AdcInst_MINMAX)inst;

		reserveWorkArea(1);
		writeValue(2,input,DataTypeSet.inputBitTypes);
		// Slot 3 is not written, so the value to track lands at slot 4.
		writeValue(4,minmax.getInput(),DataTypeSet.outputBitTypes,true);
		writeOutput(5,minmax.getMaxValue(),DataTypeSet.outputBitTypesExtended, true);
		writeOutput(6,minmax.getMinValue(),DataTypeSet.outputBitTypesExtended, true);
	}
}
