package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 * PLC P3-08THM module class.<p>
 * 
 */
public class AdcModule_P3_08THM extends AdcAnalogInputModule {

	/** channel option */
	private byte[] channelOption = null;

	/** burnout temperature */
	private int burnoutTemperature = 7;
	
	/** input ranges */
	private byte[] inputRanges = null;

	// constructor
	public AdcModule_P3_08THM() {
		super(8);
		setModuleId(882922759);
		setPartNumber("P3-08THM");
		setChannelDataType(179);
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
	 * get burnout temperature
	 * 
	 * @return burnout temperature
	 */
	public int getBurnoutTemperature() {
		return burnoutTemperature;
	}
	
	/**
	 * get an array of input range values
	 * 
	 * @return input range values array
	 */
	public byte[] getInputRanges() {
		// Returns the stored array itself, not a copy. It stays null until initOptions or
		// setInputRanges runs.
		return inputRanges;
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
	 * Sets the burnout temperature.
	 * 
	 * @param burnout
	 *            the new burnout temperature
	 */
	public void setBurnoutTemperature(int burnout) {
		burnoutTemperature = burnout;
	}

	/**
	 * Sets the input ranges
	 * 
	 * @param ranges input ranges array
	 */
	public void setInputRanges(byte[] ranges) {
		inputRanges = ranges;
	}

	/**
	 * Gets the temperature scale.
	 * 
	 * @return the temperature scale
	 */
	public int getTempScale() {
		// Returns 0 or 4, because the scale is kept in bit 2. The default of 7 gives 4.
		return (burnoutTemperature & 0x0004);
	}

	/**
	 * Gets the burnout state.
	 * 
	 * @return the burnout state
	 */
	public int getBurnout() {
		// Bits 0 and 1 hold the burnout state, 0 to 3. The default of 7 gives 3.
		return (burnoutTemperature & 0x0003);
	}

	/**
	 * Sets the temperature scale.
	 * 
	 * @param scale
	 *            the temperature scale
	 */
	public void setTempScale(int scale) {
		// Keeps only the burnout bits, then ORs in scale. Pass 0 or 0x04; any other bit would mix
		// into the burnout field or above it.
		burnoutTemperature &= 0x03;
		burnoutTemperature |= scale;
	}

	/**
	 * Sets the burnout state.
	 * 
	 * @param burnout
	 *            the burnout state
	 */
	public void setBurnout(int burnout) {
		// Keeps only the scale bit, then ORs in burnout. Pass 0 to 3; higher bits would collide
		// with the scale bit.
		burnoutTemperature &= 0x04;
		burnoutTemperature |= burnout;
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
		// Throws NullPointerException until the option array exists. Bytes above 127 read back
		// negative.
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

	/**
	 * Gets the value of the specified input range.
	 * 
	 * @param index
	 *            input range index
	 * 
	 * @return the input range value
	 */
	public int getInputRange(int index) {
		// Throws NullPointerException until the ranges array exists. Bytes above 127 read back
		// negative.
		return (int) inputRanges[index];
	}
	
	/**
	 * Sets the value of the specified input range.
	 * 
	 * @param index
	 *            input range index
	 * @param range input range value
	 */
	public void setInputRange(int index, int range) {
		// Only the low 8 bits of range are kept.
		inputRanges[index] = (byte) range;
	}
	
	@Override
	public int numStatusBits() {
		// 26 = 8 low + 8 high + 8 burnout + 1 diagnosis failed + 1 not ready.
		return 26;
	}

	@Override
	public int numChannelCurrentLoopLowStatusBits() {
		return 8;
	}

	@Override
	public int numChannelCurrentLoopHighStatusBits() {
		return 8;
	}

	@Override
	public int numChannelBurnOutErrorStatuss() {
		return 8;
	}

	@Override
	public int numModuleDiagFailedStatusBits() {
		return 1;
	}

	@Override
	public int numModuleNotReadyStatusBits() {
		return 1;
	}

	@Override
	public void initOptions() {

		// create a channel option array
		setChannelOption(new byte[8]);

		// set an initial value to each option
		for (int i = 0; i < 8; i++) {

			setChannelOption(i, 0);
		}

		// create an input range array
		setInputRanges(new byte[8]);

		// set an initial value to each input range item
		for (int i = 0; i < 8; i++) {

			setInputRange(i, 0);
		}

		// create a current loop low status list
		Vector list = new Vector();
		
		// create current loop low status items
		for (int i = 0; i < 8; i++) {
			
			// Always 0 because i stays below 8, so channels 0 to 7 map to bits 57 to 64.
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
		for (int i = 0; i < 8; i++) {
			
			int offset = (i / 8) << 4;
			// Channels 0 to 7 map to bits 89 to 96.
			int bit = i + 89 - offset;

			AdcIoStatusItem item = new AdcIoStatusItem(bit);

			list.add(item);
		}
		
		// set current loop high status item list
		setChannelCurrentLoopHighStatus(list);

		// create a burn out error status list
		list = new Vector();
		
		// create burn out error status items
		for (int i = 0; i < 8; i++) {
			
			int offset = (i / 8) << 4;
			// Channels 0 to 7 map to bits 41 to 48.
			int bit = i + 41 - offset;

			AdcIoStatusItem item = new AdcIoStatusItem(bit);

			list.add(item);
		}
		
		// set burn out error status item list
		setChannelBurnOutErrorStatus(list);

		// set module diagnosis failed status
		AdcIoStatusItem item = new AdcIoStatusItem(25);
		setModuleDiagFailedStatus(item);

		// set module not ready status
		item = new AdcIoStatusItem(27);
		setModuleNotReadyStatus(item);
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("AdcModule_P3_08THM::");
		str.append(super.toString());
		return str.toString();
	}
}
