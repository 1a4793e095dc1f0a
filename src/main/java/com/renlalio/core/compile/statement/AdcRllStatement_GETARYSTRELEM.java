/*
 * Passes the label GETARYSTRELEM and takes an ArrayElementTag source, which the parent constructor
 * accepts as an ArrayElementOperand.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ArrayElementTag;

public class AdcRllStatement_GETARYSTRELEM extends AdcRllStatement_GETARYELEM {
	
	public AdcRllStatement_GETARYSTRELEM(AdcCompiler compiler, AdcRllOperand target,
			ArrayElementTag source, int width, int size) {
		super(compiler, "GETARYSTRELEM", target, source, width, size);
	}
}
