/*
 * Four-word statement: the registry code for its name, then the three public address fields, which
 * callers assign after construction. Each address is narrowed from long to int when written, while
 * toString prints the full long values in decimal.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;

import unnamed.IntWordList;
import unnamed.RllStatement;

public class AdcRllStatement_SETADDR extends RllStatement {
	public long firstAddress;
	public long secondAddress;
	public long thirdAddress;

	public AdcRllStatement_SETADDR(AdcCompiler compiler) {
		super(compiler, "SETADDR");
	}
	
	@Override
	public final int countSize() {
		return 4;
	}

	@Override
	public final void write(IntWordList buffer) {
		buffer.appendWord(getTagRegistry().getCode(getName2()));
		// The cast keeps only the low 32 bits, so 0x100000010L is written as 16 while toString
		// still shows 4294967312.
		buffer.appendWord(new Integer((int) firstAddress));
		buffer.appendWord(new Integer((int) secondAddress));
		buffer.appendWord(new Integer((int) thirdAddress));
	}

	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer(name);
		buffer.append("\t");
		buffer.append(firstAddress).append(",      ");
		buffer.append(secondAddress).append(",      ");
		buffer.append(thirdAddress).append("\n");
		return buffer.toString();
	}
}
