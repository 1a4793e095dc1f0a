package com.renlalio.common.model.instruction;

/**
 * Interface that contains minimum speed properties of a highspeed move instruction.
 */

public interface HSMoveMinSpeedProperties {

	/**
	 * Get the Output Minimum Speed Mode setting.
	 * 
	 * @return True if Minimum Speed Mode is enabled, false if disabled.
	 */
	public boolean isOutMinSpeedOption();
	/**
	 * Get the Output Minimum Speed Mode setting.
	 * 
	 * @return True if Minimum Speed Mode is enabled, false if disabled.
	 */
	public boolean getOutMinSpeedOption();
	/**
	 * Set the Output Minimum Speed Mode setting.
	 * 
	 * @param outMinSpeedOption True if Minimum Speed Mode is enabled, false if disabled.
	 */
	public void setOutMinSpeedOption(boolean outMinSpeedOption);

	/**
	 * Get the Output Minimum Speed value.
	 * 
	 * @return The Output Minimum Speed value.
	 */
	public float getOutMinSpeed();
	
	/**
	 * Set the Output Minimum Speed value.
	 * 
	 * @param outMinSpeed The Output Minimum Speed value.
	 */
	public void setOutMinSpeed(float outMinSpeed);
}
