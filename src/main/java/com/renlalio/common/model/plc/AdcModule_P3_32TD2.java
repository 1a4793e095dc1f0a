/*
 * Describes a discrete output module built with 32 channels, with a fixed module ID and part
 * number; toString prefixes the class name.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_32TD2 extends AdcDiscreteOutputModule
{
	public AdcModule_P3_32TD2()
	{
		super(32);
		setModuleId(0x140F000a);
		setPartNumber("P3-32TD2");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_32TD2::");
		buf.append(super.toString());

		return buf.toString();
	}

}
