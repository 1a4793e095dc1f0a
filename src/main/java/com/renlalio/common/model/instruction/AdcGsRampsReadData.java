/*
 * Models a read-side group of 21 ramp, skip-frequency and DC-injection parameters, each stored in
 * an inherited operand slot through getOperandAt and setOperandAt. A row index i links the named
 * getter and setter, entry i of getParamValues and getItemValues, and key i of the flag map that
 * initAccessMap assigns to the inherited driveFlags field. getDataOperands returns all 21 slots in
 * row order. clone creates a new instance with the same drive type, then copy fills in clones of
 * the private fields and defers to the base class.
 */
package com.renlalio.common.model.instruction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public class AdcGsRampsReadData extends AdcAbstractGSParameterGroup
{

	private AdcDataOperand stopMethodsTag = null;

	private AdcDataOperand accelTime1Tag = null;

	private AdcDataOperand decelTime1Tag = null;

	private AdcDataOperand accelSCurveTag = null;

	private AdcDataOperand decelSCurveTag = null;

	private AdcDataOperand accelTime2Tag = null;

	private AdcDataOperand decelTime2Tag = null;

	private AdcDataOperand decelTime2SelTag = null;

	private AdcDataOperand accelTransTag = null;

	private AdcDataOperand decelTransTag = null;

	private AdcDataOperand skipFrequency1Tag = null;

	private AdcDataOperand skipFrequency2Tag = null;

	private AdcDataOperand skipFrequency3Tag = null;

	private AdcDataOperand skipFrequency4Tag = null;

	private AdcDataOperand skipFrequency5Tag = null;

	private AdcDataOperand skipFreqBandTag = null;

	private AdcDataOperand dcInjectionAmperageTag = null;

	private AdcDataOperand dcInjectionVoltageTag = null;

	private AdcDataOperand dcInjectionStartSecTag = null;

	private AdcDataOperand dcInjectionStopSecTag = null;

	private AdcDataOperand dcInjectionStartHzTag = null;

	/**
	 * Matches the 21 passed to both super constructors and the 21 entries in initAccessMap,
	 * getParamValues and getItemValues. All four must change together to keep the pairing by row
	 * index intact.
	 */
	@Override
	protected final int getRowCount()
	{
		return 21;
	}

	/**
	 * Both constructors call initAccessMap after super, because the flag map goes into the
	 * inherited driveFlags field and is not a constructor argument.
	 */
	public AdcGsRampsReadData()
	{
		super(21);

		initAccessMap();
	}
	
	/**
	 * Passes the drive type to the base class. clone relies on this constructor, with
	 * getDriveType(), to give the copy the same drive type.
	 */
	public AdcGsRampsReadData(int  _driveType)
	{
		super(_driveType, 21);

		initAccessMap();
	}
	
	/**
	 * Assigns a fresh map to driveFlags, replacing any earlier one. It has one three-flag array
	 * for each row 0–20. Rows 13 and 14 (skip freq 4 and 5) set only the third flag. Row 16 (DC
	 * injection current level) clears only the first. Row 17 (DC injection voltage level) sets
	 * only the first. Every other row sets all three.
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
		driveFlags.put(13, new boolean[] { false, false, true });
		driveFlags.put(14, new boolean[] { false, false, true });
		driveFlags.put(15, new boolean[] { true, true, true });
		driveFlags.put(16, new boolean[] { false, true, true });
		driveFlags.put(17, new boolean[] { true, false, false });
		driveFlags.put(18, new boolean[] { true, true, true });
		driveFlags.put(19, new boolean[] { true, true, true });
		driveFlags.put(20, new boolean[] { true, true, true });

		this.driveFlags = driveFlags;
	}

	/**
	 * Codes run P1.00–P1.14 for rows 0–14, then jump to P1.17. So row 15 (skip freq band) is P1.17
	 * and the last row, index 20, is P1.22.
	 */
	@Override
	public Vector getParamValues()
	{
		Vector v = new Vector();

		v.add("P1.00");
		v.add("P1.01");
		v.add("P1.02");
		v.add("P1.03");
		v.add("P1.04");
		v.add("P1.05");
		v.add("P1.06");
		v.add("P1.07");
		v.add("P1.08");
		v.add("P1.09");
		v.add("P1.10");
		v.add("P1.11");
		v.add("P1.12");
		v.add("P1.13");
		v.add("P1.14");
		v.add("P1.17");
		v.add("P1.18");
		v.add("P1.19");
		v.add("P1.20");
		v.add("P1.21");
		v.add("P1.22");

		return v;
	}

	/**
	 * Labels follow the same row order as the codes. For example, index 7 is the method to use the
	 * 2nd accel/decel, which getDecelTime2SelRTag reads from slot 7.
	 */
	@Override
	public Vector getItemValues()
	{
		Vector v = new Vector();

		v.add("Stop Methods");
		v.add("Accel Time 1");
		v.add("Decel Time 1");
		v.add("Accel S-Curve");
		v.add("Decel S-Curve");
		v.add("Accel Time 2");
		v.add("Decel Time 2");
		v.add("Method to Use 2nd Accel/Decel");
		v.add("Accel 1 to 2 Freq Transition");
		v.add("Decel 1 to 2 Freq Transition");
		v.add("Skip Freq 1");
		v.add("Skip Freq 2");
		v.add("Skip Freq 3");
		v.add("Skip Freq 4");
		v.add("Skip Freq 5");
		v.add("Skip Freq Band");
		v.add("DC Injection Current Level");
		v.add("DC Injection Voltage Level");
		v.add("DC Injection During Startup");
		v.add("DC Injection During Stopping");
		v.add("Start Point For DC Injection");

		return v;
	}

	/**
	 * Each getter reads a fixed slot whose number is the row index, not the digits of the
	 * parameter code. For example, getSkipFreqBandRTag reads slot 15, whose code is P1.17.
	 */
	public AdcDataOperand getStopMethodsRTag()
	{
		return getOperandAt(0);
	}

	public AdcDataOperand getAccelTime1RTag()
	{
		return getOperandAt(1);
	}

	public AdcDataOperand getDecelTime1RTag()
	{
		return getOperandAt(2);
	}

	public AdcDataOperand getAccelSCurveRTag()
	{
		return getOperandAt(3);
	}

	public AdcDataOperand getDecelSCurveRTag()
	{
		return getOperandAt(4);
	}

	public AdcDataOperand getAccelTime2RTag()
	{
		return getOperandAt(5);
	}

	public AdcDataOperand getDecelTime2RTag()
	{
		return getOperandAt(6);
	}

	public AdcDataOperand getDecelTime2SelRTag()
	{
		return getOperandAt(7);
	}

	public AdcDataOperand getAccelTransRTag()
	{
		return getOperandAt(8);
	}

	public AdcDataOperand getDecelTransRTag()
	{
		return getOperandAt(9);
	}

	public AdcDataOperand getSkipFrequency1RTag()
	{
		return getOperandAt(10);
	}

	public AdcDataOperand getSkipFrequency2RTag()
	{
		return getOperandAt(11);
	}

	public AdcDataOperand getSkipFrequency3RTag()
	{
		return getOperandAt(12);
	}

	public AdcDataOperand getSkipFrequency4RTag()
	{
		return getOperandAt(13);
	}

	public AdcDataOperand getSkipFrequency5RTag()
	{
		return getOperandAt(14);
	}

	public AdcDataOperand getSkipFreqBandRTag()
	{
		return getOperandAt(15);
	}

	public AdcDataOperand getDcInjAmperageRTag()
	{
		return getOperandAt(16);
	}

	public AdcDataOperand getDcInjVoltageRTag()
	{
		return getOperandAt(17);
	}

	public AdcDataOperand getDcInjStartSecRTag()
	{
		return getOperandAt(18);
	}

	public AdcDataOperand getDcInjStopSecRTag()
	{
		return getOperandAt(19);
	}

	public AdcDataOperand getDcInjStartHzRTag()
	{
		return getOperandAt(20);
	}

	/**
	 * Each setter writes the slot its matching getter reads, so the value is what that getter and
	 * the same position of getDataOperands return afterwards.
	 */
	public void setStopMethodsRTag(AdcDataOperand stopMethodsTag)
	{
		setOperandAt(0, stopMethodsTag);
	}

	public void setAccelTime1RTag(AdcDataOperand accelTime1Tag)
	{
		setOperandAt(1, accelTime1Tag);
	}

	public void setDecelTime1RTag(AdcDataOperand decelTime1Tag)
	{
		setOperandAt(2, decelTime1Tag);
	}

	public void setAccelSCurveRTag(AdcDataOperand accelSCurveTag)
	{
		setOperandAt(3, accelSCurveTag);
	}

	public void setDecelSCurveRTag(AdcDataOperand decelSCurveTag)
	{
		setOperandAt(4, decelSCurveTag);
	}

	public void setAccelTime2RTag(AdcDataOperand accelTime2Tag)
	{
		setOperandAt(5, accelTime2Tag);
	}

	public void setDecelTime2RTag(AdcDataOperand decelTime2Tag)
	{
		setOperandAt(6, decelTime2Tag);
	}

	public void setDecelTime2SelRTag(AdcDataOperand decelTime2SelTag)
	{
		setOperandAt(7, decelTime2SelTag);
	}

	public void setAccelTransRTag(AdcDataOperand accelTransTag)
	{
		setOperandAt(8, accelTransTag);
	}

	public void setDecelTransRTag(AdcDataOperand decelTransTag)
	{
		setOperandAt(9, decelTransTag);
	}

	public void setSkipFrequency1RTag(AdcDataOperand skipFrequency1Tag)
	{
		setOperandAt(10, skipFrequency1Tag);
	}

	public void setSkipFrequency2RTag(AdcDataOperand skipFrequency2Tag)
	{
		setOperandAt(11, skipFrequency2Tag);
	}

	public void setSkipFrequency3RTag(AdcDataOperand skipFrequency3Tag)
	{
		setOperandAt(12, skipFrequency3Tag);
	}

	public void setSkipFrequency4RTag(AdcDataOperand skipFrequency4Tag)
	{
		setOperandAt(13, skipFrequency4Tag);
	}

	public void setSkipFrequency5RTag(AdcDataOperand skipFrequency5Tag)
	{
		setOperandAt(14, skipFrequency5Tag);
	}

	public void setSkipFreqBandRTag(AdcDataOperand skipFreqBandTag)
	{
		setOperandAt(15, skipFreqBandTag);
	}

	public void setDcInjAmperageRTag(AdcDataOperand dcInjectionAmperageTag)
	{
		setOperandAt(16, dcInjectionAmperageTag);
	}

	public void setDcInjVoltageRTag(AdcDataOperand dcInjectionVoltageTag)
	{
		setOperandAt(17, dcInjectionVoltageTag);
	}

	public void setDcInjStartSecRTag(AdcDataOperand dcInjectionStartSecTag)
	{
		setOperandAt(18, dcInjectionStartSecTag);
	}

	public void setDcInjStopSecRTag(AdcDataOperand dcInjectionStopSecTag)
	{
		setOperandAt(19, dcInjectionStopSecTag);
	}

	public void setDcInjStartHzRTag(AdcDataOperand dcInjectionStartHzTag)
	{
		setOperandAt(20, dcInjectionStartHzTag);
	}

	/**
	 * Builds a new list on each call with 21 entries, one per slot in row order. Adding to or
	 * removing from the returned list does not change the group's slots.
	 */
	@Override
	public List getDataOperands()
	{
		List v = new ArrayList();

		v.add(getStopMethodsRTag());

		v.add(getAccelTime1RTag());

		v.add(getDecelTime1RTag());

		v.add(getAccelSCurveRTag());

		v.add(getDecelSCurveRTag());

		v.add(getAccelTime2RTag());

		v.add(getDecelTime2RTag());

		v.add(getDecelTime2SelRTag());

		v.add(getAccelTransRTag());

		v.add(getDecelTransRTag());

		v.add(getSkipFrequency1RTag());

		v.add(getSkipFrequency2RTag());

		v.add(getSkipFrequency3RTag());

		v.add(getSkipFrequency4RTag());

		v.add(getSkipFrequency5RTag());

		v.add(getSkipFreqBandRTag());

		v.add(getDcInjAmperageRTag());

		v.add(getDcInjVoltageRTag());

		v.add(getDcInjStartSecRTag());

		v.add(getDcInjStopSecRTag());

		v.add(getDcInjStartHzRTag());

		return v;
	}

	/**
	 * The new instance gets its own drive type and driveFlags map from its constructor before copy
	 * runs.
	 */
	@Override
	public Object clone()
	{
		Object obj = new AdcGsRampsReadData(getDriveType());
		return copy(obj);
	}

	/**
	 * If the target is this class, each field assigned below gets a clone of this object's field,
	 * or null when that field is null, so the target holds its own clones rather than shared
	 * references. For any other target type, this step is skipped.
	 */
	@Override
	public Object copy(Object obj)
	{
		if (obj instanceof AdcGsRampsReadData)
		{
			AdcGsRampsReadData group = (AdcGsRampsReadData) obj;

			group.stopMethodsTag = (AdcDataOperand) (stopMethodsTag != null
					? stopMethodsTag.clone()
					: null);

			group.accelTime1Tag = (AdcDataOperand) (accelTime1Tag != null
					? accelTime1Tag.clone()
					: null);

			group.decelTime1Tag = (AdcDataOperand) (decelTime1Tag != null
					? decelTime1Tag.clone()
					: null);

			group.accelSCurveTag = (AdcDataOperand) (accelSCurveTag != null
					? accelSCurveTag.clone()
					: null);

			group.decelSCurveTag = (AdcDataOperand) (decelSCurveTag != null
					? decelSCurveTag.clone()
					: null);

			group.accelTime2Tag = (AdcDataOperand) (accelTime2Tag != null
					? accelTime2Tag.clone()
					: null);

			group.decelTime2Tag = (AdcDataOperand) (decelTime2Tag != null
					? decelTime2Tag.clone()
					: null);

			group.decelTime2SelTag = (AdcDataOperand) (decelTime2SelTag != null
					? decelTime2SelTag.clone()
					: null);

			group.accelTransTag = (AdcDataOperand) (accelTransTag != null
					? accelTransTag.clone()
					: null);

			group.decelTransTag = (AdcDataOperand) (decelTransTag != null
					? decelTransTag.clone()
					: null);

			group.skipFrequency1Tag = (AdcDataOperand) (skipFrequency1Tag != null
					? skipFrequency1Tag.clone()
					: null);

			group.skipFrequency2Tag = (AdcDataOperand) (skipFrequency2Tag != null
					? skipFrequency2Tag.clone()
					: null);

			group.skipFrequency3Tag = (AdcDataOperand) (skipFrequency3Tag != null
					? skipFrequency3Tag.clone()
					: null);

			group.skipFrequency4Tag = (AdcDataOperand) (skipFrequency4Tag != null
					? skipFrequency4Tag.clone()
					: null);

			group.skipFrequency5Tag = (AdcDataOperand) (skipFrequency5Tag != null
					? skipFrequency5Tag.clone()
					: null);

			group.skipFreqBandTag = (AdcDataOperand) (skipFreqBandTag != null
					? skipFreqBandTag.clone()
					: null);

			group.dcInjectionAmperageTag = (AdcDataOperand) (dcInjectionAmperageTag != null
					? dcInjectionAmperageTag.clone()
					: null);

			group.dcInjectionVoltageTag = (AdcDataOperand) (dcInjectionVoltageTag != null
					? dcInjectionVoltageTag.clone()
					: null);

			group.dcInjectionStartSecTag = (AdcDataOperand) (dcInjectionStartSecTag != null
					? dcInjectionStartSecTag.clone()
					: null);

			group.dcInjectionStopSecTag = (AdcDataOperand) (dcInjectionStopSecTag != null
					? dcInjectionStopSecTag.clone()
					: null);

			group.dcInjectionStartHzTag = (AdcDataOperand) (dcInjectionStartHzTag != null
					? dcInjectionStartHzTag.clone()
					: null);
		}

		// The base class copy runs after the fields above, and its result is what both copy and
		// clone return.
		return super.copy(obj);
	}
}
