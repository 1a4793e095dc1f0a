package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInst_RST;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.NoOperandInstruction;

/**
 * Compiles an RST model. The plain form puts the rung operand in slot 1 and the output in slot 2.
 * The one-shot form is renamed RSTONE, reserves slot 1 as a work word and moves both operands up
 * one slot.
 */
public class AdcRllStatement_RST extends NoOperandInstruction {
	public AdcRllStatement_RST(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "RST", model, operand);
		AdcInst_RST instruction = (AdcInst_RST) model;		
		// Only the one-shot form needs a work word, which puts the output at slot 3 rather than
		// slot 2.
		if (instruction.getOneShot()) {
			this.name = "RSTONE";
			this.reserveWorkArea(1);
			this.writeValue(2, operand, DataTypeSet.inputBitTypes);
			this.writeOutput(3, instruction.getOperand(),
					DataTypeSet.inputBitTypesExtended);
		} else {
			this.writeValue(1, operand, DataTypeSet.inputBitTypes);
			this.writeOutput(2, instruction.getOperand(),
					DataTypeSet.inputBitTypesExtended);
		}
	}
}
