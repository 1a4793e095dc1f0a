package com.renlalio.common.model.plc;

/**
 * Overrides no status methods. Everything beyond module ID and part number comes from the base
 * class.
 */
public class AdcModule_P3_64ND3 extends AdcDiscreteInputModule
{
	public AdcModule_P3_64ND3()
	{
		super(64);
		setModuleId(0x06C00004);
		setPartNumber("P3-64ND3");
	}

	@Override
	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_64ND3::");
		buf.append(super.toString());

		return buf.toString();
	}

}
