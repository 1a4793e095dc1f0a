package com.renlalio.common.model.instruction;

/**
 * Interface that contains properties relating the HSO module and channel number to be
 * connected to this ADC High Speed Instruction.
 */

public interface HSOChannelIDProperties {
	
	/**
	 * Get the module name.
	 */
	public String getOutModName();
	
	/**
	 * Set the module name.
	 */
	public void setOutModName(String outModName);

	/**
	 * Get the module channel number.
	 */
	public int getOutChNum();
	
	/**
	 * Set the Output Channel Number.
	 */
	public void setOutChNum(int outChNum);
	
}
