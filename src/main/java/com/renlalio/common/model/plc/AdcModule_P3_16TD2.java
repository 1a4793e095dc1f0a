/*
 * Describes a discrete output module built with 16 channels, with a fixed module ID and part
 * number; toString prefixes the class name.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_16TD2 extends AdcDiscreteOutputModule
{
	public AdcModule_P3_16TD2()
	{
		super(16);
		setModuleId(0x14090006);
		setPartNumber("P3-16TD2");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_16TD2::");
		buf.append(super.toString());

		return buf.toString();
	}

}
