/*
 * Builds a ConstantOperand from an instruction and overrides none of its behaviour.
 */
package com.renlalio.core.compile.operand;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;

import unnamed.ConstantOperand;

public class AdcRllOperand_NO extends ConstantOperand {
	
	public AdcRllOperand_NO(AdcCompiler compiler, AdcInstruction instruction) {
		super(compiler, instruction);
	}
}
