/*
 * Describes a discrete input module built with 32 channels, with a fixed module ID and part
 * number; toString prefixes the class name.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_32ND3 extends AdcDiscreteInputModule
{
	public AdcModule_P3_32ND3()
	{
		super(32);
		setModuleId(0x05E00003);
		setPartNumber("P3-32ND3");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_32ND3::");
		buf.append(super.toString());

		return buf.toString();
	}

}
