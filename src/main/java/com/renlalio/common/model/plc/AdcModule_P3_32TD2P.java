/*
 * Describes a discrete output module built with 32 channels and one ChannelEscp status item per
 * channel, numbered 1 to 32 by initStatusLists.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_32TD2P extends AdcDiscreteOutputModule
{
	public AdcModule_P3_32TD2P()
	{
		super(32);
		setModuleId(0x140F0014);
		setPartNumber("P3-32TD2P");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		// The runtime class's simple name is used, so a subclass prints its own name here.
		buf.append(this.getClass().getSimpleName() + "::");
		buf.append(super.toString());

		return buf.toString();
	}

	@Override
	public int numStatusBits()
	{
		return 32;
	}

	@Override
	public int numChannelEscpStatusBits()
	{
		return 32;
	}

	@Override
	public void initStatusLists()
	{
		Vector vtChannelEscp;

		vtChannelEscp = new Vector();
		for (int i = 0; i < 32; i++) {
			vtChannelEscp.add(new AdcIoStatusItem((i + 1)));
		}
		setChannelEscpStatus(vtChannelEscp);
	}

}
