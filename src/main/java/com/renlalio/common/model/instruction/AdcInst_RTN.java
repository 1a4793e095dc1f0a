/*
 * Models a return-from-subtask instruction that adds a single enable flag to the AdcFunctionBlock
 * state. clone builds a blank instance and passes it to copy, which sets the flag before handing
 * off to the superclass copy. getInstructionName and generateCode both return "RTN".
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RTN extends AdcFunctionBlock {

	private boolean enable = false;
	
	//---------------------------------------------------------------------------------------
	/**
	 * Default constructor							 
	 */
	public AdcInst_RTN (){
	}
	//---------------------------------------------------------------------------------------
	/**
	 * Constructor taking the instruction name		 
	 */
	public AdcInst_RTN (String name){
		super(name);
		// Resets the flag after the superclass constructor has run, so a named instance always
		// starts disabled.
		enable = false;
	}
	//---------------------------------------------------------------------------------------
	/**
	 * getEnable returns the enable variable.
	 * 
	 * @return boolean
	 * 
	 */
	public boolean getEnable() {
		return enable;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setEnable sets the enable variable.
	 * 
	 * @param enable
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * Returns a default instance of this instruction.
	 */
	public static AdcInst_RTN DefaultInstance(){
		return new AdcInst_RTN("Return From Sub Task Coil");
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#clone
	 */
	@Override
	public Object clone(){
		// The flag reaches the clone through copy; the default constructor leaves it false.
		return copy(new AdcInst_RTN());
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#copy
	 */
	@Override
	public Object copy(Object to_inst){
		if(to_inst instanceof AdcInst_RTN)
			((AdcInst_RTN)to_inst).enable = enable;
		return super.copy(to_inst);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#getInstructionName
	 */
	@Override
	public String getInstructionName(){
      return "RTN";
	}
	
	public String generateCode(){
		return "RTN";
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @return String
	 */
	@Override
	public final String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_RTN::");
		sb.append(super.toString());
		// The enable flag is not part of this text, so two instances differing only in it print
		// alike.
		return sb.toString();
	}

};//end class AdcInst_RTN
