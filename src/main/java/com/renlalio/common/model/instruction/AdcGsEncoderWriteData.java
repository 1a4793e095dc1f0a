/*
 * Describes encoder write parameters split into two base-class operand arrays: a run array of two
 * rows and a stop array of four, each with its own codes, labels and flag map. The split does not
 * follow code order. The run rows hold P10.02 and P10.03, while the stop rows hold P10.00, P10.01,
 * P10.04 and P10.05, so stop row 2 maps to P10.04. Accessor pairs reach each row through
 * getRunOperandAt or getStopOperandAt, and getDataOperands lists the run rows before the stop
 * rows.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsEncoderWriteData extends AdcAbstractGSParameterWriteGroup {

	private AdcDataOperand encoderPpr;
	private AdcDataOperand encoderType;
	private AdcDataOperand proportionGain;
	private AdcDataOperand integralGain;
	private AdcDataOperand encCntrllimit;
	private AdcDataOperand encLossDetect;

	public AdcGsEncoderWriteData() {
		// Passes the run and stop row counts, 2 and 4, which must agree with getRunRowCount,
		// getStopRowCount and the sizes of the matching code, label and flag lists.
		super(2, 4);
		encoderPpr = null;
		encoderType = null;
		proportionGain = null;
		integralGain = null;
		encCntrllimit = null;
		encLossDetect = null;

		// Both flag maps are set after the base constructor has run, and each is filled locally
		// before being stored.
		initRunAccessMap();
		initStopAccessMap();
	}

	public AdcGsEncoderWriteData(int driveType) {
		super(driveType, 2, 4);
		encoderPpr = null;
		encoderType = null;
		proportionGain = null;
		integralGain = null;
		encCntrllimit = null;
		encLossDetect = null;

		initRunAccessMap();
		initStopAccessMap();
	}

	@Override
	protected final int getRunRowCount() {
		return 2;
	}

	@Override
	protected final int getStopRowCount() {
		return 4;
	}

	public AdcDataOperand getProportionGainWTag() {
		return getRunOperandAt(0);
	}

	public AdcDataOperand getIntegralGainWTag() {
		return getRunOperandAt(1);
	}

	public AdcDataOperand getEncoderPprWTag() {
		return getStopOperandAt(0);
	}

	public AdcDataOperand getEncoderTypeWTag() {
		return getStopOperandAt(1);
	}

	public AdcDataOperand getEncCntrllimitWTag() {
		return getStopOperandAt(2);
	}

	public AdcDataOperand getEncLossDetectWTag() {
		return getStopOperandAt(3);
	}

	/**
	 * Keys 0 and 1 are run row indices matching getRunOperandAt positions, so key 0 is the
	 * proportional gain, P10.02.
	 */
	private void initRunAccessMap() {
		HashMap<Integer, boolean[]> driveFlags = new HashMap<>();
		driveFlags.put(0, new boolean[] { false, false, true });
		driveFlags.put(1, new boolean[] { false, false, true });
		this.runDriveFlags = driveFlags; // do this assignment last
	}

	@SuppressWarnings("rawtypes")
	public Vector getRunParamValues() {
		Vector data = new Vector();
		data.add("P10.02");
		data.add("P10.03");

		return data;
	}

	@SuppressWarnings("rawtypes")
	public Vector getRunItemValues() {
		Vector data = new Vector();
		data.add("Proportional Gain");
		data.add("Integral Gain");

		return data;
	}

	/**
	 * Keys 0 to 3 are stop row indices, not parameter numbers; for example, key 2 is the speed
	 * limit row, P10.04.
	 */
	private void initStopAccessMap() {
		HashMap<Integer, boolean[]> driveFlags = new HashMap<>();
		driveFlags.put(0, new boolean[] { false, false, true });
		driveFlags.put(1, new boolean[] { false, false, true });
		driveFlags.put(2, new boolean[] { false, false, true });
		driveFlags.put(3, new boolean[] { false, false, true });
		this.stopDriveFlags = driveFlags; // do this assignment last
	}

	@SuppressWarnings("rawtypes")
	public Vector getStopParamValues() {
		Vector data = new Vector();
		data.add("P10.00");
		data.add("P10.01");
		data.add("P10.04");
		data.add("P10.05");

		return data;
	}

	@SuppressWarnings("rawtypes")
	public Vector getStopItemValues() {
		Vector data = new Vector();
		data.add("Encoder Pulse Per Revolution");
		data.add("Encoder Type Input");
		data.add("Speed Control Output Speed Limit");
		data.add("Encoder Loss Detection");

		return data;
	}

	// DO NOT MODIFY ANY OF THE CODE ABOVE!!!

	public void setEncoderPprWTag(AdcDataOperand anIndex) {
		setStopOperandAt(0, anIndex);
	}

	public void setEncoderTypeWTag(AdcDataOperand anIndex) {
		setStopOperandAt(1, anIndex);
	}

	public void setProportionGainWTag(AdcDataOperand anIndex) {
		setRunOperandAt(0, anIndex);
	}

	public void setIntegralGainWTag(AdcDataOperand anIndex) {
		setRunOperandAt(1, anIndex);
	}

	public void setEncCntrllimitWTag(AdcDataOperand anIndex) {
		setStopOperandAt(2, anIndex);
	}

	public void setEncLossDetectWTag(AdcDataOperand anIndex) {
		setStopOperandAt(3, anIndex);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getDataOperands() {
		// Six entries: the two run operands, then the four stop operands in stop row order, so
		// this order differs from the P10 numbering.
		List tags = new ArrayList();
		tags.add(getProportionGainWTag());
		tags.add(getIntegralGainWTag());
		tags.add(getEncoderPprWTag());
		tags.add(getEncoderTypeWTag());
		tags.add(getEncCntrllimitWTag());
		tags.add(getEncLossDetectWTag());
		return tags;
	}

	/**
	 * Builds a new instance for the same drive type and lets copy fill it.
	 */
	public Object clone() {
		return copy(new AdcGsEncoderWriteData(getDriveType()));
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcGsEncoderWriteData) {
			AdcGsEncoderWriteData newObj = (AdcGsEncoderWriteData) obj;
			// Null operands stay null, and the others are deep-copied by clone before the base
			// class copy runs on the same object and supplies the return value.
			newObj.encoderPpr = (AdcDataOperand) (encoderPpr != null ? encoderPpr.clone() : null);
			newObj.encoderType = (AdcDataOperand) (encoderType != null ? encoderType.clone() : null);
			newObj.proportionGain = (AdcDataOperand) (proportionGain != null ? proportionGain.clone() : null);
			newObj.integralGain = (AdcDataOperand) (integralGain != null ? integralGain.clone() : null);
			newObj.encCntrllimit = (AdcDataOperand) (encCntrllimit != null ? encCntrllimit.clone() : null);
			newObj.encLossDetect = (AdcDataOperand) (encLossDetect != null ? encLossDetect.clone() : null);
		}
		return super.copy(obj);
	}

}
