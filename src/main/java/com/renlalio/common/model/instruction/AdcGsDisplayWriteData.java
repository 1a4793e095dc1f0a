/*
 * Describes a three-row group of display write parameters, with each row an operand held by the
 * base class and reached through getOperandAt and setOperandAt. The row index ties the pieces
 * together: rows 0, 1 and 2 line up with the codes from getParamValues, the labels from
 * getItemValues, the flag arrays in driveFlags and the order of getDataOperands. clone builds a
 * new instance of the same drive type and hands it to copy, which finishes through the base class
 * copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsDisplayWriteData extends AdcAbstractGSParameterGroup {

	private AdcDataOperand userDefinedDisplayFunction = null;
	private AdcDataOperand frequencyScaleFactor = null;
	private AdcDataOperand backlightTimer = null;

	public AdcGsDisplayWriteData() {
		// The 3 passed to the base class must agree with getRowCount and with the three entries in
		// every parallel list below, so adding a row means changing all of them together.
		super(3);
		initAccessMap();
	}

	public AdcGsDisplayWriteData(int driveType) {
		super(driveType, 3);
		initAccessMap();
	}

	@Override
	protected final int getRowCount() {
		return 3;
	}

	public AdcDataOperand getUserDefinedDisplayFunctionWTag() {
		return getOperandAt(0);
	}

	public AdcDataOperand getFrequencyScaleFactorWTag() {
		return getOperandAt(1);
	}

	public AdcDataOperand getBacklightTimerWTag() {
		return getOperandAt(2);
	}

	private void initAccessMap() {
		// The map is filled locally and only then stored, so the field never holds a partly built
		// map.
		HashMap<Integer, boolean[]> driveFlags = new HashMap<>();
		driveFlags.put(0, new boolean[] { true, true, true });
		driveFlags.put(1, new boolean[] { true, true, true });
		// Row 2 has only its third flag set, unlike rows 0 and 1, which have all three set.
		driveFlags.put(2, new boolean[] { false, false, true });
		this.driveFlags = driveFlags; // do this assignment last
	}

	@SuppressWarnings("rawtypes")
	public Vector getParamValues() {
		Vector data = new Vector();

		data.add("P8.00");
		data.add("P8.01");
		data.add("P8.02");

		return data;
	}

	@SuppressWarnings("rawtypes")
	public Vector getItemValues() {
		Vector data = new Vector();

		data.add("User Defined Display Function");
		data.add("Freq Scale Factor");
		data.add("Backlight Timer");

		return data;
	}

	// DO NOT MODIFY ANY OF THE CODE ABOVE!!!

	public void setUserDefinedDisplayFunctionWTag(AdcDataOperand anIndex) {
		setOperandAt(0, anIndex);
	}

	public void setFrequencyScaleFactorWTag(AdcDataOperand anIndex) {
		setOperandAt(1, anIndex);
	}

	public void setBacklightTimerWTag(AdcDataOperand anIndex) {
		setOperandAt(2, anIndex);
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getDataOperands() {
		List tags = new ArrayList();
		tags.add(getUserDefinedDisplayFunctionWTag());
		tags.add(getFrequencyScaleFactorWTag());
		tags.add(getBacklightTimerWTag());
		return tags;
	}

	public Object clone() {
		return copy(new AdcGsDisplayWriteData(getDriveType()));
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcGsDisplayWriteData) {
			AdcGsDisplayWriteData newObj = (AdcGsDisplayWriteData) obj;

			// Each non-null private operand is deep-copied by clone, and a null one stays null,
			// before the base class copy runs on the same object.
			newObj.userDefinedDisplayFunction = (AdcDataOperand) (userDefinedDisplayFunction != null ? userDefinedDisplayFunction.clone() : null);
			newObj.frequencyScaleFactor = (AdcDataOperand) (frequencyScaleFactor != null ? frequencyScaleFactor.clone() : null);
			newObj.backlightTimer = (AdcDataOperand) (backlightTimer != null ? backlightTimer.clone() : null);
		}
		return super.copy(obj);
	}
}
