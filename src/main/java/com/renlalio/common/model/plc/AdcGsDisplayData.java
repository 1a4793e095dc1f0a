/*
 * Holds a drive's display parameter group: a user-defined display function, a float frequency
 * scale factor and a backlight timer. Each value has an R tag and a W tag string, null until a
 * setter fills them. Static defaults seed the two integer fields when an object is built, while
 * the scale factor starts from its own literal. toString prints the three values but no tags.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

public class AdcGsDisplayData implements Copyable {
	private static int reservedDisplayA = 0;
	private static int reservedDisplayB = 0;

	/**
	 * These two statics seed the instance fields at construction, so both integer values start at
	 * 0.
	 */
	private static int defaultUserDefinedDisplayFunction = 0;
	private static int defaultBacklightTimer = 0;

	private int userDefinedDisplayFunction = defaultUserDefinedDisplayFunction;
	/**
	 * Starts at 1.00, so an untouched object reports a factor of one and not zero.
	 */
	private float frequencyScaleFactor = 1.00f;

	private int backlightTimer = defaultBacklightTimer;

	/**
	 * R tags, one per value; each stays null until its setter runs.
	 */
	private String userDefinedDisplayFunctionRTag = null;
	private String frequencyScaleFactorRTag = null;

	private String backlightTimerRTag = null;

	/**
	 * W tags, held apart from the R tags, so one value can carry two tag names.
	 */
	private String userDefinedDisplayFunctionWTag = null;
	private String frequencyScaleFactorWTag = null;
	private String backlightTimerWTag = null;

	/**
	 * Both constructors leave every field at its declared initializer.
	 */
	public AdcGsDisplayData() {
	}

	public AdcGsDisplayData(int selector) {
	}

	public int getUserDefinedDisplayFunction() {
		return userDefinedDisplayFunction;
	}

	public float getFrequencyScaleFactor() {
		return frequencyScaleFactor;
	}

	public int getBacklightTimer() {
		return backlightTimer;
	}

	public String getUserDefinedDisplayFunctionRTag() {
		return userDefinedDisplayFunctionRTag;
	}

	public String getFrequencyScaleFactorRTag() {
		return frequencyScaleFactorRTag;
	}

	public String getBacklightTimerRTag() {
		return backlightTimerRTag;
	}

	public String getUserDefinedDisplayFunctionWTag() {
		return userDefinedDisplayFunctionWTag;
	}

	public String getFrequencyScaleFactorWTag() {
		return frequencyScaleFactorWTag;
	}

	public String getBacklightTimerWTag() {
		return backlightTimerWTag;
	}

	public void setUserDefinedDisplayFunction(int userDefinedDisplayFunction) {
		this.userDefinedDisplayFunction = userDefinedDisplayFunction;
	}

	/**
	 * Stores the factor unchanged; 0 or a negative factor is kept as given.
	 */
	public void setFrequencyScaleFactor(float frequencyScaleFactor) {
		this.frequencyScaleFactor = frequencyScaleFactor;
	}

	public void setBacklightTimer(int backlightTimer) {
		this.backlightTimer = backlightTimer;
	}

	public void setUserDefinedDisplayFunctionRTag(String userDefinedDisplayFunctionRTag) {
		this.userDefinedDisplayFunctionRTag = userDefinedDisplayFunctionRTag;
	}

	public void setFrequencyScaleFactorRTag(String frequencyScaleFactorRTag) {
		this.frequencyScaleFactorRTag = frequencyScaleFactorRTag;
	}

	public void setBacklightTimerRTag(String backlightTimerRTag) {
		this.backlightTimerRTag = backlightTimerRTag;
	}

	public void setUserDefinedDisplayFunctionWTag(String userDefinedDisplayFunctionWTag) {
		this.userDefinedDisplayFunctionWTag = userDefinedDisplayFunctionWTag;
	}

	public void setFrequencyScaleFactorWTag(String frequencyScaleFactorWTag) {
		this.frequencyScaleFactorWTag = frequencyScaleFactorWTag;
	}

	public void setBacklightTimerWTag(String backlightTimerWTag) {
		this.backlightTimerWTag = backlightTimerWTag;
	}

	/**
	 * Final, so subclasses keep this format. With the defaults it yields
	 * "userDefinedDisplayFunction=0, frequencyScaleFactor=1.0, backlightTimer=0", the float
	 * printed in Java's default float text form.
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();

		sb.append("userDefinedDisplayFunction=");
		sb.append(getUserDefinedDisplayFunction());

		sb.append(", frequencyScaleFactor=");
		sb.append(getFrequencyScaleFactor());

		sb.append(", backlightTimer=");
		sb.append(getBacklightTimer());

		return sb.toString();
	}
}
