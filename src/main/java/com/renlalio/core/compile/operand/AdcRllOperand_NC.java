/*
 * Operand that reports itself non-constant and, when negated, appends a NOT statement that writes
 * into a new value operand.
 */
package com.renlalio.core.compile.operand;

import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.core.compile.AdcCompiler;
import com.renlalio.core.compile.statement.AdcRllStatement_NOT;

import java.util.Vector;

import unnamed.ConstantOperand;
import unnamed.ValueOperand;

public class AdcRllOperand_NC extends ConstantOperand {
	
	public AdcRllOperand_NC(AdcCompiler compiler, AdcInstruction instruction) {
		super(compiler, instruction);
	}
	
	@Override
	public final boolean isConstant() {
		return false;
	}
	
	@Override
	public final AdcRllOperand applyNot(AdcCompiler compiler, AdcRllOperand target, Vector instructions) {
		// The NOT reads target and writes this new ValueOperand in compiler.counterArea, so
		// callers must continue with the returned operand, not target.
		ValueOperand result = new ValueOperand(compiler.counterArea, 2);	
		instructions.add(new AdcRllStatement_NOT(compiler, target, result));
		return result;
	}
}
