/*
 * Holds the motion setup of one pulse output channel on top of the base channel setup: timing,
 * backlash values, start and maximum rates with their on-error choices, limit and home input
 * selections, and passive limit enable flags with their operands. Most members are plain get/set
 * pairs that store and return values unchanged. The named constructor records the name as this
 * class's own default and also passes it to setChannelName, and getDefaultChannelName prefers that
 * default over the base result. getDataOperands extends the base operand list with the four
 * passive limit operands, so callers collecting a channel's operands receive those as well.
 */
package com.renlalio.common.model.plc.hsio;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.util.ArrayList;
import java.util.List;

/**
 * Setup of one pulse output channel: direction setup time, backlash compensation, rate limits and
 * what to do when a move exceeds them (0 use the maximum, 1 stop the move), limit and home inputs,
 * and the passive (software) limits.
 */
public class AdcHsOutputChannelSetup extends AdcHsChannelSetup
{
	/**
	 * Empty means no name was given, and getDefaultChannelName then falls back to the base
	 * "HS_CHAN".
	 */
	private String defaultName = "";
	/**
	 * Starts at 2; it is an int, unlike the double rates below, and cannot hold a fraction.
	 */
	private int dirSetupTime = 2;
	/**
	 * The compensation flag is a primitive boolean and cannot be null, unlike the boxed Boolean
	 * passive limit enables below.
	 */
	private boolean backlashCompOption = false;
	private double backlashCompensation = 0.0;
	private double backlashVelocity = 0.0;
	private int initBacklashDir = 0;
	/**
	 * The rates start at 0.0 and no setter compares them, so a start rate above the maximum rate
	 * is kept as given.
	 */
	private double startPulseRate = 0.0;
	private double maxPulseRate = 0.0;
	private double maxAccelRate = 0.0;
	private double maxDecelRate = 0.0;
	private double maxJerkRate = 0.0;
	/**
	 * The four on-error fields accept any int; nothing restricts them to the two codes listed for
	 * the class.
	 */
	private int maxPulseOnError = 0;
	private int maxAccelOnError = 0;
	private int maxDecelOnError = 0;
	private int maxJerkOnError = 0;
	/**
	 * Limit and home inputs are int selections that start at 0; nothing checks that the positive
	 * and negative inputs differ.
	 */
	private int positiveLimitInput = 0;
	private int negativeLimitInput = 0;
	private int positiveHomeInput = 0;
	private int negativeHomeInput = 0;
	/**
	 * This field is boxed, so its setter accepts null and the getter then returns null; unboxing
	 * that null into a boolean throws NullPointerException.
	 */
	private Boolean positivePassiveLimitEnable = Boolean.FALSE;
	/**
	 * The passive limit and status operands stay null until they are set.
	 */
	private AdcDataOperand positivePassiveLimit = null;
	private AdcDataOperand positivePassiveLimitStatus = null;
	private Boolean negativePassiveLimitEnable = Boolean.FALSE;
	private AdcDataOperand negativePassiveLimit = null;
	private AdcDataOperand negativePassiveLimitStatus = null;

	public AdcHsOutputChannelSetup() {
		super();
	}

	public AdcHsOutputChannelSetup(String name)
	{
		// The no-argument constructor runs first, so the field initializers, including defaultName
		// = "", have already run; the assignment below then replaces that empty default.
		this();

		// Expects a non-null name, since getDefaultChannelName calls isEmpty on this field.
		this.defaultName = name;
		// The same string is also passed to the base as the channel name.
		setChannelName(name);
	}

	public int getDirSetupTime()
	{
		return this.dirSetupTime;
	}

	public boolean getBacklashCompOption()
	{
		return this.backlashCompOption;
	}

	public double getBacklashCompensation()
	{
		return this.backlashCompensation;
	}

	public double getBacklashVelocity()
	{
		return this.backlashVelocity;
	}

	public int getInitBacklashDir()
	{
		return this.initBacklashDir;
	}

	public double getStartPulseRate()
	{
		return this.startPulseRate;
	}

	public double getMaxPulseRate()
	{
		return this.maxPulseRate;
	}

	public double getMaxAccelRate()
	{
		return this.maxAccelRate;
	}

	public double getMaxDecelRate()
	{
		return this.maxDecelRate;
	}

	public double getMaxJerkRate()
	{
		return this.maxJerkRate;
	}

	public int getMaxPulseOnError()
	{
		return this.maxPulseOnError;
	}

	public int getMaxAccelOnError()
	{
		return this.maxAccelOnError;
	}

	public int getMaxDecelOnError()
	{
		return this.maxDecelOnError;
	}

	public int getMaxJerkOnError()
	{
		return this.maxJerkOnError;
	}

	public int getPositiveLimitInput()
	{
		return this.positiveLimitInput;
	}

	public int getNegativeLimitInput()
	{
		return this.negativeLimitInput;
	}

	public int getPositiveHomeInput()
	{
		return this.positiveHomeInput;
	}

	public int getNegativeHomeInput()
	{
		return this.negativeHomeInput;
	}

