/*
 * Adds nothing to AdcRllOperand_NC, so it inherits the non-constant flag and the NOT expansion.
 */
package com.renlalio.core.compile.operand;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;

public class AdcRllOperand_DIS extends AdcRllOperand_NC {
	
	public AdcRllOperand_DIS(AdcCompiler compiler, AdcInstruction instruction) {
		super(compiler, instruction);
	}
}
