package com.renlalio.core.compile.statement.contact;

import com.renlalio.common.model.instruction.AdcInst_COMP;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompileInstructionBase;
import unnamed.DataTypeSet;

/**
 * Compiles a COMP contact with the compare type in slot 1, the two compared values in slots 2 and
 * 3, and the rung operand last in slot 4. The rung operand is not passed to the base class.
 */
public class AdcRllStatement_COMP extends CompileInstructionBase {
	public AdcRllStatement_COMP(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "COMP", model);
		AdcInst_COMP instruction = (AdcInst_COMP) model;
		this.writeValue(1, instruction.getCompareType());
		// Both compared values use outputBitTypes and the extra true argument. Only the rung
		// operand uses the extended input set.
		this.writeValue(2, instruction.getOperand(),
				DataTypeSet.outputBitTypes, true);
		this.writeValue(3, instruction.getCompareTarget(),
				DataTypeSet.outputBitTypes, true);
		this.writeValue(4, operand, DataTypeSet.inputBitTypesExtended);	
	}
}
