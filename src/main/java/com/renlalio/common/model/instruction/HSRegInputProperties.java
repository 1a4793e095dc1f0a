package com.renlalio.common.model.instruction;

/**
 * Interface that contains properties relating register input to an ADC HS Instruction.
 */

public interface HSRegInputProperties {

	/**
	 * Get the Register Input enable setting.
	 * 
	 * @return True if Register Input is enabled, false otherwise.
	 */
	public boolean getRegInpOption();
	
	/**
	 * Get the target HS Input/Output.
	 * 
	 * @return The index of the target HS Input/Output.
	 */
	public int getInputNum();
	
	/**
	 * Get the high speed register action, acknowledge or enable.
	 * 
	 * @return The type of HS register action.
	 */
	public int getRegAction();
	
	/**
	 * Get the configured pulse output of the instruction.
	 * 
	 * @return The pulse output of the instruction.
	 */
	public int getOutputNum();
	
	/**
	 * Get the configured pulse output time of the instruction.
	 * 
	 * @return The variable pulse on time in the case of Single Output or output
	 * 		   pulsing times for Mux Output.
	 */
	public AdcDataOperand getOutPulseTimeName();
	
	/**
	 * Get the configured deceleration time of the instruction.
	 * 
	 * @return The deceleration time for the HS move marker.
	 */
	public AdcDataOperand getDecelTimeName();
	
	/**
	 * Gets the location to store captured position values.
	 * 
	 * @return A registration capture position.
	 */
	public AdcDataOperand getCapturePos();
	
	/**
	 * Get the configured registration delay time of the instruction.
	 * 
	 * @return The registration delay time for the HS register marker.
	 */
	public AdcDataOperand getRegDelayName();

	/**
	 * Sets the Register Input setting.
	 * 
	 * @param regInpOption True if Register Input is enabled, false if disabled.
	 */
	public void setRegInpOption(boolean regInpOption);
	
	/**
	 * Sets the target HS Input/Output.
	 * 
	 * @param inputNum The index of the target HS Input/Output.
	 */
	public void setInputNum(int inputNum);		
	
	/**
	 * Set the high speed register action, acknowledge or enable.
	 * 
	 * @param regAction The type of HS register action. (HS move marker). 
	 */
	public void setRegAction(int regAction);
	
	/**
	 * Sets the configured pulse output of the instruction.
	 * 
	 * @param outputNum The pulse output of the instruction.
	 */
	public void setOutputNum(int outputNum);
	
	/**
	 * Sets the configured pulse output time of the instruction.
	 * 
	 * @param outPulseTimeName The variable pulse on time in the case of Single Output or output
	 * 		  				 	pulsing times for Mux Output.
	 */
	public void setOutPulseTimeName(AdcDataOperand outPulseTimeName);
	
	/**
	 * Sets the configured deceleration time of the instruction.
	 * 
	 * @param decelTimeName The deceleration time for the HS move marker.
	 */
	public void setDecelTimeName(AdcDataOperand decelTimeName);
	
	/**
	 * Sets the location to store captured position values.
	 * 
	 * @param capturePos A registration capture position.
	 */
	public void setCapturePos(AdcDataOperand capturePos);
	
	/**
	 * Set the configured registration delay time of the instruction.
	 * 
	 * @param regDelayName The registration delay time for the HS register marker.
	 */
	public void setRegDelayName(AdcDataOperand regDelayName);
}
