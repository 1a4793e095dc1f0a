/*
 * Models an analog I/O module that keeps a channel option byte and a resolution option byte for
 * each of 8 channels, along with its current-loop, diagnostic and 24 V status items. initOptions
 * must run before the per-channel option accessors, since both option arrays start as null.
 * enableChannelOption writes 0 to the first N channel options and 1 to the rest.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_8AD4DA_1 extends AdcAnalogIoModule
{
	private byte[]		channelOption;
	private byte[]		resolutionOption;

	public AdcModule_P3_8AD4DA_1()
	{
		super(8, 4);
		channelOption	= null;
		resolutionOption= null;

		setModuleId(0x54A3A701);
		setPartNumber("P3-8AD4DA-1");
	}

	public byte[] getChannelOption()
	{
		return channelOption;
	}
	public byte[] getResolutionOption()
	{
		return resolutionOption;
	}
	public void setChannelOption(byte[] option)
	{
		this.channelOption = option;
	}
	public void setResolutionOption(byte[] option)
	{
		this.resolutionOption = option;
	}
	/**
	 * numEnabledChannels should be 0 to 8: for example 3 gives options 0,0,0,1,1,1,1,1, while a
	 * value above 8 indexes past the array and throws.
	 */
	public void enableChannelOption(int numEnabledChannels)
	{
		int		i;

		for(i=0; i<numEnabledChannels; i++){
			setChannelOption(i,0);
		}
		for(; i<8; i++){
			setChannelOption(i,1);
		}
	}
	public int getChannelOption(int channel)
	{
		return channelOption[channel];
	}
	public void setChannelOption(int channel, int value)
	{
		channelOption[channel] = (byte)value;
	}
	public int getResolutionOption(int channel)
	{
		return resolutionOption[channel];
	}
	public void setResolutionOption(int channel, int value)
	{
		resolutionOption[channel] = (byte)value;
	}

	public int numStatusBits()
	{
		// Sum of the status groups below: 8 + 8 + 1 + 1 = 18.
		return 18;
	}

	public int numChannelCurrentLoopLowStatusBits()
	{
		return 8;
	}

	public int numChannelCurrentLoopHighStatusBits()
	{
		return 8;
	}

	public int numModuleDiagFailedStatusBits()
	{
		return 1;
	}

	public int numModuleMissing24vStatusBits()
	{
		return 1;
	}

	public void initOptions()
	{
		Vector	channelStatus;

		setChannelOption(new byte[8]);
		for (int numChan=0; numChan < 8; numChan++){
			setChannelOption(numChan, 0);
		}
		setResolutionOption(new byte[8]);
		for (int numChan=0; numChan < 8; numChan++){
			// Every channel starts at resolution option 2 and channel option 0.
			setResolutionOption(numChan, 2);
		}
		channelStatus = new Vector();
		for(int i=0; i<8; i++){
			// For i from 0 to 7, i/8 is 0, so nothing is subtracted and the items run from 57
			// through 64.
			channelStatus.add(new AdcIoStatusItem((i+57)-((i/8)<<4)));
		}
		setChannelCurrentLoopLowStatus(channelStatus);

		channelStatus = new Vector();
		for(int i=0; i<8; i++){
			// Same scheme, giving items 89 through 96.
			channelStatus.add(new AdcIoStatusItem((i+89)-((i/8)<<4)));
		}
		setChannelCurrentLoopHighStatus(channelStatus);

		setModuleDiagFailedStatus(new AdcIoStatusItem(25));
		setModuleMissing24vStatus(new AdcIoStatusItem(26));
	}

	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_8AD4DA_1::");
		buf.append(super.toString());

		return buf.toString();
	}

}
