/*
 * Statement that writes the registry code for its name, then the source operand's words, then the
 * target's. AdcRllOperand_NC.applyNot creates it with the negated operand as source and a fresh
 * value operand as target.
 */
package com.renlalio.core.compile.statement;

import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.IntWordList;
import unnamed.RllStatement;

public class AdcRllStatement_NOT extends RllStatement {
	private AdcRllOperand source;
	private AdcRllOperand target;
	
	public AdcRllStatement_NOT(AdcCompiler compiler, 
			AdcRllOperand source, AdcRllOperand target) {
		super(compiler, "NOT");
		this.source = source;
		this.target = target;
	}
	
	@Override
	public final int countSize() {
		// Three words count one for the code and one per operand, so this holds only when each
		// operand emits a single word.
		return 3;
	}

	@Override
	public final void write(IntWordList buffer) {
		buffer.appendWord(getTagRegistry().getCode(getName2()));
		source.emit(buffer);
		target.emit(buffer);
	}

	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append(name).append("\t");
		buffer.append(source.toString()).append(",      ");
		buffer.append(target.toString()).append("\n");
		return buffer.toString();
	}
}