	public Boolean getPositivePassiveLimitEnable()
	{
		return this.positivePassiveLimitEnable;
	}

	public AdcDataOperand getPositivePassiveLimit()
	{
		return this.positivePassiveLimit;
	}

	public AdcDataOperand getPositivePassiveLimitStatus()
	{
		return this.positivePassiveLimitStatus;
	}

	public Boolean getNegativePassiveLimitEnable()
	{
		return this.negativePassiveLimitEnable;
	}

	public AdcDataOperand getNegativePassiveLimit()
	{
		return this.negativePassiveLimit;
	}

	public AdcDataOperand getNegativePassiveLimitStatus()
	{
		return this.negativePassiveLimitStatus;
	}

	public void setDirSetupTime(int dirSetupTime)
	{
		this.dirSetupTime = dirSetupTime;
	}

	public void setBacklashCompOption(boolean backlashCompOption)
	{
		this.backlashCompOption = backlashCompOption;
	}

	public void setBacklashCompensation(double backlashCompensation)
	{
		this.backlashCompensation = backlashCompensation;
	}

	public void setBacklashVelocity(double backlashVelocity)
	{
		this.backlashVelocity = backlashVelocity;
	}

	public void setInitBacklashDir(int initBacklashDir)
	{
		this.initBacklashDir = initBacklashDir;
	}

	public void setStartPulseRate(double startPulseRate)
	{
		this.startPulseRate = startPulseRate;
	}

	public void setMaxPulseRate(double maxPulseRate)
	{
		this.maxPulseRate = maxPulseRate;
	}

	public void setMaxAccelRate(double maxAccelRate)
	{
		this.maxAccelRate = maxAccelRate;
	}

	public void setMaxDecelRate(double maxDecelRate)
	{
		this.maxDecelRate = maxDecelRate;
	}

	public void setMaxJerkRate(double maxJerkRate)
	{
		this.maxJerkRate = maxJerkRate;
	}

	public void setMaxPulseOnError(int maxPulseOnError)
	{
		this.maxPulseOnError = maxPulseOnError;
	}

	public void setMaxAccelOnError(int maxAccelOnError)
	{
		this.maxAccelOnError = maxAccelOnError;
	}

	public void setMaxDecelOnError(int maxDecelOnError)
	{
		this.maxDecelOnError = maxDecelOnError;
	}

	public void setMaxJerkOnError(int maxJerkOnError)
	{
		this.maxJerkOnError = maxJerkOnError;
	}

	public void setPositiveLimitInput(int positiveLimitInput)
	{
		this.positiveLimitInput = positiveLimitInput;
	}

	public void setNegativeLimitInput(int negativeLimitInput)
	{
		this.negativeLimitInput = negativeLimitInput;
	}

	public void setPositiveHomeInput(int positiveHomeInput)
	{
		this.positiveHomeInput = positiveHomeInput;
	}

	public void setNegativeHomeInput(int negativeHomeInput)
	{
		this.negativeHomeInput = negativeHomeInput;
	}

	public void setPositivePassiveLimitEnable(Boolean positivePassiveLimitEnable)
	{
		this.positivePassiveLimitEnable = positivePassiveLimitEnable;
	}

	public void setPositivePassiveLimit(AdcDataOperand positivePassiveLimit)
	{
		this.positivePassiveLimit = positivePassiveLimit;
	}

	public void setPositivePassiveLimitStatus(AdcDataOperand positivePassiveLimitStatus)
	{
		this.positivePassiveLimitStatus = positivePassiveLimitStatus;
	}

	public void setNegativePassiveLimitEnable(Boolean negativePassiveLimitEnable)
	{
		this.negativePassiveLimitEnable = negativePassiveLimitEnable;
	}

	public void setNegativePassiveLimit(AdcDataOperand negativePassiveLimit)
	{
		this.negativePassiveLimit = negativePassiveLimit;
	}

	public void setNegativePassiveLimitStatus(AdcDataOperand negativePassiveLimitStatus)
	{
		this.negativePassiveLimitStatus = negativePassiveLimitStatus;
	}

	@Override
	public String getDefaultChannelName()
	{
		// A name given to the constructor wins here: new AdcHsOutputChannelSetup("Y0") returns
		// "Y0", while an object from the no-argument constructor keeps "" and gets the base
		// result.
		if(!this.defaultName.isEmpty()) {
			return this.defaultName;
		}

		return super.getDefaultChannelName();
	}

	/**
	 * The four passive limit operands follow the base operands, with nulls kept.
	 */
	@Override
	public List getDataOperands()
	{
		// Casts the base result to ArrayList and appends to that same list rather than to a copy,
		// so it relies on the base returning a modifiable ArrayList.
		ArrayList list = (ArrayList) super.getDataOperands();

		// The order is fixed: with three base operands the result has seven, with the positive
		// limit, positive status, negative limit and negative status at indexes 3 to 6.
		list.add(this.positivePassiveLimit);
		list.add(this.positivePassiveLimitStatus);
		list.add(this.negativePassiveLimit);
		list.add(this.negativePassiveLimitStatus);

		return list;
	}
}
