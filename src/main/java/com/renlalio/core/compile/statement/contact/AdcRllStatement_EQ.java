/*
 * Declares the EQ comparison contact. All layout comes from CompareTargetCompiler, which receives
 * the name EQ along with the model and operand.
 */
package com.renlalio.core.compile.statement.contact;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.CompareTargetCompiler;

public class AdcRllStatement_EQ extends CompareTargetCompiler {
	public AdcRllStatement_EQ(AdcCompiler compiler, AdcInstruction instruction,
			AdcRllOperand operand) {
		super(compiler, "EQ", instruction, operand);
	}
}
