/*
 * Stores the setup of one high-speed channel: its position and time units, rollover settings and
 * the data operands that carry its feedback. Unit choices are kept as int ordinals of the nested
 * enums. getPosUnitName, getPulsesPerUnit, getTimeUnitName and getSecondsPerUnit turn those
 * ordinals back into a name or a scale factor. getDataOperands gathers the feedback operands,
 * getTags pulls their tags, and setLocation derives the channel name from getDefaultChannelName.
 * Subclasses override getDataOperands and getDefaultChannelName to add their own operands and base
 * name.
 */
package com.renlalio.common.model.plc.hsio;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.Copyable;

public class AdcHsChannelSetup implements Copyable
{
	/**
	 * getName returns the given label when there is one, so Pulse reads "pulses", while Standard
	 * and Custom fall back to their constant names.
	 */
	public enum PosUnitType {
		Pulse(0, "pulses"), Standard, Custom;
		private String name = null;
		PosUnitType() {}
		PosUnitType(int val, String n) {
			this.name = n;
		}
		final public String getName() {
			return ((this.name == null)?super.toString():this.name);
		}
	};
	public enum StandardPosUnit {
		inch("in"), foot("ft"), revolution("rev");
		private String name = null;
		StandardPosUnit(String n) {
			this.name = n;
		}
		final public String getName() {
			return this.name;
		}
	};

	public enum TimeUnitType {
		Standard, Custom;
	};
	/**
	 * Each constant carries its length in seconds (1, 60 and 3600), which getSecondsPerUnit
	 * returns.
	 */
	public enum StandardTimeUnit {
		second("sec",1), minute("min",60), hour("hr",3600);
		private String name = null;
		private int seconds = 1;
		StandardTimeUnit(String n, int val) {
			this.name = n;
			this.seconds = val;
		}
		final public String getName() {
			return this.name;
		}
		final public int getSeconds(){
			return this.seconds;
		}
	};

	private String channelName;
	/**
	 * The unit fields hold enum ordinals rather than enum values, so reordering the enum constants
	 * would change the meaning of stored ints.
	 */
	private int posUnitType = PosUnitType.Pulse.ordinal();
	private int standardPosUnit = StandardPosUnit.inch.ordinal();
	private float pulsesPerStandardUnit = 1f;
	private String customPosUnitName;
	private float pulsesPerCustomUnit = 1f;
	private int timeUnitType = TimeUnitType.Standard.ordinal();
	private int standardTimeUnit = StandardTimeUnit.second.ordinal();
	private String customTimeUnitName;
	private float secsPerCustomUnit = 1f;
	private int scalingPosition;
	private int rotationConvention;
	private boolean rolloverOption;
	private double rolloverPosition;

	/**
	 * Feedback operands start null and stay null until set; getDataOperands passes them on as they
	 * are.
	 */
	private AdcDataOperand	currPosFeedback = null;
	private AdcDataOperand 	currVelFeedback = null;
	private AdcDataOperand 	channelStatusFeedback = null;
	private AdcDataOperand 	channelModulo = null;

	public AdcHsChannelSetup()
	{
		this.scalingPosition = 0;
		this.rotationConvention = 0;
		this.rolloverOption = false;
		this.rolloverPosition = 0.0;
	}

	public String getChannelName()
	{
		return (this.channelName);
	}

	public int getPosUnitType()
	{
		return (this.posUnitType);
	}

	public int getStandardPosUnit()
	{
		return (this.standardPosUnit);
	}

	public float getPulsesPerStandardUnit()
	{
		return (this.pulsesPerStandardUnit);
	}

	public String getCustomPosUnitName()
	{
		return (this.customPosUnitName);
	}

	public float getPulsesPerCustomUnit()
	{
		return (this.pulsesPerCustomUnit);
	}

	public int getTimeUnitType()
	{
		return (this.timeUnitType);
	}

