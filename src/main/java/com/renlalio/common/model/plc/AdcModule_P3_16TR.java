/*
 * Describes a discrete output module built with 16 channels whose only status is a pair of
 * CommonFuseBlown items, numbered 1 and 2.
 */
package com.renlalio.common.model.plc;

import java.util.Vector;

public class AdcModule_P3_16TR extends AdcDiscreteOutputModule
{
	public AdcModule_P3_16TR()
	{
		super(16);
		setModuleId(0x14090011);
		setPartNumber("P3-16TR");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_16TR::");
		buf.append(super.toString());

		return buf.toString();
	}

	@Override
	public int numStatusBits()
	{
		// Equals numCommonFuseBlownStatusBits, since no per-channel status is counted for this
		// module.
		return 2;
	}


	@Override
	public int numCommonFuseBlownStatusBits()
	{
		return 2;
	}


	@Override
	public void initStatusLists()
	{
		Vector vtCommonFuseBlown;

		// A new Vector on each call, replacing any earlier list through setCommonFuseBlownStatus.
		vtCommonFuseBlown = new Vector();
		for (int i = 0; i < 2; i++){
			vtCommonFuseBlown.add(new AdcIoStatusItem((i + 1)));
		}
		setCommonFuseBlownStatus(vtCommonFuseBlown);
	}
}
