/*
 * One-word statement with no operands: write emits only the tag registry code for getName2, and
 * toString prints the name alone on one line.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;

import unnamed.IntWordList;
import unnamed.RllStatement;

public class AdcRllStatement_ENDPROG extends RllStatement {

	public AdcRllStatement_ENDPROG(AdcCompiler compiler) {
		super(compiler, "ENDPROG");
	}
	
	@Override
	public final int countSize() {
		// The size matches write, which appends exactly one word.
		return 1;
	}

	@Override
	public final void write(IntWordList buffer) {
		buffer.appendWord(getTagRegistry().getCode(getName2()));
	}

	@Override
	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append(name).append("\n");
		return builder.toString();
	}
	
}
