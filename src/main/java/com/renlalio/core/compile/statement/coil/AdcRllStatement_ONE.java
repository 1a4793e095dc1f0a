package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.NoOperandInstruction;

public class AdcRllStatement_ONE extends NoOperandInstruction {
	public AdcRllStatement_ONE(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "ONE", model, operand);
		this.writeValue(1, operand, DataTypeSet.inputBitTypes);
		// Unlike the other coil statements this one uses stage 2, and nothing is added at slot 2.
		this.reserveWorkArea(2);
		this.writeOutput(3, model.getOperand(),
				DataTypeSet.inputBitTypesExtended);
	}
}
