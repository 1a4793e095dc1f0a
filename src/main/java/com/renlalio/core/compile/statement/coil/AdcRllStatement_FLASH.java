package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInst_FLASH;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.DataTypeSet;
import unnamed.NoOperandInstruction;

/**
 * Compiles a FLASH model into a one-word work area in slot 1, the rung operand in slot 2, the
 * flash rate in slot 3 and the output operand in slot 4.
 */
public class AdcRllStatement_FLASH extends NoOperandInstruction {
	public AdcRllStatement_FLASH(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "FLASH", model, operand);
		// Any model that is not an AdcInst_FLASH fails this cast with ClassCastException.
		AdcInst_FLASH instruction = (AdcInst_FLASH) model;
		this.reserveWorkArea(1);
		this.writeValue(2, operand, DataTypeSet.inputBitTypes);
		// The flash rate is paired with outputBitTypes, while both rung-side operands use input
		// type sets.
		this.writeValue(3, instruction.getFlashRate(),
				DataTypeSet.outputBitTypes);
		this.writeOutput(4, instruction.getOperand(),
				DataTypeSet.inputBitTypesExtended);
	}
}
