/*
 * Holds a source and a destination operand for a copy operation; clone fills a fresh instance
 * through copy.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcCopyData implements Copyable{

	private AdcDataOperand sourceTagName = null;
	private AdcDataOperand destTagName = null;

	public AdcCopyData() {
	}

	public AdcDataOperand getSourceTagName() {
		return sourceTagName;
	}

	public AdcDataOperand getDestTagName() {
		return destTagName;
	}

	public void setSourceTagName(AdcDataOperand tagName) {
		sourceTagName = tagName;
	}

	public void setDestTagName(AdcDataOperand tagName) {
		destTagName = tagName;
	}
	
	@Override
	public Object clone() {
		return copy(new AdcCopyData());
	}
	
	/**
	 * Each operand is cloned, so the target shares neither with the source. Null operands stay
	 * null, and a target of another type is returned untouched.
	 */
	public Object copy(Object targetObj) {
		if (targetObj instanceof AdcCopyData) {
			AdcCopyData target = (AdcCopyData) targetObj;
			target.destTagName = (destTagName != null ? (AdcDataOperand)destTagName.clone() : null);
			target.sourceTagName = (sourceTagName != null ? (AdcDataOperand)sourceTagName.clone() : null);
		}
		return targetObj;
	}
}
