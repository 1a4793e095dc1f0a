/*
 * Describes a discrete output module built with 16 channels, fixing its module ID and part number;
 * initStatusLists builds 16 ChannelEscp items and 2 CommonMissing24v items, and toString prefixes
 * the class name.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_16TD1F extends AdcDiscreteOutputModule
{
	public AdcModule_P3_16TD1F()
	{
		super(16);
		setModuleId(0x14090007);
		setPartNumber("P3-16TD1F");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_16TD1F::");
		buf.append(super.toString());

		return buf.toString();
	}

	@Override
	public int numStatusBits()
	{
		// Sum of the two status groups: 16 ChannelEscp bits plus 2 CommonMissing24v bits.
		return 18;
	}

	@Override
	public int numChannelEscpStatusBits()
	{
		return 16;
	}

	@Override
	public int numCommonMissing24vStatusBits()
	{
		return 2;
	}


	@Override
	public void initStatusLists()
	{
		Vector vtChannelEscp;
		Vector vtCommonMissing24v;

		vtChannelEscp = new Vector();
		for (int i = 0; i < 16; i++){
			// Channels 0-15 map to status items 1-16.
			vtChannelEscp.add(new AdcIoStatusItem(i + 1));
		}
		setChannelEscpStatus(vtChannelEscp);

		vtCommonMissing24v = new Vector();
		for (int i = 0; i < 2; i++){
			// Numbered on after the channel items, so i = 0 and 1 give items 17 and 18.
			vtCommonMissing24v.add(new AdcIoStatusItem(i + 17));
		}
		setCommonMissing24vStatus(vtCommonMissing24v);
	}

}
