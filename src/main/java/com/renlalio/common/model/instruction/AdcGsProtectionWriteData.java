/*
 * Models one group of 19 writable drive parameters and six extra fault-record operands on top of
 * the abstract GS parameter group. Rows 0–18 live in inherited operand slots, reached through
 * getOperandAt and setOperandAt. A row index i links the slot, the named getter and setter, entry
 * i of getParamValues and getItemValues, and key i of the flag map that initAccessMap stores in
 * the inherited driveFlags field. getDataOperands returns the 19 slot operands followed by the six
 * fault records. clone builds a fresh instance with the same drive type, then copy fills in cloned
 * fields and hands off to the base class.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsProtectionWriteData extends AdcAbstractGSParameterGroup
{
	private AdcDataOperand thermalOverloadTag = null;

	private AdcDataOperand autoRestartFaultTag = null;

	private AdcDataOperand momentaryPowerLossTag = null;

	private AdcDataOperand reverseInhibitTag = null;

	private AdcDataOperand autoVoltageRegTag = null;

	private AdcDataOperand overVoltProtectTag = null;

	private AdcDataOperand autoAccelDecelTag = null;

	private AdcDataOperand overTorqDetModeTag = null;

	private AdcDataOperand overTorqDetLevelTag = null;

	private AdcDataOperand overTorqDetTimeTag = null;

	/**
	 * This operand has no slot. Only setOvAmpPrevAccWTag writes this field, getOvAmpPrevAccWTag
	 * reads it, and getDataOperands does not include it.
	 */
	private AdcDataOperand overCurrentPrevAccTag = null;

	private AdcDataOperand overCurrentPrevOperTag = null;

	private AdcDataOperand maxPowerLossSecTag = null;

	private AdcDataOperand baseBlockSecTag = null;

	private AdcDataOperand speedSearchAmpPctTag = null;

	private AdcDataOperand upperLimitOutFreqTag = null;

	private AdcDataOperand lowerLimitOutFreqTag = null;

	private AdcDataOperand overVoltProtectLevelTag = null;

	private AdcDataOperand brakingVoltLevelTag = null;
	
	private AdcDataOperand startUpLineLockoutTag = null;
	
	/**
	 * The six fault-record operands live only in fields, outside the 19 slots. getRowCount,
	 * getParamValues, getItemValues and initAccessMap do not count them. Callers reach them
	 * through their own getters and the last six positions of getDataOperands.
	 */
	private AdcDataOperand faultRecord1Tag = null;
	
	private AdcDataOperand faultRecord2Tag = null;

	private AdcDataOperand faultRecord3Tag = null;

	private AdcDataOperand faultRecord4Tag = null;

	private AdcDataOperand faultRecord5Tag = null;

	private AdcDataOperand faultRecord6Tag = null;   

	/**
	 * Matches the 19 passed to both super constructors and the 19 entries built by initAccessMap,
	 * getParamValues and getItemValues. Changing one count without the others breaks the pairing
	 * by row index.
	 */
	@Override
	protected final int getRowCount()
	{
		return 19;
	}

	/**
	 * Both constructors call initAccessMap after the super call, because the flag map is assigned
	 * to the inherited driveFlags field rather than handed to super.
	 */
	public AdcGsProtectionWriteData()
	{
		super(19);

		initAccessMap();
	}
	
	/**
	 * Passes the drive type to the base class. clone uses this constructor with getDriveType(), so
	 * a copy keeps the source's drive type.
	 */
	public AdcGsProtectionWriteData(int _driveType)
	{
		super(_driveType, 19);

		initAccessMap();
	}

	/**
	 * Each row getter reads a fixed slot, and the slot number equals the row's position in
	 * getParamValues and getItemValues. For example, slot 0 is P6.00, the electronic thermal
	 * overload relay row.
	 */
	public AdcDataOperand getThermalOloadWTag()
	{
		return getOperandAt(0);
	}

	public AdcDataOperand getAutoRestartFltWTag()
	{
		return getOperandAt(1);
	}

	public AdcDataOperand getMomPowerLossWTag()
	{
		return getOperandAt(2);
	}

	public AdcDataOperand getReverseInhibitWTag()
	{
		return getOperandAt(3);
	}

	public AdcDataOperand getAutoVoltageRegWTag()
	{
		return getOperandAt(4);
	}

	public AdcDataOperand getOvVoltProtectWTag()
	{
		return getOperandAt(5);
	}

	public AdcDataOperand getAutoAccelDecelWTag()
	{
		return getOperandAt(6);
	}

	public AdcDataOperand getOvTorqDetModeWTag()
	{
		return getOperandAt(7);
	}

	public AdcDataOperand getOvTorqDetLevWTag()
	{
		return getOperandAt(8);
	}

	public AdcDataOperand getOvTorqDetTimeWTag()
	{
		return getOperandAt(9);
	}

	/**
	 * Reads the private field instead of a slot. Because this operand takes no slot, the next
	 * getter reads slot 10 rather than 11.
	 */
	public AdcDataOperand getOvAmpPrevAccWTag()
	{
		return overCurrentPrevAccTag;
	}

	/**
	 * Slot 10 pairs with code P6.11 and the over-current stall prevention during operation label,
	 * because the code list jumps from P6.09 straight to P6.11.
	 */
	public AdcDataOperand getOvAmpPrevOperWTag()
	{
		return getOperandAt(10);
	}

	public AdcDataOperand getMaxPwrLossSecWTag()
	{
		return getOperandAt(11);
	}

	public AdcDataOperand getBaseBlockSecWTag()
	{
		return getOperandAt(12);
	}

	public AdcDataOperand getSpdSearchAmpPctWTag()
	{
		return getOperandAt(13);
	}

	public AdcDataOperand getUpLimOutFreqWTag()
	{
		return getOperandAt(14);
	}

	public AdcDataOperand getLowLimOutFreqWTag()
	{
		return getOperandAt(15);
	}

	public AdcDataOperand getOvVoltProtectLevelWTag()
	{
		return getOperandAt(16);
	}

	public AdcDataOperand getBrakingVoltLevelWTag()
	{
		return getOperandAt(17);
	}

	public AdcDataOperand getStartUpLineLockoutWTag()
	{
		return getOperandAt(18);
	}

	/**
	 * The fault-record getters return the field references directly. Each is null until its setter
	 * has been called.
	 */
	public AdcDataOperand getFaultRecord1WTag()
	{
		return faultRecord1Tag;
	}

	public AdcDataOperand getFaultRecord2WTag()
	{
		return faultRecord2Tag;
	}

	public AdcDataOperand getFaultRecord3WTag()
	{
		return faultRecord3Tag;
	}

	public AdcDataOperand getFaultRecord4WTag()
	{
		return faultRecord4Tag;
	}

	public AdcDataOperand getFaultRecord5WTag()
	{
		return faultRecord5Tag;
	}

	public AdcDataOperand getFaultRecord6WTag()
	{
		return faultRecord6Tag;
	}

	/**
	 * Builds a map from row index to a three-element flag array for rows 0–18 and assigns it to
	 * the inherited driveFlags field, replacing any earlier map. Rows 0–15 set all three flags.
	 * Rows 16 and 17 (over-volt stall prevent level, braking voltage level) set only the third.
	 * Row 18 (start-up line lockout) clears only the first.
	 */
	private void initAccessMap()
	{
		HashMap<Integer, boolean[]> driveFlags = new HashMap<Integer, boolean[]>();

		driveFlags.put(0, new boolean[] { true, true, true });
		driveFlags.put(1, new boolean[] { true, true, true });
		driveFlags.put(2, new boolean[] { true, true, true });
		driveFlags.put(3, new boolean[] { true, true, true });
		driveFlags.put(4, new boolean[] { true, true, true });
		driveFlags.put(5, new boolean[] { true, true, true });
		driveFlags.put(6, new boolean[] { true, true, true });
		driveFlags.put(7, new boolean[] { true, true, true });
		driveFlags.put(8, new boolean[] { true, true, true });
		driveFlags.put(9, new boolean[] { true, true, true });
		driveFlags.put(10, new boolean[] { true, true, true });
		driveFlags.put(11, new boolean[] { true, true, true });
		driveFlags.put(12, new boolean[] { true, true, true });
		driveFlags.put(13, new boolean[] { true, true, true });
		driveFlags.put(14, new boolean[] { true, true, true });
		driveFlags.put(15, new boolean[] { true, true, true });
		driveFlags.put(16, new boolean[] { false, false, true });
		driveFlags.put(17, new boolean[] { false, false, true });
		driveFlags.put(18, new boolean[] { false, true, true });

		this.driveFlags = driveFlags;
	}
	
	/**
	 * Parameter codes in slot order, one per row. P6.10 and P6.19–P6.29 are not listed, so the
	 * last row, index 18, carries P6.30.
	 */
	@Override
	public Vector getParamValues()
	{
		Vector v = new Vector();

		v.add("P6.00");
		v.add("P6.01");
		v.add("P6.02");
		v.add("P6.03");
		v.add("P6.04");
		v.add("P6.05");
		v.add("P6.06");
		v.add("P6.07");
		v.add("P6.08");
		v.add("P6.09");
		v.add("P6.11");
		v.add("P6.12");
		v.add("P6.13");
		v.add("P6.14");
		v.add("P6.15");
		v.add("P6.16");
		v.add("P6.17");
		v.add("P6.18");
		v.add("P6.30");

		return v;
	}

	/**
	 * Display labels in the same order as getParamValues, so entry i names the code at entry i.
	 * For example, entry 16 is the over-volt stall prevent level for P6.17.
	 */
	@Override
	public Vector getItemValues()
	{
		Vector v = new Vector();

		v.add("Electronic Thermal Overload Relay");
		v.add("Auto Restart After Fault");
		v.add("Momentary Power Loss");
		v.add("Reverse Operation Inhibit");
		v.add("Auto Voltage Regulation");
		v.add("Over-Voltage Stall Prevention");
		v.add("Auto Adjustable Accel/Decel");
		v.add("Over-Torque Detection Mode");
		v.add("Over-Torque Detection Level");
		v.add("Over-Torque Detection Time");
		v.add("Over-current Stall Prevention During Operation");
		v.add("Max. Allowable Power Loss Time");
		v.add("Base Block Time For Speed Search");
		v.add("Max. Speed Search Current Level");
		v.add("Upper Limit of Output Frequency");
		v.add("Lower Limit of Output Frequency");
		v.add("Over-volt Stall Prevent Level");
		v.add("Braking Voltage Level");
		v.add("Start-up Line Lockout");

		return v;
	}

	/**
	 * Each row setter writes the same slot its getter reads. A value set here is what
	 * getThermalOloadWTag and position 0 of getDataOperands return afterwards.
	 */
	public void setThermalOloadWTag(AdcDataOperand thermalOverloadTag)
	{
		setOperandAt(0, thermalOverloadTag);
	}

	public void setAutoRestartFltWTag(AdcDataOperand autoRestartFaultTag)
	{
		setOperandAt(1, autoRestartFaultTag);
	}

	public void setMomPowerLossWTag(AdcDataOperand momentaryPowerLossTag)
	{
		setOperandAt(2, momentaryPowerLossTag);
	}

	public void setReverseInhibitWTag(AdcDataOperand reverseInhibitTag)
	{
		setOperandAt(3, reverseInhibitTag);
	}

	public void setAutoVoltageRegWTag(AdcDataOperand autoVoltageRegTag)
	{
		setOperandAt(4, autoVoltageRegTag);
	}

	public void setOvVoltProtectWTag(AdcDataOperand overVoltProtectTag)
	{
		setOperandAt(5, overVoltProtectTag);
	}

	public void setAutoAccelDecelWTag(AdcDataOperand autoAccelDecelTag)
	{
		setOperandAt(6, autoAccelDecelTag);
	}

	public void setOvTorqDetModeWTag(AdcDataOperand overTorqDetModeTag)
	{
		setOperandAt(7, overTorqDetModeTag);
	}

	public void setOvTorqDetLevWTag(AdcDataOperand overTorqDetLevelTag)
	{
		setOperandAt(8, overTorqDetLevelTag);
	}

	public void setOvTorqDetTimeWTag(AdcDataOperand overTorqDetTimeTag)
	{
		setOperandAt(9, overTorqDetTimeTag);
	}

	/**
	 * Stores only into the private field and touches no slot. setOvAmpPrevOperWTag, not this
	 * method, writes slot 10.
	 */
	public void setOvAmpPrevAccWTag(AdcDataOperand overCurrentPrevAccTag)
	{
		this.overCurrentPrevAccTag = overCurrentPrevAccTag;
	}

	public void setOvAmpPrevOperWTag(AdcDataOperand overCurrentPrevOperTag)
	{
		setOperandAt(10, overCurrentPrevOperTag);
	}

	public void setMaxPwrLossSecWTag(AdcDataOperand maxPowerLossSecTag)
	{
		setOperandAt(11, maxPowerLossSecTag);
	}

	public void setBaseBlockSecWTag(AdcDataOperand baseBlockSecTag)
	{
		setOperandAt(12, baseBlockSecTag);
	}

	public void setSpdSearchAmpPctWTag(AdcDataOperand speedSearchAmpPctTag)
	{
		setOperandAt(13, speedSearchAmpPctTag);
	}

	public void setUpLimOutFreqWTag(AdcDataOperand upperLimitOutFreqTag)
	{
		setOperandAt(14, upperLimitOutFreqTag);
	}

	public void setLowLimOutFreqWTag(AdcDataOperand lowerLimitOutFreqTag)
	{
		setOperandAt(15, lowerLimitOutFreqTag);
	}

	public void setOvVoltProtectLevelWTag(AdcDataOperand overVoltProtectLevelTag)
	{
		setOperandAt(16, overVoltProtectLevelTag);
	}

	public void setBrakingVoltLevelWTag(AdcDataOperand brakingVoltLevelTag)
	{
		setOperandAt(17, brakingVoltLevelTag);
	}

	public void setStartUpLineLockoutWTag(AdcDataOperand startUpLineLockoutTag)
	{
		setOperandAt(18, startUpLineLockoutTag);
	}

	/**
	 * The fault-record setters store the given reference as is, without cloning. Later changes to
	 * the passed operand therefore show through the getters.
	 */
	public void setFaultRecord1WTag(AdcDataOperand faultRecord1Tag)
	{
		this.faultRecord1Tag = faultRecord1Tag;
	}

	public void setFaultRecord2WTag(AdcDataOperand faultRecord2Tag)
	{
		this.faultRecord2Tag = faultRecord2Tag;
	}

	public void setFaultRecord3WTag(AdcDataOperand faultRecord3Tag)
	{
		this.faultRecord3Tag = faultRecord3Tag;
	}

	public void setFaultRecord4WTag(AdcDataOperand faultRecord4Tag)
	{
		this.faultRecord4Tag = faultRecord4Tag;
	}

	public void setFaultRecord5WTag(AdcDataOperand faultRecord5Tag)
	{
		this.faultRecord5Tag = faultRecord5Tag;
	}

	public void setFaultRecord6WTag(AdcDataOperand faultRecord6Tag)
	{
		this.faultRecord6Tag = faultRecord6Tag;
	}
	
	/**
	 * Returns a new list of 25 entries. Positions 0–18 come from the slot getters in row order,
	 * and positions 19–24 are fault records 1–6. A fault record that was never set is added as
	 * null, which ArrayList accepts, so the list length does not depend on which records are set.
	 */
	@Override
	public List getDataOperands()
	{
		List v = new ArrayList();

		v.add(getThermalOloadWTag());

		v.add(getAutoRestartFltWTag());

		v.add(getMomPowerLossWTag());

		v.add(getReverseInhibitWTag());

		v.add(getAutoVoltageRegWTag());

		v.add(getOvVoltProtectWTag());

		v.add(getAutoAccelDecelWTag());

		v.add(getOvTorqDetModeWTag());

		v.add(getOvTorqDetLevWTag());

		v.add(getOvTorqDetTimeWTag());

		v.add(getOvAmpPrevOperWTag());

		v.add(getMaxPwrLossSecWTag());

		v.add(getBaseBlockSecWTag());

		v.add(getSpdSearchAmpPctWTag());

		v.add(getUpLimOutFreqWTag());

		v.add(getLowLimOutFreqWTag());

		v.add(getOvVoltProtectLevelWTag());

		v.add(getBrakingVoltLevelWTag());

		v.add(getStartUpLineLockoutWTag());
		
		v.add(faultRecord1Tag);
		v.add(faultRecord2Tag);
		v.add(faultRecord3Tag);
		v.add(faultRecord4Tag);
		v.add(faultRecord5Tag);
		v.add(faultRecord6Tag);

		return v;
	}

	/**
	 * The new instance runs its constructor first, so it already has its own drive type and
	 * driveFlags map before copy fills in operands.
	 */
	@Override
	public Object clone()
	{
		Object obj = new AdcGsProtectionWriteData(getDriveType());
		return copy(obj);
	}

	/**
	 * If the target is this class, each field assigned below gets a clone of this object's field,
	 * or null when this object's field is null. The target therefore holds fresh clones, not
	 * shared references, for those fields. For any other target type, this step is skipped and the
	 * base class copy runs directly.
	 */
	@Override
	public Object copy(Object obj)
	{
		if (obj instanceof AdcGsProtectionWriteData)
		{
			AdcGsProtectionWriteData group = (AdcGsProtectionWriteData) obj;

			group.thermalOverloadTag = (AdcDataOperand) (thermalOverloadTag
					!= null ? thermalOverloadTag.clone()
					: null);

			group.autoRestartFaultTag = (AdcDataOperand) (autoRestartFaultTag
					!= null ? autoRestartFaultTag.clone()
					: null);

			group.momentaryPowerLossTag = (AdcDataOperand) (momentaryPowerLossTag
					!= null ? momentaryPowerLossTag.clone()
					: null);

			group.reverseInhibitTag = (AdcDataOperand) (reverseInhibitTag
					!= null ? reverseInhibitTag.clone()
					: null);

			group.autoVoltageRegTag = (AdcDataOperand) (autoVoltageRegTag
					!= null ? autoVoltageRegTag.clone()
					: null);

			group.overVoltProtectTag = (AdcDataOperand) (overVoltProtectTag
					!= null ? overVoltProtectTag.clone()
					: null);

			group.autoAccelDecelTag = (AdcDataOperand) (autoAccelDecelTag
					!= null ? autoAccelDecelTag.clone()
					: null);

			group.overTorqDetModeTag = (AdcDataOperand) (overTorqDetModeTag
					!= null ? overTorqDetModeTag.clone()
					: null);

			group.overTorqDetLevelTag = (AdcDataOperand) (overTorqDetLevelTag
					!= null ? overTorqDetLevelTag.clone()
					: null);

			group.overTorqDetTimeTag = (AdcDataOperand) (overTorqDetTimeTag
					!= null ? overTorqDetTimeTag.clone()
					: null);

			group.overCurrentPrevOperTag = (AdcDataOperand) (overCurrentPrevOperTag
					!= null ? overCurrentPrevOperTag.clone()
					: null);

			group.maxPowerLossSecTag = (AdcDataOperand) (maxPowerLossSecTag
					!= null ? maxPowerLossSecTag.clone()
					: null);

			group.baseBlockSecTag = (AdcDataOperand) (baseBlockSecTag
					!= null ? baseBlockSecTag.clone()
					: null);

			group.speedSearchAmpPctTag = (AdcDataOperand) (speedSearchAmpPctTag
					!= null ? speedSearchAmpPctTag.clone()
					: null);

			group.upperLimitOutFreqTag = (AdcDataOperand) (upperLimitOutFreqTag
					!= null ? upperLimitOutFreqTag.clone()
					: null);

			group.lowerLimitOutFreqTag = (AdcDataOperand) (lowerLimitOutFreqTag
					!= null ? lowerLimitOutFreqTag.clone()
					: null);

			group.overVoltProtectLevelTag = (AdcDataOperand) (overVoltProtectLevelTag
					!= null ? overVoltProtectLevelTag.clone()
					: null);

			group.brakingVoltLevelTag = (AdcDataOperand) (brakingVoltLevelTag
					!= null ? brakingVoltLevelTag.clone()
					: null);

			group.startUpLineLockoutTag = (AdcDataOperand) (startUpLineLockoutTag
					!= null ? startUpLineLockoutTag.clone()
					: null);

			group.faultRecord1Tag = (AdcDataOperand) (faultRecord1Tag
					!= null ? faultRecord1Tag.clone()
					: null);

			group.faultRecord2Tag = (AdcDataOperand) (faultRecord2Tag
					!= null ? faultRecord2Tag.clone()
					: null);

			group.faultRecord3Tag = (AdcDataOperand) (faultRecord3Tag
					!= null ? faultRecord3Tag.clone()
					: null);

			group.faultRecord4Tag = (AdcDataOperand) (faultRecord4Tag
					!= null ? faultRecord4Tag.clone()
					: null);

			group.faultRecord5Tag = (AdcDataOperand) (faultRecord5Tag
					!= null ? faultRecord5Tag.clone()
					: null);

			group.faultRecord6Tag = (AdcDataOperand) (faultRecord6Tag
					!= null ? faultRecord6Tag.clone()
					: null);
		}

		// Runs the base class copy last and returns its result. clone passes that result back to
		// its caller.
		return super.copy(obj);
	}
}
