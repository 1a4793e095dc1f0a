/*
 * Models a timer-reset instruction that carries only the name of the timer to reset, on top of the
 * state held by AdcFunctionBlock. clone creates a blank instance through the default constructor
 * and hands it to copy. copy fills timerName and then lets the superclass copy its own state, so a
 * clone matches only after copy has run. Both getInstructionName and generateCode yield the fixed
 * mnemonic "RSTTMR".
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RSTTMR extends AdcFunctionBlock {
	/**
	 * Starts as an empty string rather than null, so toString prints nothing after "timerName="
	 * until a name is set.
	 */
	private String timerName = "";
	
	//---------------------------------------------------------------------------------------
	/**
	 * Default constructor							 
	 */
	public AdcInst_RSTTMR (){
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * Constructor taking the instruction name		 
	 */
	public AdcInst_RSTTMR (String name){
		super(name);
		timerName = "";
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * getTimerName returns the timer
	 * 
	 * @return the timer
	 */
	public String getTimerName() {
		return timerName;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setTimerName sets the timer.
	 * 
	 * @param tmr
	 */
	public void setTimerName(String tmr) {
		timerName = tmr;
	}


	//---------------------------------------------------------------------------------------
	/**
	 * Returns a default instance of this instruction.
	 */
	public static AdcInst_RSTTMR DefaultInstance(){
		return new AdcInst_RSTTMR("Reset Timer");
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#clone
	 */
	@Override
	public Object clone(){
		// The blank instance gets timerName from copy, and whatever super.copy returns becomes the
		// clone.
		return copy(new AdcInst_RSTTMR());
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#copy
	 */
	@Override
	public Object copy(Object to_inst){
		if(to_inst instanceof AdcInst_RSTTMR)
			((AdcInst_RSTTMR)to_inst).timerName = timerName;
		return super.copy(to_inst);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#getInstructionName
	 */
	@Override
	public String getInstructionName(){
      return "RSTTMR";
	}
	
	public String generateCode(){
		return "RSTTMR";
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @return String
	 */
	@Override
	public final String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_RSTTMR::");
		sb.append(super.toString());
		sb.append(", timerName=");
		// Reads through the getter, so the text shows the same value callers see from
		// getTimerName.
		sb.append(getTimerName());
		return sb.toString();
	}

};//end class AdcInst_RSTTMR
