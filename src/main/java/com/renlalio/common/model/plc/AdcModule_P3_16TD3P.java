/*
 * Describes a discrete output module built with 16 channels whose status is 17 ChannelEscp items,
 * numbered 1 to 17 by initStatusLists.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_16TD3P extends AdcDiscreteOutputModule
{
	public AdcModule_P3_16TD3P()
	{
		super(16);
		setModuleId(0x14090012);
		setPartNumber("P3-16TD3P");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_16TD3P::");
		buf.append(super.toString());

		return buf.toString();
	}

	@Override
	public int numStatusBits()
	{
		return 17;
	}

	@Override
	public int numChannelEscpStatusBits()
	{
		return 17;
	}

	@Override
	public void initStatusLists()
	{
		Vector vtChannelEscp;

		vtChannelEscp = new Vector();
		// The bound matches numChannelEscpStatusBits (17), so the list holds items 1 through 17.
		for (int i = 0; i < 17; i++){
			vtChannelEscp.add(new AdcIoStatusItem((i + 1)));
		}
		setChannelEscpStatus(vtChannelEscp);
	}

}
