package com.renlalio.common.model.plc.hsio;

import unnamed.Copyable;

/**
 * One I/O item of a high speed channel: its function (a ChannelNum code) and the name of the tag
 * it is mapped to, or null when it is not mapped.
 */
public class AdcHsIoItem implements Copyable
{
	private int function;
	private String refName = null;

	public AdcHsIoItem()
	{
	}

	public AdcHsIoItem(int function)
	{
		this.function = function;
	}

	public int getFunction()
	{
		return function;
	}

	public void setFunction(int function)
	{
		this.function = function;
	}

	public String getRefName()
	{
		return refName;
	}

	public void setRefName(String refName)
	{
		this.refName = refName;
	}
}
