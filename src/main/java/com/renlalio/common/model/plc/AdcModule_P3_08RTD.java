package com.renlalio.common.model.plc;

import java.util.Vector;

/**
 * PLC P3-08RTD module class.<p>
 * 
 */
public class AdcModule_P3_08RTD extends AdcAnalogInputModule {

	/** channel option */
	private byte[] channelOption = null;

	/** burnout temperature */
	private int burnoutTemperature = 5;
	
	/** input range */
	private int inputRange = 1;
	
	/** resolution */
	private int resolution = 2;

	// constructor
	public AdcModule_P3_08RTD() {
		super(8);
		setModuleId(882922758);
		setPartNumber("P3-08RTD");
		setChannelDataType(179);
	}

	/**
	 * get values of channel options
	 * 
	 * @return byte array of values of channel options
	 */
	public byte[] getChannelOption() {
		// Returns the stored array itself, so writes through it change this module.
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
	 * get input range
	 * 
	 * @return input range
	 */
	public int getInputRange() {
		return inputRange;
	}

	/**
	 * get resolution
	 * 
	 * @return resolution
	 */
	public int getResolution() {
		return resolution;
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
	 * Sets the input range.
	 * 
	 * @param range
	 *            the new input range
	 */
	public void setInputRange(int range) {
		inputRange = range;
	}

	/**
	 * Sets the resolution.
	 * 
	 * @param res
	 *            the new resolution
	 */
	public void setResolution(int res) {
		resolution = res;
	}

	/**
	 * Gets the temperature scale.
	 * 
	 * @return the temperature scale
	 */
	public int getTempScale() {
		// Returns 0 or 4, not 0 or 1, because the scale is kept in bit 2 of burnoutTemperature.
		// The default of 5 gives 4.
		return (burnoutTemperature & 0x0004);
	}

	/**
	 * Gets the burnout state.
	 * 
	 * @return the burnout
	 */
	public int getBurnout() {
		// Bits 0 and 1 hold the burnout state, so the result is 0 to 3. The default of 5 gives 1.
		return (burnoutTemperature & 0x0003);
	}

	/**
	 * Sets the temperature scale.
	 * 
	 * @param scale
	 *            the temperature scale
	 */
	public void setTempScale(int scale) {
		// Keeps only the burnout bits, then ORs in scale. Pass 0 or 0x04, the values getTempScale
		// returns; any other bit would mix into the burnout field or above it.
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
		// Throws NullPointerException until initOptions or setChannelOption(byte[]) supplies the
		// array. Bytes above 127 read back negative.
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
		// Only the low 8 bits of option are kept.
		channelOption[channel] = (byte) option;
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

		// create a current loop low status list
		Vector list = new Vector();
		
		// create current loop low status items
		for (int i = 0; i < 8; i++) {
			
			// Always 0 here because i stays below 8, so channels 0 to 7 map to bits 57 to 64.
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
		str.append("AdcModule_P3_08RTD::");
		str.append(super.toString());
		return str.toString();
	}
}
