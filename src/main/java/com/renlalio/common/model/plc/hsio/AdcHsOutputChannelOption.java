package com.renlalio.common.model.plc.hsio;

import com.renlalio.common.model.plc.hsio.AdcHsFunctionDefine.ChannelNum;

import java.util.ArrayList;

public class AdcHsOutputChannelOption extends AdcHsChannelOption
{
	public AdcHsOutputChannelOption()
	{
		super();
	}

	/**
	 * Must run before the indexed getters and setters, because the lists are null until then.
	 * Valid indexes are 0–3 for bit-level status, 0–3 for word-level status, and 0–2 for position,
	 * velocity and move status feedback.
	 */
	@Override
	public void init()
	{
		ArrayList list = null;
		
		list = new ArrayList(4);
		list.add(0,new AdcHsIoItem(ChannelNum.HS_GP_STATUS_1));
		list.add(1,new AdcHsIoItem(ChannelNum.HS_GP_STATUS_2));
		list.add(2,new AdcHsIoItem(ChannelNum.HS_GP_STATUS_3));
		list.add(3,new AdcHsIoItem(ChannelNum.HS_GP_STATUS_4));
		setBitLevelStatusOptions(list);

		list = new ArrayList(4);
		list.add(0,new AdcHsIoItem(ChannelNum.HS_GP_NUMERICAL_1));
		list.add(1,new AdcHsIoItem(ChannelNum.HS_GP_NUMERICAL_2));
		list.add(2,new AdcHsIoItem(ChannelNum.HS_GP_NUMERICAL_3));
		list.add(3,new AdcHsIoItem(ChannelNum.HS_GP_NUMERICAL_4));
		setWordLevelStatusOptions(list);

		list = new ArrayList(3);
		list.add(0,new AdcHsIoItem(ChannelNum.CURRENT_POSITION));
		list.add(1,new AdcHsIoItem(ChannelNum.CURRENT_VELOCITY));
		list.add(2,new AdcHsIoItem(ChannelNum.CURRENT_MOVE_STATUS));
		setNumericalFeedbackOptions(list);
	}
}
