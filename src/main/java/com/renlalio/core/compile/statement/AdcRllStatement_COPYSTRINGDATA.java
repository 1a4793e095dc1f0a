/*
 * Statement that passes the name COPYSTRINGDATA with destination, source and count operands to
 * ConvertInstruction and adds no behaviour.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ConvertInstruction;

public class AdcRllStatement_COPYSTRINGDATA extends ConvertInstruction {
	
	public AdcRllStatement_COPYSTRINGDATA(AdcCompiler compiler,
			AdcRllOperand lhs, AdcRllOperand rhs, AdcRllOperand count) {
		super(compiler, "COPYSTRINGDATA", lhs, rhs, count);
	}
}
