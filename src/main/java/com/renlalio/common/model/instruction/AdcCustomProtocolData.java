/*
 * Describes an inclusive range from start to end, filled either with a constant value or with a
 * data tag operand. When a tag is present, it is used in place of the constant. Equality and
 * hashing compare the tag by name rather than by operand object.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcCustomProtocolData implements Copyable {
	private int start = 0;
	private int end = 0;
	private int constValue = 0;
	private AdcDataOperand dataTag = null;

	public AdcCustomProtocolData() {
	}

	/**
	 * A single-position constant: end is set to start, so getLength gives 1.
	 */
	public AdcCustomProtocolData(int start, int constValue) {
		this.start = start;
		end = start;
		this.constValue = constValue;
	}

	public AdcCustomProtocolData(int start, int end, AdcDataOperand tag) {
		this.start = start;
		this.end = end;
		dataTag = tag;
	}

	public int getStart() {
		return start;
	}

	public int getEnd() {
		return end;
	}

	public int getConstValue() {
		return constValue;
	}

	public AdcDataOperand getDataTag() {
		return dataTag;
	}

	public void setStart(int start) {
		this.start = start;
	}

	public void setEnd(int end) {
		this.end = end;
	}

	public void setConstValue(int value) {
		this.constValue = value;
	}

	public void setDataTag(AdcDataOperand tag) {
		this.dataTag = tag;
	}

	/**
	 * Both ends count, so start 3 and end 6 give 4.
	 */
	public int getLength() {
		return end - start + 1;
	}

	/**
	 * Decided only by whether a tag is set; constValue is ignored, so 0 still counts as a
	 * constant.
	 */
	public boolean hasConstant() {
		if (dataTag == null)
			return true;
		else
			return false;
	}
	
	@Override
	public Object clone() {
		return copy(new AdcCustomProtocolData());
	}
	
	public Object copy(Object targetObj) {
		if (targetObj instanceof AdcCustomProtocolData) {
			AdcCustomProtocolData target = (AdcCustomProtocolData) targetObj;
			target.start = start;
			target.end = end;
			target.constValue = constValue;
			target.dataTag = (dataTag != null ? (AdcDataOperand)dataTag.clone() : null);
		}
		return targetObj;
	}

	@Override
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("Start=").append(start);
		buffer.append(",End=").append(end);
		buffer.append("Constant=").append(constValue);
		buffer.append("Data Tag=").append(dataTag != null ? dataTag.getTagName() : null);
		return buffer.toString();
	}

	@Override
	public final boolean equals(Object object) {
		if (object instanceof AdcCustomProtocolData) {
			AdcCustomProtocolData custom = (AdcCustomProtocolData) object;
			// Two tag operands match when their tag names are equal, even if they are different
			// objects. A tag on only one side makes the objects unequal.
			if (start == custom.start && end == custom.end
					&& constValue == custom.constValue
					&& (dataTag == null ? custom.dataTag == null
							: custom.dataTag != null && dataTag.getTagName()
									.equals(custom.dataTag.getTagName())))
				return true;
			else
				return false;
		} else
			return false;
	}

	@Override
	public final int hashCode() {
		// Mixes the same fields that equals compares, using the tag name's hash, or 0 with no tag
		// or no name. Objects equal by tag name therefore hash alike.
		int result = start;
		result = 31 * result + end;
		result = 31 * result + constValue;
		result = 31 * result + (dataTag != null && dataTag.getTagName() != null
				? dataTag.getTagName().hashCode() : 0);
		return result;
	}

}
