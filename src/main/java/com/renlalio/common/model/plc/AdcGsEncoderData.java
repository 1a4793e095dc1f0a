/*
 * Holds a drive's encoder parameter group: pulses per revolution, encoder type, proportional and
 * integral gains, a control limit and a loss-detect setting. Each value has an R tag and a W tag
 * string that stay null until set. Values start from literal defaults in the field initializers,
 * and the getters and setters pass them through unchanged. toString prints the six values but no
 * tags.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

public class AdcGsEncoderData implements Copyable {

	/**
	 * Defaults are literals: 1024 pulses per revolution, both gains 1.0, a control limit of 7.5
	 * and 0 for type and loss detect.
	 */
	private int encoderPpr = 1024;
	private int encoderType = 0;
	private float integralGain = 1.0f;
	private float proportionGain = 1.0f;
	private float encCntrllimit = 7.5f;
	private int encLossDetect = 0;

	/**
	 * R tags, one per value; each stays null until its setter runs.
	 */
	private String encoderPprRTag = null;
	private String encoderTypeRTag = null;
	private String proportionGainRTag = null;
	private String integralGainRTag = null;
	private String encCntrllimitRTag = null;
	private String encLossDetectRTag = null;

	/**
	 * W tags, held apart from the R tags, so one value can carry a different tag name for each
	 * direction.
	 */
	private String encoderPprWTag = null;
	private String encoderTypeWTag = null;
	private String proportionGainWTag = null;
	private String integralGainWTag = null;
	private String encCntrllimitWTag = null;
	private String encLossDetectWTag = null;

	/**
	 * Both constructors leave every field at its initializer value.
	 */
	public AdcGsEncoderData() {

	}

	public AdcGsEncoderData(int selector) {

	}

	/**
	 * Getters return the stored values as they are, with no unit conversion.
	 */
	public int getEncoderPpr() {
		return this.encoderPpr;
	}

	public int getEncoderType() {
		return this.encoderType;
	}

	public float getProportionGain() {
		return this.proportionGain;
	}

	public float getIntegralGain() {
		return this.integralGain;
	}

	public float getEncCntrllimit() {
		return this.encCntrllimit;
	}

	public int getEncLossDetect() {
		return this.encLossDetect;
	}

	public String getEncoderPprRTag() {
		return this.encoderPprRTag;
	}

	public String getEncoderTypeRTag() {
		return this.encoderTypeRTag;
	}

	public String getProportionGainRTag() {
		return this.proportionGainRTag;
	}

	public String getIntegralGainRTag() {
		return this.integralGainRTag;
	}

	public String getEncCntrllimitRTag() {
		return this.encCntrllimitRTag;
	}

	public String getEncLossDetectRTag() {
		return this.encLossDetectRTag;
	}

	public String getEncoderPprWTag() {
		return this.encoderPprWTag;
	}

	public String getEncoderTypeWTag() {
		return this.encoderTypeWTag;
	}

	public String getProportionGainWTag() {
		return this.proportionGainWTag;
	}

	public String getIntegralGainWTag() {
		return this.integralGainWTag;
	}

	public String getEncCntrllimitWTag() {
		return this.encCntrllimitWTag;
	}

	public String getEncLossDetectWTag() {
		return this.encLossDetectWTag;
	}

	/**
	 * Setters store the argument as given, with no range check, so a pulse count of 0 or a
	 * negative gain is kept.
	 */
	public void setEncoderPpr(int encoderPpr) {
		 this.encoderPpr = encoderPpr;
	}

	public void setEncoderType(int encoderType) {
		 this.encoderType = encoderType;
	}

	public void setProportionGain(float proportionGain) {
		 this.proportionGain = proportionGain;
	}

	public void setIntegralGain(float integralGain) {
		 this.integralGain = integralGain;
	}

	public void setEncCntrllimit(float encCntrllimit) {
		 this.encCntrllimit = encCntrllimit;
	}

	public void setEncLossDetect(int encLossDetect) {
		 this.encLossDetect = encLossDetect;
	}

	/**
	 * Tag setters accept any string, including null, which returns the tag to its initial unset
	 * state.
	 */
	public void setEncoderPprRTag(String encoderPprRTag) {
		 this.encoderPprRTag = encoderPprRTag;
	}

	public void setEncoderTypeRTag(String encoderTypeRTag) {
		 this.encoderTypeRTag = encoderTypeRTag;
	}

	public void setProportionGainRTag(String proportionGainRTag) {
		 this.proportionGainRTag = proportionGainRTag;
	}

	public void setIntegralGainRTag(String integralGainRTag) {
		 this.integralGainRTag = integralGainRTag;
	}

	public void setEncCntrllimitRTag(String encCntrllimitRTag) {
		 this.encCntrllimitRTag = encCntrllimitRTag;
	}

	public void setEncLossDetectRTag(String encLossDetectRTag) {
		 this.encLossDetectRTag = encLossDetectRTag;
	}

	public void setEncoderPprWTag(String encoderPprWTag) {
		 this.encoderPprWTag = encoderPprWTag;
	}

	public void setEncoderTypeWTag(String encoderTypeWTag) {
		 this.encoderTypeWTag = encoderTypeWTag;
	}

	public void setProportionGainWTag(String proportionGainWTag) {
		 this.proportionGainWTag = proportionGainWTag;
	}

	public void setIntegralGainWTag(String integralGainWTag) {
		 this.integralGainWTag = integralGainWTag;
	}

	public void setEncCntrllimitWTag(String encCntrllimitWTag) {
		 this.encCntrllimitWTag = encCntrllimitWTag;
	}

	public void setEncLossDetectWTag(String encLossDetectWTag) {
		 this.encLossDetectWTag = encLossDetectWTag;
	}

	/**
	 * Final, so subclasses keep this format. With the defaults it yields "encoderPpr=1024,
	 * encoderType=0, proportionGain=1.0, integralGain=1.0, encCntrllimit=7.5, encLossDetect=0".
	 */
	@Override
	public final String toString() {
		 StringBuffer sb = new StringBuffer();

		 sb.append("encoderPpr=");
		 sb.append(getEncoderPpr());

		 sb.append(", encoderType=");
		 sb.append(getEncoderType());

		 // The proportional gain prints before the integral gain even though its field is declared
		 // after it.
		 sb.append(", proportionGain=");
		 sb.append(getProportionGain());

		 sb.append(", integralGain=");
		 sb.append(getIntegralGain());

		 sb.append(", encCntrllimit=");
		 sb.append(getEncCntrllimit());

		 sb.append(", encLossDetect=");
		 sb.append(getEncLossDetect());

		 // A new buffer is built on each call, so the text always shows the current values.
		 return sb.toString();
	}
}
