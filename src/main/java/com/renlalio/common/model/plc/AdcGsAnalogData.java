/*
 * Holds one drive's analog parameter group as plain values for two input channels, an analog
 * output and a time mode, and pairs each value with an R tag and a W tag string. Private static
 * defaults seed the instance fields when an object is built, so a fresh object reports
 * frequency-command source 5 on the first channel and 2 on the second. Callers fill it through the
 * setters and read it back through the getters; no setter checks or converts its argument.
 * toString renders the channel and output values as one comma-separated line.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

public class AdcGsAnalogData implements Copyable {
	/**
	 * Seeds srcOfFreqCmd2 on every new instance, so the second channel starts at 2 and not at the
	 * first channel's 5.
	 */
	private static int defaultSrcOfFreqCmd2 = 2;

	/**
	 * Static initializers run in textual order, so this must stay above defaultSrcOfFreqCmd: moved
	 * below it, the copy would read the not-yet-assigned 0 instead of 5.
	 */
	private static int defaultSrcOfFreqCmdBase = 5;

	private static int reservedAnalogC = 0;
	private static int reservedAnalogD = 0;
	private static int reservedAnalogE = 0;
	private static int reservedAnalogF = 0;

	/**
	 * Takes its value from defaultSrcOfFreqCmdBase, giving 5, which srcOfFreqCmd then copies at
	 * construction.
	 */
	private static int defaultSrcOfFreqCmd = defaultSrcOfFreqCmdBase;
	/**
	 * Shared by both channels: analogInputOffset and analogInputOffset2 both start from this one
	 * value.
	 */
	private static int defaultAnalogInputOffset = 0;
	private static int defaultAnalogInputReverseMotionEnable = 0;
	private static int defaultLossOfACI = 0;

	private static int defaultAnalogOutputSignal = 0;

	private static int reservedAnalogL = 0;

	/**
	 * Instance initializers copy the static defaults each time an object is built, so every
	 * constructor starts from the same values.
	 */
	private int srcOfFreqCmd = defaultSrcOfFreqCmd;
	private int analogInputOffset = defaultAnalogInputOffset;

	/**
	 * The percent pair starts at 0.00 offset and 100.00 gain; the second channel's pair below
	 * starts from the same two numbers, set as literals and not from the static defaults.
	 */
	private float analogInputOffsetPct = 0.00f;
	private float analogInputGainPct = 100.00f;

	private int analogInputReverseMotionEnable = defaultAnalogInputReverseMotionEnable;
	private int lossOfACI = defaultLossOfACI;
	private int analogOutputSignal = defaultAnalogOutputSignal;
	/**
	 * Starts at the literal 100; unlike analogOutputSignal it has no static default behind it.
	 */
	private int analogOutputGain = 100;

	/**
	 * Second input channel: its own source, integer offset and percent pair, independent of the
	 * first.
	 */
	private int srcOfFreqCmd2 = defaultSrcOfFreqCmd2;
	private int analogInputOffset2 = defaultAnalogInputOffset;
	private float analogInputOffsetPct2 = 0.00f;

	private float analogInputGainPct2 = 100.00f;

	/**
	 * Time reference and mode start at 0.00 and 0 and have their own tag pair.
	 */
	private float timeRefFreq = 0.00f;
	private int timeModeSelect = 0;

	/**
	 * R tag strings, one per value field; each stays null until its setter runs.
	 */
	private String srcOfFreqCmdRTag = null;
	private String analogInputOffsetRTag = null;
	private String analogInputOffsetPctRTag = null;
	private String analogInputGainPctRTag = null;
	private String analogInputReverseMotionEnableRTag = null;
	private String lossOfACIRTag = null;
	private String analogOutputSignalRTag = null;
	private String analogOutputGainRTag = null;
	private String srcOfFreqCmd2RTag = null;
	private String analogInputOffset2RTag = null;
	private String analogInputOffsetPct2RTag = null;
	private String analogInputGainPct2RTag = null;

	private String timeRefFreqRTag = null;
	private String timeModeSelectRTag = null;

	/**
	 * W tag strings, kept apart from the R tags, so a value can carry two different tag names.
	 */
	private String srcOfFreqCmdWTag = null;
	private String analogInputOffsetWTag = null;
	private String analogInputOffsetPctWTag = null;
	private String analogInputGainPctWTag = null;
	private String analogInputReverseMotionEnableWTag = null;
	private String lossOfACIWTag = null;
	private String analogOutputSignalWTag = null;
	private String analogOutputGainWTag = null;
	private String srcOfFreqCmd2WTag = null;
	private String analogInputOffset2WTag = null;
	private String analogInputOffsetPct2WTag = null;
	private String analogInputGainPct2WTag = null;

	private String timeRefFreqWTag = null;
	private String timeModeSelectWTag = null;

	/**
	 * Both constructors leave every field at its declared initializer.
	 */
	public AdcGsAnalogData() {

	}

	public AdcGsAnalogData(int selector) {

	}

	/**
	 * Getters return the stored fields as they are, with no scaling between the int and float
	 * fields.
	 */
	public int getSrcOfFreqCmd() {
		return srcOfFreqCmd;
	}

	public int getAnalogInputOffset() {
		return analogInputOffset;
	}

	public float getAnalogInputOffsetPct() {
		return analogInputOffsetPct;
	}

	public float getAnalogInputGainPct() {
		return analogInputGainPct;
	}

	public int getSrcOfFreqCmd2() {
		return srcOfFreqCmd2;
	}

	public int getAnalogInputOffset2() {
		return analogInputOffset2;
	}

	public float getAnalogInputOffsetPct2() {
		return analogInputOffsetPct2;
	}

	public float getAnalogInputGainPct2() {
		return analogInputGainPct2;
	}

	public int getAnalogInputReverseMotionEnable() {
		return analogInputReverseMotionEnable;
	}

	public int getLossOfACI() {
		return lossOfACI;
	}

	public int getAnalogOutputSignal() {
		return analogOutputSignal;
	}

	public int getAnalogOutputGain() {
		return analogOutputGain;
	}

	public float getTimeRefFreq() {
		return timeRefFreq;
	}

	public int getTimeModeSelect() {
		return timeModeSelect;
	}

	public String getSrcOfFreqCmdRTag() {
		return srcOfFreqCmdRTag;
	}

	public String getAnalogInputOffsetRTag() {
		return analogInputOffsetRTag;
	}

	public String getAnalogInputOffsetPctRTag() {
		return analogInputOffsetPctRTag;
	}

	public String getAnalogInputGainPctRTag() {
		return analogInputGainPctRTag;
	}

	public String getSrcOfFreqCmd2RTag() {
		return srcOfFreqCmd2RTag;
	}

	public String getAnalogInputOffset2RTag() {
		return analogInputOffset2RTag;
	}

	public String getAnalogInputOffsetPct2RTag() {
		return analogInputOffsetPct2RTag;
	}

	public String getAnalogInputGainPct2RTag() {
		return analogInputGainPct2RTag;
	}

	public String getAnalogInputReverseMotionEnableRTag() {
		return analogInputReverseMotionEnableRTag;
	}

	public String getLossOfACIRTag() {
		return lossOfACIRTag;
	}

	public String getAnalogOutputSignalRTag() {
		return analogOutputSignalRTag;
	}

	public String getAnalogOutputGainRTag() {
		return analogOutputGainRTag;
	}

	public String getTimeRefFreqRTag() {
		return timeRefFreqRTag;
	}

	public String getTimeModeSelectRTag() {
		return timeModeSelectRTag;
	}

	public String getSrcOfFreqCmdWTag() {
		return srcOfFreqCmdWTag;
	}

	public String getAnalogInputOffsetWTag() {
		return analogInputOffsetWTag;
	}

	public String getAnalogInputOffsetPctWTag() {
		return analogInputOffsetPctWTag;
	}

	public String getAnalogInputGainPctWTag() {
		return analogInputGainPctWTag;
	}

	public String getSrcOfFreqCmd2WTag() {
		return srcOfFreqCmd2WTag;
	}

	public String getAnalogInputOffset2WTag() {
		return analogInputOffset2WTag;
	}

	public String getAnalogInputOffsetPct2WTag() {
		return analogInputOffsetPct2WTag;
	}

	public String getAnalogInputGainPct2WTag() {
		return analogInputGainPct2WTag;
	}

	public String getAnalogInputReverseMotionEnableWTag() {
		return analogInputReverseMotionEnableWTag;
	}

	public String getLossOfACIWTag() {
		return lossOfACIWTag;
	}

	public String getAnalogOutputSignalWTag() {
		return analogOutputSignalWTag;
	}

	public String getAnalogOutputGainWTag() {
		return analogOutputGainWTag;
	}

	public String getTimeRefFreqWTag() {
		return timeRefFreqWTag;
	}

	public String getTimeModeSelectWTag() {
		return timeModeSelectWTag;
	}

	/**
	 * Value setters store the argument unchanged, with no range check, so a negative source or a
	 * gain of 0 is kept as given.
	 */
	public void setSrcOfFreqCmd(int srcOfFreqCmd) {
		this.srcOfFreqCmd = srcOfFreqCmd;
	}

	public void setAnalogInputOffset(int analogInputOffset) {
		this.analogInputOffset = analogInputOffset;
	}

	public void setAnalogInputOffsetPct(float analogInputOffsetPct) {
		this.analogInputOffsetPct = analogInputOffsetPct;
	}

	public void setAnalogInputGainPct(float analogInputGainPct) {
		this.analogInputGainPct = analogInputGainPct;
	}

	public void setSrcOfFreqCmd2(int srcOfFreqCmd2) {
		this.srcOfFreqCmd2 = srcOfFreqCmd2;
	}

	public void setAnalogInputOffset2(int analogInputOffset2) {
		this.analogInputOffset2 = analogInputOffset2;
	}

	public void setAnalogInputOffsetPct2(float analogInputOffsetPct2) {
		this.analogInputOffsetPct2 = analogInputOffsetPct2;
	}

	public void setAnalogInputGainPct2(float analogInputGainPct2) {
		this.analogInputGainPct2 = analogInputGainPct2;
	}

	public void setAnalogInputReverseMotionEnable(int analogInputReverseMotionEnable) {
		this.analogInputReverseMotionEnable = analogInputReverseMotionEnable;
	}

	public void setLossOfACI(int lossOfACI) {
		this.lossOfACI = lossOfACI;
	}

	public void setAnalogOutputSignal(int analogOutputSignal) {
		this.analogOutputSignal = analogOutputSignal;
	}

	public void setAnalogOutputGain(int analogOutputGain) {
		this.analogOutputGain = analogOutputGain;
	}

	public void setTimeRefFreq(float timeRefFreq) {
		this.timeRefFreq = timeRefFreq;
	}

	public void setTimeModeSelect(int timeModeSelect) {
		this.timeModeSelect = timeModeSelect;
	}

	/**
	 * Tag setters accept any string, including null, which puts the tag back into its initial
	 * unset state.
	 */
	public void setSrcOfFreqCmdRTag(String srcOfFreqCmdRTag) {
		this.srcOfFreqCmdRTag = srcOfFreqCmdRTag;
	}

	public void setAnalogInputOffsetRTag(String analogInputOffsetRTag) {
		this.analogInputOffsetRTag = analogInputOffsetRTag;
	}

	public void setAnalogInputOffsetPctRTag(String analogInputOffsetPctRTag) {
		this.analogInputOffsetPctRTag = analogInputOffsetPctRTag;
	}

	public void setAnalogInputGainPctRTag(String analogInputGainPctRTag) {
		this.analogInputGainPctRTag = analogInputGainPctRTag;
	}

	public void setSrcOfFreqCmd2RTag(String srcOfFreqCmd2RTag) {
		this.srcOfFreqCmd2RTag = srcOfFreqCmd2RTag;
	}

	public void setAnalogInputOffset2RTag(String analogInputOffset2RTag) {
		this.analogInputOffset2RTag = analogInputOffset2RTag;
	}

	public void setAnalogInputOffsetPct2RTag(String analogInputOffsetPct2RTag) {
		this.analogInputOffsetPct2RTag = analogInputOffsetPct2RTag;
	}

	public void setAnalogInputGainPct2RTag(String analogInputGainPct2RTag) {
		this.analogInputGainPct2RTag = analogInputGainPct2RTag;
	}

	public void setAnalogInputReverseMotionEnableRTag(String analogInputReverseMotionEnableRTag) {
		this.analogInputReverseMotionEnableRTag = analogInputReverseMotionEnableRTag;
	}

	public void setLossOfACIRTag(String lossOfACIRTag) {
		this.lossOfACIRTag = lossOfACIRTag;
	}

	public void setAnalogOutputSignalRTag(String analogOutputSignalRTag) {
		this.analogOutputSignalRTag = analogOutputSignalRTag;
	}

	public void setAnalogOutputGainRTag(String analogOutputGainRTag) {
		this.analogOutputGainRTag = analogOutputGainRTag;
	}

	public void setTimeRefFreqRTag(String timeRefFreqRTag) {
		this.timeRefFreqRTag = timeRefFreqRTag;
	}

	public void setTimeModeSelectRTag(String timeModeSelectRTag) {
		this.timeModeSelectRTag = timeModeSelectRTag;
	}

	public void setSrcOfFreqCmdWTag(String srcOfFreqCmdWTag) {
		this.srcOfFreqCmdWTag = srcOfFreqCmdWTag;
	}

	public void setAnalogInputOffsetWTag(String analogInputOffsetWTag) {
		this.analogInputOffsetWTag = analogInputOffsetWTag;
	}

	public void setAnalogInputOffsetPctWTag(String analogInputOffsetPctWTag) {
		this.analogInputOffsetPctWTag = analogInputOffsetPctWTag;
	}

	public void setAnalogInputGainPctWTag(String analogInputGainPctWTag) {
		this.analogInputGainPctWTag = analogInputGainPctWTag;
	}

	public void setSrcOfFreqCmd2WTag(String srcOfFreqCmd2WTag) {
		this.srcOfFreqCmd2WTag = srcOfFreqCmd2WTag;
	}

	public void setAnalogInputOffset2WTag(String analogInputOffset2WTag) {
		this.analogInputOffset2WTag = analogInputOffset2WTag;
	}

	public void setAnalogInputOffsetPct2WTag(String analogInputOffsetPct2WTag) {
		this.analogInputOffsetPct2WTag = analogInputOffsetPct2WTag;
	}

	public void setAnalogInputGainPct2WTag(String analogInputGainPct2WTag) {
		this.analogInputGainPct2WTag = analogInputGainPct2WTag;
	}

	public void setAnalogInputReverseMotionEnableWTag(String analogInputReverseMotionEnableWTag) {
		this.analogInputReverseMotionEnableWTag = analogInputReverseMotionEnableWTag;
	}

	public void setLossOfACIWTag(String lossOfACIWTag) {
		this.lossOfACIWTag = lossOfACIWTag;
	}

	public void setAnalogOutputSignalWTag(String analogOutputSignalWTag) {
		this.analogOutputSignalWTag = analogOutputSignalWTag;
	}

	public void setAnalogOutputGainWTag(String analogOutputGainWTag) {
		this.analogOutputGainWTag = analogOutputGainWTag;
	}

	public void setTimeRefFreqWTag(String timeRefFreqWTag) {
		this.timeRefFreqWTag = timeRefFreqWTag;
	}

	public void setTimeModeSelectWTag(String timeModeSelectWTag) {
		this.timeModeSelectWTag = timeModeSelectWTag;
	}

	/**
	 * Being final, this text form cannot be replaced in a subclass. With the defaults it yields
	 * "srcOfFreqCmd=5, analogInputOffset=0, analogInputOffsetPct=0.0, analogInputGainPct=100.0,
	 * srcOfFreqCmd2=2, ...".
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();

		// The first entry has no leading comma; every later entry starts with ", " so the output
		// never ends in a separator.
		sb.append("srcOfFreqCmd=");
		sb.append(getSrcOfFreqCmd());

		sb.append(", analogInputOffset=");
		sb.append(getAnalogInputOffset());

		sb.append(", analogInputOffsetPct=");
		// Floats are appended in Java's default float text form, so 0.00f prints as 0.0 and
		// 100.00f as 100.0.
		sb.append(getAnalogInputOffsetPct());

		sb.append(", analogInputGainPct=");
		sb.append(getAnalogInputGainPct());

		// The second channel's four values follow the first channel's gain, ahead of reverse
		// motion and the output fields.
		sb.append(", srcOfFreqCmd2=");
		sb.append(getSrcOfFreqCmd2());

		sb.append(", analogInputOffset2=");
		sb.append(getAnalogInputOffset2());

		sb.append(", analogInputOffsetPct2=");
		sb.append(getAnalogInputOffsetPct2());

		sb.append(", analogInputGainPct2=");
		sb.append(getAnalogInputGainPct2());

		// Reverse-motion enable and loss-of-ACI print as the raw ints stored, with no translation
		// to words.
		sb.append(", analogInputReverseMotionEnable=");
		sb.append(getAnalogInputReverseMotionEnable());

		sb.append(", lossOfACI=");
		sb.append(getLossOfACI());

		sb.append(", analogOutputSignal=");
		sb.append(getAnalogOutputSignal());

		// analogOutputGain is the last value printed; the two time fields and all tag strings are
		// left out of the text.
		sb.append(", analogOutputGain=");
		sb.append(getAnalogOutputGain());

		// A new buffer is built on each call, so the text always reflects the current field
		// values.
		return sb.toString();
	}
}
