package com.renlalio.common.model.plc;

/**
 * Overrides no status methods. Everything beyond module ID and part number comes from the base
 * class.
 */
public class AdcModule_P3_64TD1 extends AdcDiscreteOutputModule
{
	public AdcModule_P3_64TD1()
	{
		super(64);
		setModuleId(0x1416000b);
		setPartNumber("P3-64TD1");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_64TD1::");
		buf.append(super.toString());

		return buf.toString();
	}

}
