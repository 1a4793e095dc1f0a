/*
 * Statement that passes the name COPYWORD with destination, source and count operands to
 * ConvertInstruction and adds no behaviour.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ConvertInstruction;

public class AdcRllStatement_COPYWORD extends ConvertInstruction {
	
	public AdcRllStatement_COPYWORD(AdcCompiler compiler,
			AdcRllOperand lhs, AdcRllOperand rhs, AdcRllOperand count) {
		super(compiler, "COPYWORD", lhs, rhs, count);
	}
}
