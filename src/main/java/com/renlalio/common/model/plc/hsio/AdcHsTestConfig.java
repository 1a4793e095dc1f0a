/*
 * Stores the settings of one high speed output test as plain mutable fields, each with a getter
 * and setter that store any int as given. A new instance names no module and holds zero in every
 * number.
 */
package com.renlalio.common.model.plc.hsio;

import com.renlalio.common.model.plc.AdcModuleKey;

/**
 * Settings of a high speed output test: the module and channel under test, the output format,
 * direction, output rate and the accel and decel rates sent to the PAC, and the four outputs.
 */
public class AdcHsTestConfig
{
	/**
	 * Stays null until setModuleKey is called, and nothing in this class checks that a module has
	 * been chosen.
	 */
	private AdcModuleKey moduleKey = null;
	private int channelId = 0;
	private int outputFormat = 0;
	private int direction = 0;
	private int channelOutput = 0;
	private int accelRate = 0;
	private int decelRate = 0;
	private int output1 = 0;
	private int output2 = 0;
	private int output3 = 0;
	private int output4 = 0;

	/**
	 * Every value starts at zero, so unset rates, direction and outputs are zero when the config
	 * is sent.
	 */
	public AdcHsTestConfig()
	{
	}

	public AdcModuleKey getModuleKey() { return moduleKey; }
	public void setModuleKey(AdcModuleKey moduleKey) { this.moduleKey = moduleKey; }

	public int getChannelId() { return channelId; }
	public void setChannelId(int channelId) { this.channelId = channelId; }

	public int getOutputFormat() { return outputFormat; }
	public void setOutputFormat(int outputFormat) { this.outputFormat = outputFormat; }

	public int getDirection() { return direction; }
	public void setDirection(int direction) { this.direction = direction; }

	public int getChannelOutput() { return channelOutput; }
	public void setChannelOutput(int channelOutput) { this.channelOutput = channelOutput; }

	public int getAccelRate() { return accelRate; }
	public void setAccelRate(int accelRate) { this.accelRate = accelRate; }

	public int getDecelRate() { return decelRate; }
	public void setDecelRate(int decelRate) { this.decelRate = decelRate; }

	public int getOutput1() { return output1; }
	public void setOutput1(int output1) { this.output1 = output1; }

	public int getOutput2() { return output2; }
	public void setOutput2(int output2) { this.output2 = output2; }

	public int getOutput3() { return output3; }
	public void setOutput3(int output3) { this.output3 = output3; }

	public int getOutput4() { return output4; }
	public void setOutput4(int output4) { this.output4 = output4; }
}
