/*
 * Statement that passes the name COPYARRAY with destination, source and count operands to
 * ConvertInstruction and adds no behaviour.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ConvertInstruction;

public class AdcRllStatement_COPYARRAY extends ConvertInstruction {
	
	public AdcRllStatement_COPYARRAY(AdcCompiler compiler, AdcRllOperand lhs, AdcRllOperand rhs, AdcRllOperand count) {
		super(compiler, "COPYARRAY", lhs, rhs, count);
	}
}
