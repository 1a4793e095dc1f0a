/*
 * Models a watchdog-reset instruction with no fields of its own; all state lives in
 * AdcProgramControl. clone passes a blank instance from the default constructor to the inherited
 * copy. Both getInstructionName and generateCode return the fixed mnemonic "RSTWT".
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RSTWT extends AdcProgramControl {
	
	//---------------------------------------------------------------------------------------
	/**
	 * Default constructor							 
	 */
	public AdcInst_RSTWT (){
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * Constructor taking the instruction name		 
	 */
	public AdcInst_RSTWT (String name){
		super(name);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * Returns a default instance of this instruction.
	 */
	public static AdcInst_RSTWT DefaultInstance(){
		return new AdcInst_RSTWT("Reset Watch Dog Coil");
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcProgramControl#clone
	 */
	@Override
	public Object clone(){
		// With no extra fields to fill, the inherited copy alone decides what the clone holds and
		// what is returned.
		return copy(new AdcInst_RSTWT());
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcProgramControl#getInstructionName
	 */
	@Override
	public String getInstructionName(){
      return "RSTWT";
	}
	
	public String generateCode(){
		return "RSTWT";
	}
	

	//---------------------------------------------------------------------------------------
	/**
	 * @return String
	 */
	@Override
	public final String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_RSTWT::");
		// The output is the class tag followed by the superclass text, with nothing added.
		sb.append(super.toString());
		return sb.toString();
	}

};//end class AdcInst_RSTWT
