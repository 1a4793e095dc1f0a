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
		// The layout of a one-shot OUT, which is emitted under the same name: the work word at
		// slot 1, the rung operand at slot 2 and the data operand at slot 3.
		this.reserveWorkArea(1);
		this.writeValue(2, operand, DataTypeSet.inputBitTypes);
		this.writeOutput(3, model.getOperand(),
				DataTypeSet.inputBitTypesExtended);
	}
}
