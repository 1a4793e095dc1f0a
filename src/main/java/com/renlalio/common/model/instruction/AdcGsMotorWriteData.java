/*
 * Describes motor write parameters as four base-class rows: voltage, amps, base RPM and max RPM.
 * These are matched by row to codes P0.00, P0.01, P0.03 and P0.04, their labels, the driveFlags
 * arrays and getDataOperands. Base frequency, auto detection, resistance and no-load current are
 * held only in private fields and are read or set directly. clone makes an instance of the same
 * drive type and passes it to copy.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsMotorWriteData extends AdcAbstractGSParameterGroup {
	private AdcDataOperand voltage = null;
	private AdcDataOperand amps = null;
	private AdcDataOperand baseFrequency = null;
	private AdcDataOperand baseRpm = null;
	private AdcDataOperand maxRpm = null;
	private AdcDataOperand autoDetection = null;
	private AdcDataOperand resistence = null;
	private AdcDataOperand noLoadCurrent = null;

	public AdcGsMotorWriteData() {
		// The row count 4 must match getRowCount and the four-entry code, label and flag lists.
		super(4);
		initAccessMap();
	}

	public AdcGsMotorWriteData(int driveType) {
		super(driveType, 4);
		initAccessMap();
	}

	@Override
	protected final int getRowCount() {
		return 4;
	}

	public AdcDataOperand getVoltageWTag() {
		return getOperandAt(0);
	}

	public AdcDataOperand getAmpsWTag() {
		return getOperandAt(1);
	}

	public AdcDataOperand getBaseFrequencyWTag() {
		// Comes from a field rather than a row, so row 2 is base RPM and code P0.02 is absent from
		// the lists.
		return baseFrequency;
	}

	public AdcDataOperand getBaseRpmWTag() {
		return getOperandAt(2);
	}

	public AdcDataOperand getMaxRpmWTag() {
		return getOperandAt(3);
	}

	public AdcDataOperand getAutoDetectionWTag() {
		return autoDetection;
	}

	public AdcDataOperand getResistenceWTag() {
		return resistence;
	}

	public AdcDataOperand getNoLoadCurrentWTag() {
		return noLoadCurrent;
	}

	private void initAccessMap() {
		// Every row gets all three flags set, and the map is filled before being stored.
		HashMap<Integer, boolean[]> driveFlags = new HashMap<>();
		driveFlags.put(0, new boolean[] { true, true, true });
		driveFlags.put(1, new boolean[] { true, true, true });
		driveFlags.put(2, new boolean[] { true, true, true });
		driveFlags.put(3, new boolean[] { true, true, true });
		this.driveFlags = driveFlags; // do this assignment last
	}

	@SuppressWarnings("rawtypes")
	public Vector getParamValues() {
		Vector data = new Vector();
		data.add("P0.00");
		data.add("P0.01");
		// Row 2's code is P0.03, because base frequency, P0.02, has no row.
		data.add("P0.03");
		data.add("P0.04");

		return data;
	}

	@SuppressWarnings("rawtypes")
	public Vector getItemValues() {
		Vector data = new Vector();
		data.add("Motor Nameplate Voltage");
		data.add("Motor Nameplate Amps");
		data.add("Motor Base RPM");
		data.add("Motor Max RPM");

		return data;
	}

	// DO NOT MODIFY ANY OF THE CODE ABOVE!!!

	public void setVoltageWTag(AdcDataOperand anIndex) {
		setOperandAt(0, anIndex);
	}

	public void setAmpsWTag(AdcDataOperand anIndex) {
		setOperandAt(1, anIndex);
	}

	public void setBaseFrequencyWTag(AdcDataOperand anIndex) {
		baseFrequency = anIndex;
	}

	public void setBaseRpmWTag(AdcDataOperand anIndex) {
		setOperandAt(2, anIndex);
	}

	public void setMaxRpmWTag(AdcDataOperand anIndex) {
		setOperandAt(3, anIndex);
	}

	public void setAutoDetectionWTag(AdcDataOperand anIndex) {
		autoDetection = anIndex;
	}

	public void setResistenceWTag(AdcDataOperand anIndex) {
		resistence = anIndex;
	}

	public void setNoLoadCurrentWTag(AdcDataOperand anIndex) {
		noLoadCurrent = anIndex;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	public List getDataOperands() {
		// Four row operands in row order; base frequency and the other field-only operands are not
		// listed.
		List tags = new ArrayList();
		tags.add(getVoltageWTag());
		tags.add(getAmpsWTag());
		tags.add(getBaseRpmWTag());
		tags.add(getMaxRpmWTag());
		return tags;
	}

	public Object clone() {
		return copy(new AdcGsMotorWriteData(getDriveType()));
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcGsMotorWriteData) {
			AdcGsMotorWriteData newObj = (AdcGsMotorWriteData) obj;

			// Non-null fields are deep-copied by clone. baseFrequency, autoDetection, resistence
			// and noLoadCurrent are not set here, so a clone has them null.
			newObj.voltage = (AdcDataOperand) (voltage != null ? voltage.clone() : null);
			newObj.amps = (AdcDataOperand) (amps != null ? amps.clone() : null);
			newObj.baseRpm = (AdcDataOperand) (baseRpm != null ? baseRpm.clone() : null);
			newObj.maxRpm = (AdcDataOperand) (maxRpm != null ? maxRpm.clone() : null);
		}
		return super.copy(obj);
	}

}
