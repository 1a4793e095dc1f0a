/*
 * Four-word statement with two int values and an address, all set by callers through public fields
 * after construction. Write emits the registry code, firstValue, secondValue, then the address
 * narrowed to int.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;

import unnamed.IntWordList;
import unnamed.RllStatement;

public class AdcRllStatement_SETBLK extends RllStatement {
	public long address;
	public int firstValue, secondValue;
	
	public AdcRllStatement_SETBLK(AdcCompiler compiler) {
		super(compiler, "SETBLK");
	}
	
	@Override
	public final int countSize() {
		return 4;
	}

	@Override
	public final void write(IntWordList buffer) {
		buffer.appendWord(getTagRegistry().getCode(getName2()));
		buffer.appendWord(new Integer(firstValue));
		buffer.appendWord(new Integer(secondValue));
		buffer.appendWord(new Integer((int) address));
	}

	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer(name);
		buffer.append("\t");
		buffer.append(firstValue).append(",      ");
		buffer.append(secondValue).append(",      ");
		
		Integer integer = new Integer( (int) address);
		// The address is shown as 0x plus the upper-cased hex of its int-narrowed value, while the
		// two values print in decimal.
		buffer.append("0x" + IntWordList.toHex(integer).toUpperCase()).append("\n");
		return buffer.toString();
	}
}
