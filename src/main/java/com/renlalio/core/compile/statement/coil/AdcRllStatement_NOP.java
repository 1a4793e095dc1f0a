package com.renlalio.core.compile.statement.coil;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.operand.AdcRllOperand;

import unnamed.IntWordList;
import unnamed.PortInstruction;

/**
 * A NOP statement that takes up no words. countSize reports zero and write adds nothing to the
 * list, while toString still prints the statement name on a line of its own.
 */
public class AdcRllStatement_NOP extends PortInstruction {
	public AdcRllStatement_NOP(AdcCompiler compiler) {
		this(compiler, (AdcInstruction) null, null);
	}

	public AdcRllStatement_NOP(AdcCompiler compiler, AdcInstruction model,
			AdcRllOperand operand) {
		super(compiler, "NOP", model, operand);
	}

	/**
	 * This must stay consistent with write, which emits nothing.
	 */
	@Override
	public final int countSize() {
		return 0;
	}

	@Override
	public final void write(IntWordList list) {
	}

	/**
	 * Gives only the name and a newline, for example "NOP\n", with no operand lines.
	 */
	@Override
	public final String toString() {
		StringBuilder buff = new StringBuilder();
		buff.append(this.name).append("\n");
		return buff.toString();
	}
}
