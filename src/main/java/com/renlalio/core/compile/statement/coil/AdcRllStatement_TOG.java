package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInst_TOG;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.NoOperandInstruction;

/**
 * Compiles a TOG model, or a TOGONE when it is one-shot. Both forms use the same layout: a work
 * word in slot 1, the rung operand in slot 2 and the output in slot 3.
 */
public class AdcRllStatement_TOG extends NoOperandInstruction {
	public AdcRllStatement_TOG(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "TOG", model, operand);
		AdcInst_TOG instruction = (AdcInst_TOG) model;
		// Only the name changes here. The work area is reserved in both cases, unlike OUT, SET and
		// RST.
		if (instruction.getOneShot()) {
			this.name = "TOGONE";
		}
		this.reserveWorkArea(1);
		this.writeValue(2, operand, DataTypeSet.inputBitTypes);
		this.writeOutput(3, model.getOperand(), DataTypeSet.inputBitTypesExtended);
	}
}
