/*
 * Describes motor read parameters as five base-class rows (voltage, amps, base frequency, base RPM
 * and max RPM), lined up by row with codes P0.00 to P0.04, their labels, the driveFlags arrays and
 * getDataOperands. Three more operands (auto detection, resistance and no-load current) live only
 * in private fields of this class and are read and written directly. Those three are left out of
 * getDataOperands and are not set by copy, so a clone starts with them null.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsMotorReadData extends AdcAbstractGSParameterGroup {
	private AdcDataOperand voltage = null;
	private AdcDataOperand amps = null;
	private AdcDataOperand baseFrequency = null;
	private AdcDataOperand baseRpm = null;
	private AdcDataOperand maxRpm = null;
	private AdcDataOperand autoDetection = null;
	private AdcDataOperand resistence = null;
	private AdcDataOperand noLoadCurrent = null;

	public AdcGsMotorReadData() {
		// The row count 5 must match getRowCount and the five entries in each parallel list.
		super(5);
		initAccessMap();
	}

	public AdcGsMotorReadData(int driveType) {
		super(driveType, 5);
		initAccessMap();
	}

	@Override
	protected final int getRowCount() {
		return 5;
	}

	public AdcDataOperand getVoltageRTag() {
		return getOperandAt(0);
	}

	public AdcDataOperand getAmpsRTag() {
		return getOperandAt(1);
	}

	public AdcDataOperand getBaseFrequencyRTag() {
		return getOperandAt(2);
	}

	public AdcDataOperand getBaseRpmRTag() {
		return getOperandAt(3);
	}

	public AdcDataOperand getMaxRpmRTag() {
		return getOperandAt(4);
	}

	public AdcDataOperand getAutoDetectionRTag() {
		// Not backed by a row, so no code, label or flag entry exists for this operand.
		return autoDetection;
	}

	public AdcDataOperand getResistenceRTag() {
		return resistence;
	}

	public AdcDataOperand getNoLoadCurrentRTag() {
		return noLoadCurrent;
	}

	private void initAccessMap() {
		// All five rows get all three flags set, and the map is completed before it is stored.
		HashMap<Integer, boolean[]> driveFlags = new HashMap<>();
		driveFlags.put(0, new boolean[] { true, true, true });
		driveFlags.put(1, new boolean[] { true, true, true });
		driveFlags.put(2, new boolean[] { true, true, true });
		driveFlags.put(3, new boolean[] { true, true, true });
		driveFlags.put(4, new boolean[] { true, true, true });
		this.driveFlags = driveFlags; // do this assignment last
	}

	@SuppressWarnings("rawtypes")
	public Vector getParamValues() {
		Vector data = new Vector();
		data.add("P0.00");
		data.add("P0.01");
		data.add("P0.02");
		data.add("P0.03");
		data.add("P0.04");

		return data;
	}

	@SuppressWarnings("rawtypes")
	public Vector getItemValues() {
		Vector data = new Vector();
		data.add("Motor Nameplate Voltage");
		data.add("Motor Nameplate Amps");
		data.add("Motor Base Frequency");
		data.add("Motor Base RPM");
		data.add("Motor Max RPM");

		return data;
	}

	// DO NOT MODIFY ANY OF THE CODE ABOVE!!!

	public void setVoltageRTag(AdcDataOperand anIndex) {
		setOperandAt(0, anIndex);
	}

	public void setAmpsRTag(AdcDataOperand anIndex) {
		setOperandAt(1, anIndex);
	}

	public void setBaseFrequencyRTag(AdcDataOperand anIndex) {
		setOperandAt(2, anIndex);
	}

	public void setBaseRpmRTag(AdcDataOperand anIndex) {
		setOperandAt(3, anIndex);
	}

	public void setMaxRpmRTag(AdcDataOperand anIndex) {
		setOperandAt(4, anIndex);
	}

	public void setAutoDetectionRTag(AdcDataOperand anIndex) {
		autoDetection = anIndex;
	}

	public void setResistenceRTag(AdcDataOperand anIndex) {
		resistence = anIndex;
	}

	public void setNoLoadCurrentRTag(AdcDataOperand anIndex) {
		noLoadCurrent = anIndex;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public List getDataOperands() {
		// Index i here corresponds to code i of getParamValues; for example, index 2 is base
		// frequency, P0.02.
		List tags = new ArrayList();
		tags.add(getVoltageRTag());
		tags.add(getAmpsRTag());
		tags.add(getBaseFrequencyRTag());
		tags.add(getBaseRpmRTag());
		tags.add(getMaxRpmRTag());
		return tags;
	}

	public Object clone() {
		return copy(new AdcGsMotorReadData(getDriveType()));
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcGsMotorReadData) {
			AdcGsMotorReadData newObj = (AdcGsMotorReadData) obj;

			// Each non-null field is deep-copied by clone, then the base class copy runs on the
			// same object and supplies the return value.
			newObj.voltage = (AdcDataOperand) (voltage != null ? voltage.clone() : null);
			newObj.amps = (AdcDataOperand) (amps != null ? amps.clone() : null);
			newObj.baseFrequency = (AdcDataOperand) (baseFrequency != null ? baseFrequency.clone() : null);
			newObj.baseRpm = (AdcDataOperand) (baseRpm != null ? baseRpm.clone() : null);
			newObj.maxRpm = (AdcDataOperand) (maxRpm != null ? maxRpm.clone() : null);
		}
		return super.copy(obj);
	}

}
