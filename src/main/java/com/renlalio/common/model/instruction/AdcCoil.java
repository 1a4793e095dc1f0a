/*
 * Models a terminal output instruction with one data operand, whose data may be a tag object or a
 * plain tag-name String. Reads go through validateDataOperand. copy clones the operand before
 * passing the target on to the superclass copy.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcLocalTag;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Arrays;
import java.util.Vector;

public abstract class AdcCoil extends AdcInstruction {

	private AdcDataOperand operand = null;

	public AdcCoil() {
		setOperand(new AdcDataOperand());
	}

	public AdcCoil(final String tagName) {
		this(tagName, "");
	}

	public AdcCoil(final String tagName, final String comment) {
		setOperand(new AdcDataOperand(0, tagName));
		setComment(comment);
	}

	@Override
	public AdcDataOperand getOperand() {
		return validateDataOperand(operand);
	}

	@Override
	public void setOperand(AdcDataOperand operand) {
		this.operand = operand;
	}

	@Override
	public Object copy(Object targetObj) {
		if (targetObj instanceof AdcCoil) {
			AdcCoil target = (AdcCoil) targetObj;
			target.operand = (operand != null ? (AdcDataOperand)operand.clone() : null);
		}
		return super.copy(targetObj);
	}
	
	@Override
	public String getTagName() {
		String result = "";

		// Tries AdcTag, AdcLocalTag, AdcArrayTag (its text) and String, in that order. Null or any
		// other data yields the empty string.
		Object data = getOperand().getData();

		if (data instanceof AdcTag) {
			result = ((AdcTag) data).getTagName();
		} else if (data instanceof AdcLocalTag) {
			result = ((AdcLocalTag) data).getTagName();
		} else if (data instanceof AdcArrayTag) {
		    result = ((AdcArrayTag) data).getText();
		} else if (data instanceof String)
			result = (String) data;

		return result;
	}

	@Override
	public void setTagName(String tag) {

		// A tag object is renamed in place, so every holder of that tag sees the new name. Any
		// other data, including null or an AdcArrayTag, is replaced by the name String.
		Object data = getOperand().getData();
		if (data != null) {
			if (data instanceof AdcTag) {
				((AdcTag) data).setTagName(tag);
			} else if (data instanceof AdcLocalTag) {
				((AdcLocalTag) data).setTagName(tag);
			} else {
				getOperand().setData(tag);
			}
		} else {
			getOperand().setData(tag);
		}

		return;
	}

	@Override
	public boolean isTerminal() {
		return true;
	}

	@Override
	public Vector getTunableOperands() {
		// Passes the raw operand field, not getOperand's validated result, paired with an empty
		// label.
		return pairConstTags(Arrays.asList(new String[] { "" }),
				Arrays.asList(new AdcDataOperand[] { operand }));
	}

	@Override
	public String toString() {
		StringBuffer result = new StringBuffer();

		result.append(", tagName=");
		result.append(getTagName());
		result.append(", ");
		result.append(super.toString());

		return result.toString();
	}
	
	@Override
	public boolean preProcessable() {
		return false;
	}

}
