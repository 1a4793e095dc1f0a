package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInst_TMD;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.NoOperandInstruction;

/**
 * Compiles a TMD model into a work word in slot 1, the rung operand in slot 2, the on time in slot
 * 3, a flag in slot 4 and the output operand in slot 5.
 */
public class AdcRllStatement_TMD extends NoOperandInstruction {
	public AdcRllStatement_TMD(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "TMD", model, operand);
		AdcInst_TMD instruction = (AdcInst_TMD) model;
		this.reserveWorkArea(1);
		this.writeValue(2, operand, DataTypeSet.inputBitTypes);
		this.writeValue(3, instruction.getTimeOnValue());
		// The boolean is stored as an integer: true becomes 1 and false becomes 0.
		this.writeValue(4, instruction.getOutputMtnd() ? 1 : 0);
		this.writeOutput(5, instruction.getOperand(),
				DataTypeSet.inputBitTypesExtended);
	}
}
