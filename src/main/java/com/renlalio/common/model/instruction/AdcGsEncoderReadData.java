/*
 * Describes a six-row group of encoder read parameters, kept as operands in the base class and
 * accessed by row index through getOperandAt and setOperandAt. The row order is shared by the
 * accessor pairs, the P10.00 to P10.05 codes, the item labels, the flag arrays in driveFlags and
 * getDataOperands, so row 3 is the integral gain with code P10.03. clone creates a fresh instance
 * for the same drive type and passes it to copy. copy deep-copies this class's private operands
 * before the base class copy runs.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsEncoderReadData extends AdcAbstractGSParameterGroup {
	private AdcDataOperand encoderPpr = null;
	private AdcDataOperand encoderType = null;
	private AdcDataOperand proportionGain = null;
	private AdcDataOperand integralGain = null;
	private AdcDataOperand encCntrllimit = null;
	private AdcDataOperand encLossDetect = null;

	public AdcGsEncoderReadData() {
		// The row count 6 must match getRowCount and the six entries in each parallel list; adding
		// a row means touching all of them together.
		super(6);
		initAccessMap();
	}

	public AdcGsEncoderReadData(int driveType) {
		super(driveType, 6);
		initAccessMap();
	}

	@Override
	protected final int getRowCount() {
		return 6;
	}

	public AdcDataOperand getEncoderPprRTag() {
		return getOperandAt(0);
	}

	public AdcDataOperand getEncoderTypeRTag() {
		return getOperandAt(1);
	}

	public AdcDataOperand getProportionGainRTag() {
		return getOperandAt(2);
	}

	public AdcDataOperand getIntegralGainRTag() {
		return getOperandAt(3);
	}

	public AdcDataOperand getEncCntrllimitRTag() {
		return getOperandAt(4);
	}

	public AdcDataOperand getEncLossDetectRTag() {
		return getOperandAt(5);
	}

	private void initAccessMap() {
		// Every row gets the same flag pattern, with only the third flag set; the map is filled
		// completely before being stored in the field.
		HashMap<Integer, boolean[]> driveFlags = new HashMap<>();
		driveFlags.put(0, new boolean[] { false, false, true });
		driveFlags.put(1, new boolean[] { false, false, true });
		driveFlags.put(2, new boolean[] { false, false, true });
		driveFlags.put(3, new boolean[] { false, false, true });
		driveFlags.put(4, new boolean[] { false, false, true });
		driveFlags.put(5, new boolean[] { false, false, true });
		this.driveFlags = driveFlags; // do this assignment last
	}

	@SuppressWarnings("rawtypes")
	public Vector getParamValues() {
		Vector data = new Vector();
		data.add("P10.00");
		data.add("P10.01");
		data.add("P10.02");
		data.add("P10.03");
		data.add("P10.04");
		data.add("P10.05");

		return data;
	}

	@SuppressWarnings("rawtypes")
	public Vector getItemValues() {
		Vector data = new Vector();
		data.add("Encoder Pulse Per Revolution");
		data.add("Encoder Type Input");
		data.add("Proportional Gain");
		data.add("Integral Gain");
		data.add("Speed Control Output Speed Limit");
		data.add("Encoder Loss Detection");

		return data;
	}

	public void setEncoderPprRTag(AdcDataOperand anIndex) {
		setOperandAt(0, anIndex);
	}

	public void setEncoderTypeRTag(AdcDataOperand anIndex) {
		setOperandAt(1, anIndex);
	}

	public void setProportionGainRTag(AdcDataOperand anIndex) {
		setOperandAt(2, anIndex);
	}

	public void setIntegralGainRTag(AdcDataOperand anIndex) {
		setOperandAt(3, anIndex);
	}

	public void setEncCntrllimitRTag(AdcDataOperand anIndex) {
		setOperandAt(4, anIndex);
	}

	public void setEncLossDetectRTag(AdcDataOperand anIndex) {
		setOperandAt(5, anIndex);
	}

	// DO NOT MODIFY ANY OF THE CODE ABOVE!!!

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getDataOperands() {
		// One entry per row, in row order, so index i of this list is the operand for code i of
		// getParamValues.
		List tags = new ArrayList();

		tags.add(getEncoderPprRTag());
		tags.add(getEncoderTypeRTag());
		tags.add(getProportionGainRTag());
		tags.add(getIntegralGainRTag());
		tags.add(getEncCntrllimitRTag());
		tags.add(getEncLossDetectRTag());
		return tags;
	}

	public Object clone() {
		return copy(new AdcGsEncoderReadData(getDriveType()));
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcGsEncoderReadData) {
			AdcGsEncoderReadData newObj = (AdcGsEncoderReadData) obj;

			// Null operands stay null, and the others are deep-copied by clone.
			newObj.encoderPpr = (AdcDataOperand) (encoderPpr != null ? encoderPpr.clone() : null);
			newObj.encoderType = (AdcDataOperand) (encoderType != null ? encoderType.clone() : null);
			newObj.proportionGain = (AdcDataOperand) (proportionGain != null ? proportionGain.clone() : null);
			newObj.integralGain = (AdcDataOperand) (integralGain != null ? integralGain.clone() : null);
			newObj.encCntrllimit = (AdcDataOperand) (encCntrllimit != null ? encCntrllimit.clone() : null);
			newObj.encLossDetect = (AdcDataOperand) (encLossDetect != null ? encLossDetect.clone() : null);
		}
		// The subclass fields are set first, then the base class copy runs on the same object and
		// its result is returned.
		return super.copy(obj);
	}

}