	public int getStandardTimeUnit()
	{
		return (this.standardTimeUnit);
	}

	public String getCustomTimeUnitName()
	{
		return (this.customTimeUnitName);
	}

	public float getSecsPerCustomUnit()
	{
		return (this.secsPerCustomUnit);
	}

	/**
	 * The pulse train config accessors read and write the scalingPosition field, which toString
	 * prints under that name.
	 */
	public int getPulseTrainConfig()
	{
		return (this.scalingPosition);
	}

	public int getRotationConvention()
	{
		return (this.rotationConvention);
	}

	public boolean getRolloverOption()
	{
		return (this.rolloverOption);
	}

	public double getRolloverPosition()
	{
		return (this.rolloverPosition);
	}

	public AdcDataOperand getCurrPosFeedback()
	{
		return (this.currPosFeedback);
	}

	public AdcDataOperand getCurrVelFeedback()
	{
		return (this.currVelFeedback);
	}

	public AdcDataOperand getChannelStatusFeedback()
	{
		return (this.channelStatusFeedback);
	}

	public AdcDataOperand getChannelModulo()
	{
		return this.channelModulo;
	}

	public AdcDataOperand getCapturedReg()
	{
		return null;
	}

	public AdcDataOperand getCurrSegment()
	{
		return null;
	}

	public AdcDataOperand getCurrMoveStatus()
	{
		return null;
	}

	public AdcDataOperand getPositiveLimitStatus()
	{
		return null;
	}

	public AdcDataOperand getNegativeLimitStatus()
	{
		return null;
	}

	public AdcDataOperand getPositiveHomeStatus()
	{
		return null;
	}

	public AdcDataOperand getNegativeHomeStatus()
	{
		return null;
	}

	public void setChannelName(String name)
	{
		this.channelName = name;
	}

	public void setPosUnitType(int type)
	{
		this.posUnitType = type;
	}

	public void setStandardPosUnit(int stdUnit)
	{
		this.standardPosUnit = stdUnit;
	}

	public void setPulsesPerStandardUnit(float pulseCnt)
	{
		this.pulsesPerStandardUnit = pulseCnt;
	}

	public void setCustomPosUnitName(String name)
	{
		this.customPosUnitName = name;
	}

	public void setPulsesPerCustomUnit(float pulseCnt)
	{
		this.pulsesPerCustomUnit = pulseCnt;
	}

	public void setTimeUnitType(int type)
	{
		this.timeUnitType = type;
	}

	public void setStandardTimeUnit(int stdUnit)
	{
		this.standardTimeUnit = stdUnit;
	}

	public void setCustomTimeUnitName(String name)
	{
		this.customTimeUnitName = name;
	}

	public void setSecsPerCustomUnit(float secs)
	{
		this.secsPerCustomUnit = secs;
	}

	public void setPulseTrainConfig(int pos)
	{
		this.scalingPosition = pos;
	}

	public void setRotationConvention(int rot)
	{
		this.rotationConvention = rot;
	}

	public void setRolloverOption(boolean option)
	{
		this.rolloverOption = option;
	}

	public void setRolloverPosition(double position)
	{
		this.rolloverPosition = position;
	}

	public void setCurrPosFeedback(AdcDataOperand fb)
	{
		this.currPosFeedback = fb;
	}

	public void setCurrVelFeedback(AdcDataOperand fb)
	{
		this.currVelFeedback = fb;
	}

	public void setChannelStatusFeedback(AdcDataOperand fb)
	{
		this.channelStatusFeedback = fb;
	}

	public void setChannelModulo(AdcDataOperand fb)
	{
		this.channelModulo = fb;
	}

