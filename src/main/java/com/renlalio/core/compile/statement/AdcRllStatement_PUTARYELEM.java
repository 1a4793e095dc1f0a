/*
 * Statement that pairs a source operand with an array element target, handing width and size to
 * AbstractOperandInstruction. The public constructor fixes the label PUTARYELEM, and the private
 * one can be reached only through it.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AbstractOperandInstruction;
import unnamed.ArrayElementOperand;
import unnamed.IntWordList;

public class AdcRllStatement_PUTARYELEM extends AbstractOperandInstruction {
	
	public AdcRllStatement_PUTARYELEM(AdcCompiler compiler, AdcRllOperand sourceWord,
			ArrayElementOperand target, int width, int size) {
		this(compiler, "PUTARYELEM", sourceWord, target, width, size);
	}
	
	private AdcRllStatement_PUTARYELEM(AdcCompiler compiler, String label, AdcRllOperand sourceWord,
			ArrayElementOperand target, int width, int size) {
		super(compiler, label, sourceWord, target, width, size);
	}

	@Override
	public final void write(IntWordList buffer) {
		// Word layout is target, sources, value, then indexes; the order here matches the
		// GETARYELEM statements.
		writeTarget(buffer);
		writeSources(buffer);
		writeValue(buffer);
		writeIndexes(buffer);
	}
	
	@Override
	public final String toString() {
		// Text form is name, target, operand and values, separated by commas and padding and
		// ending in a newline.
		StringBuffer buffer = new StringBuffer();
		appendName(buffer).append(",      ");
		appendTarget(buffer).append(",      ");
		appendOperand(buffer).append(",      ");
		appendValues(buffer).append("\n");
		return buffer.toString();
	}
}
