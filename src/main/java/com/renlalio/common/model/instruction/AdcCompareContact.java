/*
 * Extends a contact with a second operand, compareTarget, and leaves the comparison itself to
 * subclasses through getCompareStatus.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public abstract class AdcCompareContact extends AdcContact {

	protected AdcDataOperand compareTarget = null;

	public AdcCompareContact() {
		setOperand(new AdcDataOperand());
	}

	public AdcCompareContact(final String tagName) {
		this(tagName, "");
	}

	public AdcCompareContact(final String tagName, final String comment) {
		setOperand(new AdcDataOperand(0, tagName));
		setComment(comment);
	}

	public AdcDataOperand getCompareTarget() {
		return compareTarget;
	}

	public abstract Object getCompareStatus(Object o1, Object o2);

	@Override
	public AdcDataOperand[] getStatusOperands() {
		// Index 0 is the validated main operand and index 1 is the target as stored; either may be
		// null.
		AdcDataOperand[] result = new AdcDataOperand[2];
		result[0] = getOperand();
		result[1] = getCompareTarget();
		return result;
	}

	@Override
	public Object getCurrentStatus() {
		Object result = null;

		AdcDataOperand operand = getOperand();
		AdcDataOperand compareTarget = getCompareTarget();

		// Both operands must hold an AdcAbstractTag, or the status is null. Their current values
		// are read with getCurrentValue(tag, false) and passed in operand, target order.
		if (operand != null && operand.getData() instanceof AdcAbstractTag
				&& compareTarget != null
				&& compareTarget.getData() instanceof AdcAbstractTag) {
			AdcAbstractTag o1 = (AdcAbstractTag) operand.getData();
			AdcAbstractTag o2 = (AdcAbstractTag) compareTarget.getData();
			result = getCompareStatus(getCurrentValue(o1, false), getCurrentValue(o2, false));
		}

		return result;
	}

	public void setCompareTarget(AdcDataOperand target) {
		compareTarget = target;
	}

}