	/**
	 * A posUnitType other than Pulse or Custom takes the standard branch, which indexes
	 * StandardPosUnit by standardPosUnit. An ordinal outside 0 to 2 throws
	 * ArrayIndexOutOfBoundsException. The Custom branch returns null if no custom name was set.
	 */
	public String getPosUnitName()
	{
		// Get the name of the position unit.
		if (posUnitType == PosUnitType.Pulse.ordinal()) {
			return PosUnitType.Pulse.getName();
		} else if (posUnitType == PosUnitType.Custom.ordinal()) {
			return customPosUnitName;
		} else {
			return StandardPosUnit.values()[standardPosUnit].getName();
		}
	}

	/**
	 * Pulse units give 1 whatever the stored counts are. For example, Standard with
	 * pulsesPerStandardUnit 400 gives 400.
	 */
	public float getPulsesPerUnit() {
		// Get the pulses per unit (PPU).
		if (posUnitType == PosUnitType.Pulse.ordinal()) {
			return 1f;
		} else if (posUnitType == PosUnitType.Custom.ordinal()) {
			return pulsesPerCustomUnit;
		} else {
			return pulsesPerStandardUnit;
		}
	}

	/**
	 * Any timeUnitType other than Custom takes the standard branch, where standardTimeUnit must be
	 * 0 to 2 or the array lookup throws.
	 */
	public String getTimeUnitName()
	{
		// Get the name of the time unit.
		if (timeUnitType == TimeUnitType.Custom.ordinal()) {
			return customTimeUnitName;
		} else {
			return StandardTimeUnit.values()[standardTimeUnit].getName();
		}
	}

	/**
	 * The standard branch widens the enum's int seconds to float, e.g. standardTimeUnit 2 (hour)
	 * gives 3600.0.
	 */
	public float getSecondsPerUnit() {
		// Get the number of seconds per time unit.
		if (timeUnitType == TimeUnitType.Custom.ordinal()) {
			return secsPerCustomUnit;
		} else {
			return StandardTimeUnit.values()[standardTimeUnit].getSeconds();
		}
	}

	public String getDefaultChannelName()
	{
		return "HS_CHAN";
	}

	/**
	 * Always returns four entries in a fixed order, with nulls for unset operands. Subclasses cast
	 * the result to ArrayList and append to it, so this method must keep returning a fresh mutable
	 * ArrayList.
	 */
	public List getDataOperands()
	{
		ArrayList list = new ArrayList();
		list.add(this.currPosFeedback);
		list.add(this.currVelFeedback);
		list.add(this.channelStatusFeedback);
		list.add(this.channelModulo);

		return list;
	}

	/**
	 * Calls the overridable getDataOperands, so a subclass's extra operands are included; null
	 * operands are skipped.
	 */
	public List getTags()
	{
		ArrayList tagList = new ArrayList();
		for(Iterator iter = getDataOperands().iterator(); iter.hasNext(); )
		{
			AdcDataOperand op = (AdcDataOperand) iter.next();
			if(op != null) {
				tagList.add(op.getTag());
			}
		}

		return tagList;
	}

	/**
	 * Prints only the name and the scaling and rollover fields, not the unit settings or the
	 * operands.
	 */
	@Override
	public String toString()
	{
		StringBuffer str = new StringBuffer();
		str.append("channelName=");
		str.append(channelName);
		str.append(", ");
		str.append("scalingPosition=");
		str.append(scalingPosition);
		str.append(", ");
		str.append("rotationConvention=");
		str.append(rotationConvention);
		str.append(", ");
		str.append("rolloverOption=");
		str.append(rolloverOption);
		str.append(", ");
		str.append("rolloverPosition=");
		str.append(rolloverPosition);
		return str.toString();
	}

	/**
	 * With the base default name, rack 0, slot 2 and channel 1 give "HS_CHAN-0.2.1". Because
	 * getDefaultChannelName is overridable, subclasses change the prefix.
	 */
	public void setLocation(int rack, int slot, int channel)
	{
		String channelName = getDefaultChannelName() + "-" + rack + "." + slot + "." + channel;

		setChannelName(channelName);
	}
}
