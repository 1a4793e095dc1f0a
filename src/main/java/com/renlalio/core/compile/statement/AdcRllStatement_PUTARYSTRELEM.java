/*
 * Subclass of AdcRllStatement_PUTARYELEM that adds no behaviour and passes its arguments straight
 * to the public constructor.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.ArrayElementOperand;

public class AdcRllStatement_PUTARYSTRELEM extends AdcRllStatement_PUTARYELEM {
	
	public AdcRllStatement_PUTARYSTRELEM(AdcCompiler compiler, AdcRllOperand sourceWord,
			ArrayElementOperand target, int width, int size) {
			super(compiler, sourceWord, target, width, size);
	}
	
}
