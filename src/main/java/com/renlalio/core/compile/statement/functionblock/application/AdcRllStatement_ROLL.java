/*
 * Compiles ROLL into five slots. The input operand, current roll diameter, caliper and getCoreOD
 * value fill slots 1 to 4, and the output goes through writeOutput at slot 5.
 */
package com.renlalio.core.compile.statement.functionblock.application;

import com.renlalio.common.model.instruction.AdcInst_ROLL;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.PortInstruction;

public class AdcRllStatement_ROLL extends PortInstruction {
	public AdcRllStatement_ROLL(AdcCompiler aCompiler,
									AdcInstruction inst,
									AdcRllOperand input)
	{
		super(aCompiler, "ROLL", inst, input);
		AdcInst_ROLL roll = (AdcInst_ROLL)inst;

		writeValue(1,input,DataTypeSet.inputBitTypes);
		writeValue(2,roll.getCurrentRollDiameter(),DataTypeSet.outputBitTypes,true);
		// All three value slots pass true, as does the output.
		writeValue(3,roll.getCaliper(),DataTypeSet.outputBitTypes,true);
		writeValue(4,roll.getCoreOD(),DataTypeSet.outputBitTypes,true);
		writeOutput(5,roll.getOutput(),DataTypeSet.outputBitTypesExtended,true);
	}
}
