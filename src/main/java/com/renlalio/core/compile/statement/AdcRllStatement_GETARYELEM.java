/*
 * Statement over a target operand and an array element source, with width and size handed to
 * AbstractOperandInstruction. The labelled constructor lets subclasses supply their own label
 * while sharing this write and toString.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.AbstractOperandInstruction;
import unnamed.ArrayElementOperand;
import unnamed.IntWordList;

public class AdcRllStatement_GETARYELEM extends AbstractOperandInstruction {
	
	public AdcRllStatement_GETARYELEM(AdcCompiler compiler, AdcRllOperand target,
			ArrayElementOperand source, int width, int size) {
		super(compiler, "GETARYELEM", target, source, width, size);
	}
	
	public AdcRllStatement_GETARYELEM(AdcCompiler compiler, String label, AdcRllOperand target,
			ArrayElementOperand source, int width, int size) {
		super(compiler, label, target, source, width, size);
	}

	@Override
	public final void write(IntWordList buffer) {
		// Word layout is target, sources, value, then indexes; reordering these calls changes the
		// emitted layout.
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
