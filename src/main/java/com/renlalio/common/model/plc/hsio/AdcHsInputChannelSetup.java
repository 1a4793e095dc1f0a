/*
 * Extends the channel setup with input-specific sampling, reset and inhibit settings and four more
 * data operands. A name passed at construction becomes the default channel name, which setLocation
 * then uses as its prefix. getDataOperands appends the extra operands after the base four, so the
 * inherited getTags sees them as well.
 */
package com.renlalio.common.model.plc.hsio;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.util.ArrayList;
import java.util.List;

public class AdcHsInputChannelSetup extends AdcHsChannelSetup
{
	/**
	 * Stays empty unless the named constructor runs; while it is empty the base "HS_CHAN" prefix
	 * is used.
	 */
	private String defaultName = "";
	private int sampleMode = 0;
	private int samplePeriod = 1;
	private int inhibitInput = 0;
	private boolean useZInputReset = false;
	private boolean useTagReset = false; 
	private boolean useInhibit = false; 
	private AdcDataOperand zInputResetCount = null;
	private AdcDataOperand tagResetCount = null;
	private AdcDataOperand resetTag = null;
	private AdcDataOperand inputCutoffFreq = null;

	public AdcHsInputChannelSetup() {
		super();
	}

	/**
	 * The name must not be null, because getDefaultChannelName calls isEmpty on the stored
	 * default.
	 */
	public AdcHsInputChannelSetup(String name)
	{
		this();

		this.defaultName = name;
		setChannelName(name);
	}

	public int getSampleMode()
	{
		return (this.sampleMode);
	}

	public int getSamplePeriod()
	{
		return (this.samplePeriod);
	}

	public boolean getUseZInputReset()
	{
		return(this.useZInputReset);
	}

	public boolean getUseTagReset()
	{
		return(this.useTagReset);
	}

	public boolean getUseInhibit()
	{
		return (this.useInhibit);
	}

	public int getInhibitInput()
	{
		return (this.inhibitInput);
	}
	
	public AdcDataOperand getZInputResetCount()
	{
		return this.zInputResetCount;
	}

	public AdcDataOperand getTagResetCount()
	{
		return this.tagResetCount;
	}

	public AdcDataOperand getResetTag()
	{
		return this.resetTag;
	}

	public AdcDataOperand getInputCutoffFreq()
	{
		return this.inputCutoffFreq;
	}

	public void setSampleMode(int mode)
	{
		this.sampleMode = mode;
	}

	public void setSamplePeriod(int sampleRate)
	{
		this.samplePeriod = sampleRate;
	}

	public void setUseZInputReset(boolean option)
	{
		this.useZInputReset = option;
	}

	public void setUseTagReset(boolean option)
	{
		this.useTagReset = option;
	}

	public void setUseInhibit(boolean option)
	{
		this.useInhibit = option;
	}

	public void setInhibitInput(int input)
	{
		this.inhibitInput = input;
	}

	public void setZInputResetCount(AdcDataOperand op)
	{
		this.zInputResetCount = op;
	}

	public void setTagResetCount(AdcDataOperand op)
	{
		this.tagResetCount = op;
	}

	public void setResetTag(AdcDataOperand op)
	{
		this.resetTag = op;
	}

	public void setInputCutoffFreq(AdcDataOperand op)
	{
		this.inputCutoffFreq = op;
	}

	/**
	 * For example, a setup built with "ENC1" and given setLocation(0, 3, 1) is named "ENC1-0.3.1".
	 * One built with the no-argument constructor is named "HS_CHAN-0.3.1".
	 */
	@Override
	public String getDefaultChannelName()
	{
		if(!this.defaultName.isEmpty()) {
			return this.defaultName;
		}

		return super.getDefaultChannelName();
	}

	/**
	 * Yields eight entries, nulls included: position, velocity, status and modulo from the base,
	 * then Z-input reset count, tag reset count, reset tag and cutoff frequency. The cast relies
	 * on the base method returning an ArrayList.
	 */
	@Override
	public List getDataOperands()
	{
		ArrayList list = (ArrayList) super.getDataOperands();
	
		list.add(this.zInputResetCount);
		list.add(this.tagResetCount);
		list.add(this.resetTag);
		list.add(this.inputCutoffFreq);

		return list;
	}
}
