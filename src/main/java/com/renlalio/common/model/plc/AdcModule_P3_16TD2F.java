/*
 * Describes a discrete output module built with 16 channels whose only status group is one
 * ChannelEscp item per channel, built by initStatusLists.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_16TD2F extends AdcDiscreteOutputModule
{
	public AdcModule_P3_16TD2F()
	{
		super(16);
		setModuleId(0x14090008);
		setPartNumber("P3-16TD2F");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_16TD2F::");
		buf.append(super.toString());

		return buf.toString();
	}

	@Override
	public int numStatusBits()
	{
		// Equals numChannelEscpStatusBits, since no other status group is set up here.
		return 16;
	}

	@Override
	public int numChannelEscpStatusBits()
	{
		return 16;
	}

	@Override
	public void initStatusLists()
	{
		Vector vtChannelEscp;

		// A new Vector on each call, so a repeated call replaces the list rather than appending to
		// it.
		vtChannelEscp = new Vector();
		for (int i = 0; i < 16; i++){
			// Same numbering as the P3-16TD1F: channels 0-15 map to status items 1-16.
			vtChannelEscp.add(new AdcIoStatusItem(i + 1));
		}
		setChannelEscpStatus(vtChannelEscp);

	}
}
