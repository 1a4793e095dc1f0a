/*
 * Holds the settings for one drive node (node number, drive type and polling options) together
 * with six status operands. Operand getters pass each stored operand through keepIfTagActive, so
 * callers see null for an operand that is unset, has no tag, or has a deleted tag. Setters and
 * copy work on the raw stored values. clone starts from a default instance and lets copy overwrite
 * every field, so the defaults below only matter for instances built directly.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.List;

import unnamed.Copyable;

public class AdcGsDriveData implements Copyable {

	private int nodeNumber = 0;
	/**
	 * Defaults for a new instance are drive type 1, polling option 1, poll rate 100 and offset 0;
	 * the constructors only override the node number and the drive type.
	 */
	private int driveType = 1;
	private int pollingOption = 1;
	private int pollRateFreq = 100;
	private int pollRateOffset = 0;
	private AdcDataOperand busyBit = null;
	private AdcDataOperand completeBit = null;
	private AdcDataOperand successBit = null;
	private AdcDataOperand timeoutBit = null;
	private AdcDataOperand errorBit = null;
	private AdcDataOperand errorString = null;

	public AdcGsDriveData() {
	}

	public AdcGsDriveData(int aNodeNumber) {
		this.nodeNumber = aNodeNumber;
	}

	public AdcGsDriveData(int aNodeNumber, int aDriveType) {
		this.nodeNumber = aNodeNumber;
		this.driveType = aDriveType;
	}

	public int getNodeNumber() {
		return nodeNumber;
	}

	public int getDriveType() {
		return driveType;
	}

	public int getPollingOption() {
		return pollingOption;
	}

	public int getPollRateFreq() {
		return pollRateFreq;
	}

	public int getPollRateOffset() {
		return pollRateOffset;
	}

	// Returns the operand only if its tag exists and has not been deleted.
	private static AdcDataOperand keepIfTagActive(AdcDataOperand operand) {
		AdcDataOperand resultOp = null;
		// Checks the null operand first, then the null tag, then deletion; a null tag
		// short-circuits before isDeleted is ever called.
		if (operand != null && operand.getTag() != null && !operand.getTag().isDeleted()) {
			resultOp = operand;
		}
		return resultOp;
	}

	public AdcDataOperand getBusyBit() {
		return keepIfTagActive(busyBit);
	}

	public AdcDataOperand getCompleteBit() {
		return keepIfTagActive(completeBit);
	}

	public AdcDataOperand getSuccessBit() {
		return keepIfTagActive(successBit);
	}

	public AdcDataOperand getTimeoutBit() {
		return keepIfTagActive(timeoutBit);
	}

	public AdcDataOperand getErrorBit() {
		return keepIfTagActive(errorBit);
	}

	public AdcDataOperand getErrorString() {
		return keepIfTagActive(errorString);
	}

	// DO NOT MODIFY ANY OF THE CODE ABOVE!!!

	public void setNodeNumber(int aNodeNumber) {
		this.nodeNumber = aNodeNumber;
	}

	public void setDriveType(int aDriveType) {
		this.driveType = aDriveType;
	}

	public void setPollingOption(int aPollingOption) {
		this.pollingOption = aPollingOption;
	}

	public void setPollRateFreq(int aPlrf) {
		this.pollRateFreq = aPlrf;
	}

	public void setPollRateOffset(int aPlro) {
		this.pollRateOffset = aPlro;
	}

	public void setBusyBit(AdcDataOperand tag) {
		busyBit = tag;
	}

	public void setCompleteBit(AdcDataOperand tag) {
		completeBit = tag;
	}

	public void setSuccessBit(AdcDataOperand tag) {
		successBit = tag;
	}

	public void setTimeoutBit(AdcDataOperand tag) {
		timeoutBit = tag;
	}

	public void setErrorBit(AdcDataOperand tag) {
		errorBit = tag;
	}

	public void setErrorString(AdcDataOperand tag) {
		errorString = tag;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getDataOperands() {
		List tags = new ArrayList();
		tags.add(getBusyBit());
		tags.add(getCompleteBit());
		tags.add(getSuccessBit());
		tags.add(getTimeoutBit());
		tags.add(getErrorBit());
		tags.add(getErrorString());
		return tags;
	}

	@Override
	public Object clone() {
		return copy(new AdcGsDriveData());
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcGsDriveData) {
			AdcGsDriveData newObj = (AdcGsDriveData) obj;

			newObj.nodeNumber = nodeNumber;
			newObj.driveType = driveType;
			newObj.pollingOption = pollingOption;
			newObj.pollRateFreq = pollRateFreq;
			newObj.pollRateOffset = pollRateOffset;
			// Operands are cloned from the raw fields rather than through the filtered getters, so
			// an operand whose tag is deleted is still carried into the copy.
			newObj.busyBit = (AdcDataOperand) (busyBit != null ? busyBit.clone() : null);
			newObj.completeBit = (AdcDataOperand) (completeBit != null ? completeBit.clone() : null);
			newObj.successBit = (AdcDataOperand) (successBit != null ? successBit.clone() : null);
			newObj.timeoutBit = (AdcDataOperand) (timeoutBit != null ? timeoutBit.clone() : null);
			newObj.errorBit = (AdcDataOperand) (errorBit != null ? errorBit.clone() : null);
			newObj.errorString = (AdcDataOperand) (errorString != null ? errorString.clone() : null);
		}
		// If obj is not an AdcGsDriveData, it is returned untouched.
		return obj;
	}
}
