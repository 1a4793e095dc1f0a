/*
 * Statement that passes the name COPYSTRING with destination and source to ConvertInstruction,
 * giving null as the count operand.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ConvertInstruction;

public class AdcRllStatement_COPYSTRING extends ConvertInstruction {
	
	public AdcRllStatement_COPYSTRING(AdcCompiler compiler, AdcRllOperand lhs, AdcRllOperand rhs) {
		super(compiler, "COPYSTRING", lhs, rhs, null);
	}
}
