/*
 * Base for operands in compiled rung code: subclasses supply size, width and word output, while
 * the defaults here describe a constant operand with no label, tag or data operand.
 */
package com.renlalio.core.compile.operand;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.core.compile.AdcCompiler;

import java.util.Vector;

import unnamed.IntWordList;

abstract public class AdcRllOperand {
	
	
	public boolean isLabel() {
		return false;
	}

	abstract public int getSize();
	
	abstract public int getWidth();
	
	abstract public void emit(IntWordList buffer);
	
	public boolean isConstant() {
		return true;
	}
	
	public void setIndex(int index) {}
	
	public AdcDataOperand getDataOperand() {
		return null;
	}
	
	public AdcAbstractTag getTag() {
		return null;
	}
	
	/**
	 * By default negation leaves the target unchanged and adds no statements.
	 */
	public AdcRllOperand applyNot(AdcCompiler compiler, AdcRllOperand target, Vector instructions) {
		return target;
	}
}
