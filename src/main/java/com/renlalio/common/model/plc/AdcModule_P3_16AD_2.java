package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 * PLC P3-16AD-2 module class.<p>
 * 
 */
public class AdcModule_P3_16AD_2 extends AdcAnalogInputModule {

	/** channel option */
	private byte[] channelOption = null;

	// constructor
	public AdcModule_P3_16AD_2() {
		super(16);
		setModuleId(891311365);
		setPartNumber("P3-16AD-2");
	}

	/**
	 * get values of channel options
	 * 
	 * @return byte array of values of channel options
	 */
	public byte[] getChannelOption() {
		return channelOption;
	}

	/**
	 * set values of channel options
	 * 
	 * @param option
	 *            byte array of values of channel options
	 */
	public void setChannelOption(byte[] option) {
		channelOption = option;
	}

	/**
	 * enable options of specified points
	 * 
	 * @param num
	 *            number of enabled channels
	 */
	public void enableChannelOption(int num) {

		// Example: num 4 sets channels 0 to 3 to 0 and channels 4 to 15 to 1. A num of 0 or less
		// sets all 16 to 1, and a num above 16 throws at index 16. The option array from
		// initOptions must already exist.
		int i;

		// enable channels below index num
		for (i = 0; i < num; i++) {

			setChannelOption(i, 0);
		}

		// disable the remaining channels up to index 15
		for (; i < 16; i++) {

			setChannelOption(i, 1);
		}
	}

	/**
	 * get a value of a specified channel option
	 * 
	 * @param channel
	 *            channel index
	 * 
	 * @return a value of a specified channel option
	 */
	public int getChannelOption(int channel) {
		// Throws NullPointerException before initOptions. Bytes above 127 read back negative.
		return (int) channelOption[channel];
	}

	/**
	 * set a value of a specified channel option
	 * 
	 * @param channel
	 *            channel index
	 * @param option
	 *            a value of a specified channel option
	 */
	public void setChannelOption(int channel, int option) {
		channelOption[channel] = (byte) option;
	}

	@Override
	public int numStatusBits() {
		// 34 = 16 low + 16 high + 1 diagnosis failed + 1 missing 24v.
		return 34;
	}

	@Override
	public int numChannelCurrentLoopLowStatusBits() {
		return 16;
	}

	@Override
	public int numChannelCurrentLoopHighStatusBits() {
		return 16;
	}

	@Override
	public int numModuleDiagFailedStatusBits() {
		return 1;
	}

	@Override
	public int numModuleMissing24vStatusBits() {
		return 1;
	}

	@Override
	public void initOptions() {

		// create a channel option array
		setChannelOption(new byte[16]);

		// set an initial value to each option
		for (int i = 0; i < 16; i++) {

			setChannelOption(i, 0);
		}

		// create a current loop low status list
		Vector list = new Vector();
		
		// create current loop low status items
		for (int i = 0; i < 16; i++) {
			
			// Offset is 16 for channels 8 to 15. Channel 0 maps to bit 57, and channel 8 maps to 8
			// + 57 - 16 = 49, so channels 8 to 15 use bits 49 to 56.
			int offset = (i / 8) << 4;
			int bit = i + 57 - offset;

			AdcIoStatusItem item = new AdcIoStatusItem(bit);

			list.add(item);
		}
		
		// set current loop low status item list
		setChannelCurrentLoopLowStatus(list);

		// create a current loop high status list
		list = new Vector();
		
		// create current loop high status items
		for (int i = 0; i < 16; i++) {
			
			int offset = (i / 8) << 4;
			// Same split: channels 0 to 7 use bits 89 to 96, and channels 8 to 15 use bits 81 to
			// 88.
			int bit = i + 89 - offset;

			AdcIoStatusItem item = new AdcIoStatusItem(bit);

			list.add(item);
		}
		
		// set current loop high status item list
		setChannelCurrentLoopHighStatus(list);

		// set module diagnosis failed status
		AdcIoStatusItem item = new AdcIoStatusItem(25);
		setModuleDiagFailedStatus(item);

		// set module missing 24v status
		item = new AdcIoStatusItem(26);
		setModuleMissing24vStatus(item);
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_16AD_2::");
		str.append(super.toString());
		return str.toString();
	}
}
