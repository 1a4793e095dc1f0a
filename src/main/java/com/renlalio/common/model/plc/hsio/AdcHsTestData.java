/*
 * Carries one sample of test feedback as mutable int fields and turns the module error code into
 * separate fault flags through the nested HsoFaultBits enum. A caller fills the fields through the
 * setters and then asks getFaultState for each fault. That answer depends only on moduleErrorCode,
 * so the error code has to be set before the faults are read. The setters store any int, so
 * nothing enforces the 1 or 0 states of the inputs and outputs.
 */
package com.renlalio.common.model.plc.hsio;

/**
 * One sample of a high speed I/O test read from the PAC: position and velocity feedback of both
 * channels, the module error code, and the states of the inputs and outputs (1 on, 0 off).
 */
public class AdcHsTestData
{
	/**
	 * Overload and short circuit fault bits of the module error code.
	 */
	public enum HsoFaultBits {
		/**
		 * Each mask comes from the constant's ordinal, so reordering or inserting constants moves
		 * every later mask: channel 1 is mask 1, output 3 is mask 4, output 6 is mask 32.
		 */
		OVERLOAD_SC_CHANNEL_1, OVERLOAD_SC_CHANNEL_2, OVERLOAD_SC_OUTPUT_3, OVERLOAD_SC_OUTPUT_4,
		OVERLOAD_SC_OUTPUT_5, OVERLOAD_SC_OUTPUT_6;
		/**
		 * The bits follow the declaration order, channel 1 in bit 0.
		 */
		public final int getMask() { return 1 << ordinal(); }
	};

	private int channel1PositionFeedback = 0;
	private int channel1VelocityFeedback = 0;
	private int channel2PositionFeedback = 0;
	private int channel2VelocityFeedback = 0;
	/**
	 * Bit field read by getFaultState; only bits 0 to 5 match a HsoFaultBits constant, so higher
	 * bits are never reported.
	 */
	private int moduleErrorCode = 0;
	private int input1 = 0;
	private int input2 = 0;
	private int input3 = 0;
	private int input4 = 0;
	private int input5 = 0;
	private int input6 = 0;
	/**
	 * Channels 1 and 2 report two output states each (A and B), while outputs 3 to 6 report one.
	 */
	private int output1A = 0;
	private int output1B = 0;
	private int output2A = 0;
	private int output2B = 0;
	private int output3 = 0;
	private int output4 = 0;
	private int output5 = 0;
	private int output6 = 0;

	/**
	 * A fresh sample reads as no fault, all inputs and outputs off and zero feedback.
	 */
	public AdcHsTestData()
	{
	}

	public int getChannel1PositionFeedback() { return channel1PositionFeedback; }
	public void setChannel1PositionFeedback(int channel1PositionFeedback) { this.channel1PositionFeedback = channel1PositionFeedback; }

	public int getChannel1VelocityFeedback() { return channel1VelocityFeedback; }
	public void setChannel1VelocityFeedback(int channel1VelocityFeedback) { this.channel1VelocityFeedback = channel1VelocityFeedback; }

	public int getChannel2PositionFeedback() { return channel2PositionFeedback; }
	public void setChannel2PositionFeedback(int channel2PositionFeedback) { this.channel2PositionFeedback = channel2PositionFeedback; }

	public int getChannel2VelocityFeedback() { return channel2VelocityFeedback; }
	public void setChannel2VelocityFeedback(int channel2VelocityFeedback) { this.channel2VelocityFeedback = channel2VelocityFeedback; }

	public int getModuleErrorCode() { return moduleErrorCode; }
	public void setModuleErrorCode(int moduleErrorCode) { this.moduleErrorCode = moduleErrorCode; }

	public int getInput1() { return input1; }
	public void setInput1(int input1) { this.input1 = input1; }

	public int getInput2() { return input2; }
	public void setInput2(int input2) { this.input2 = input2; }

	public int getInput3() { return input3; }
	public void setInput3(int input3) { this.input3 = input3; }

	public int getInput4() { return input4; }
	public void setInput4(int input4) { this.input4 = input4; }

	public int getInput5() { return input5; }
	public void setInput5(int input5) { this.input5 = input5; }

	public int getInput6() { return input6; }
	public void setInput6(int input6) { this.input6 = input6; }

	public int getOutput1A() { return output1A; }
	public void setOutput1A(int output1A) { this.output1A = output1A; }

	public int getOutput1B() { return output1B; }
	public void setOutput1B(int output1B) { this.output1B = output1B; }

	public int getOutput2A() { return output2A; }
	public void setOutput2A(int output2A) { this.output2A = output2A; }

	public int getOutput2B() { return output2B; }
	public void setOutput2B(int output2B) { this.output2B = output2B; }

	public int getOutput3() { return output3; }
	public void setOutput3(int output3) { this.output3 = output3; }

	public int getOutput4() { return output4; }
	public void setOutput4(int output4) { this.output4 = output4; }

	public int getOutput5() { return output5; }
	public void setOutput5(int output5) { this.output5 = output5; }

	public int getOutput6() { return output6; }
	public void setOutput6(int output6) { this.output6 = output6; }

	/**
	 * True when the fault's bit is set in the module error code.
	 */
	public Boolean getFaultState(HsoFaultBits fault)
	{
		// Example: an error code of 20 has bits 2 and 4 set, so OVERLOAD_SC_OUTPUT_3 (mask 4) and
		// OVERLOAD_SC_OUTPUT_5 (mask 16) give true and the others give false. The result is boxed
		// as a Boolean.
		return Boolean.valueOf((moduleErrorCode & fault.getMask()) != 0);
	}
}
