/*
 * Reuses AdcRllStatement_GETARYELEM under the label GETADDRARYELEM, keeping the same word order
 * and text form.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ArrayElementOperand;

public class AdcRllStatement_GETADDRARYELEM extends AdcRllStatement_GETARYELEM {
	
	public AdcRllStatement_GETADDRARYELEM(AdcCompiler compiler, AdcRllOperand target, 
			ArrayElementOperand source, int width, int size) {
		super(compiler, "GETADDRARYELEM", target, source, width, size);
	}
}
