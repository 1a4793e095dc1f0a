package com.renlalio.common.model.plc.hsio;

import com.renlalio.common.model.plc.hsio.AdcHsFunctionDefine.ChannelNum;

public class AdcHsInputModuleOption extends AdcHsModuleOption
{
	public AdcHsInputModuleOption()
	{
		super();
	}

	/**
	 * Eight bit-level inputs (functions 1 to 8) and four bit-level outputs (functions 13 to 16).
	 */
	@Override
	public void init()
	{
		setBitLevelInputOptions(createItems(ChannelNum.HS_GP_INPUT_1, 8));
		setBitLevelOutputOptions(createItems(ChannelNum.HS_GP_OUTPUT_3, 4));
	}
}
