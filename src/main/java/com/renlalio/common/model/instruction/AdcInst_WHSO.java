package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

/**
 * <B>Purpose:</B>  AdcInst_WHSO describes a WHSO, Write HS Outputs function block,
 * which writes the states of six high speed outputs.
 */
public class AdcInst_WHSO extends AdcFunctionBlock {
	private boolean enable = false;
	private String  moduleName = "";
	/**
	 * These six names are paired by position with outputState1 through outputState6 in
	 * getTunableOperands, so their order and count must match the operands.
	 */
	private static final String[] outputNames = {"Output 1",
												 "Output 2",
												 "Output 3",
												 "Output 4",
												 "Output 5",
												 "Output 6"};
	private AdcDataOperand outputState1= null ; 
	private AdcDataOperand outputState2= null ;  
	private AdcDataOperand outputState3= null ; 
	private AdcDataOperand outputState4= null ;  
	private AdcDataOperand outputState5= null ; 
	private AdcDataOperand outputState6= null ;  
	
	
	/**
	 * Constructor for AdcInst_WHSO
	 */
	public AdcInst_WHSO() {
		super();
	}

	/**
	 * Constructor for AdcInst_WHSO
	 * @param name - java.lang.String
	 */
	public AdcInst_WHSO(String name) {
		super(name);
	}

	/**
	 * Factory method that creates a default instance of the function block.
	 * @return AdcInst_WHSO
	 */
	public static AdcInst_WHSO DefaultInstance(){
		return new AdcInst_WHSO("Write HS Outputs");
	}
	
	/**
	 * Gets enable state.
	 * @return boolean
	 */
	public boolean getEnable(){
		return enable;
	}
	
	/**
	 * Returns the name as set, which may be null after setModuleName(null).
	 */
	public String getModuleName(){
		return moduleName;
	}
	
	/**
	 * The operand getters pass the raw field through validateDataOperand; copy() and toString()
	 * read the fields directly.
	 */
	public AdcDataOperand getOutputState1() {
		return validateDataOperand(outputState1);
	}
	
	public AdcDataOperand getOutputState2() {
		return validateDataOperand(outputState2);
	}
	
	public AdcDataOperand getOutputState3() {
		return validateDataOperand(outputState3);
	}
	
	public AdcDataOperand getOutputState4() {
		return validateDataOperand(outputState4);
	}
	
	public AdcDataOperand getOutputState5() {
		return validateDataOperand(outputState5);
	}
	
	public AdcDataOperand getOutputState6() {
		return validateDataOperand(outputState6);
	}


	/**
	 * Sets the enable state.
	 * @param enable - boolean
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	/**
	 * Sets the module name.
	 * @param moduleName - java.lang.String
	 */
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	

	
	/**
	 * The operand setters store the reference as given, including null.
	 */
	public void setOutputState1(AdcDataOperand outputState) {
		outputState1= outputState;
	}
	
	public void setOutputState2(AdcDataOperand outputState) {
		outputState2= outputState;
	}
	
	public void setOutputState3(AdcDataOperand outputState) {
		outputState3= outputState;
	}
	
	public void setOutputState4(AdcDataOperand outputState) {
		outputState4= outputState;
	}
	
	public void setOutputState5(AdcDataOperand outputState) {
		outputState5= outputState;
	}
	
	

	public void setOutputState6(AdcDataOperand outputState) {
		outputState6= outputState;
	}
	
	
	

	/**
	 * Gets clone of this object.
	 * @return Object
	 */
	@Override
	public Object clone() {

		return copy(new AdcInst_WHSO());
	}

	/**
	 * Copies the state of <B>this object</B> into the <I>copyObj</I> object.
	 *
	 * @param copyObj - The object to copy into.
	 * @return Object
	 */
	@Override
	public Object copy(Object copyObj) {
		// When copyObj is not an AdcInst_WHSO, only the superclass state is copied.
		if (copyObj instanceof AdcInst_WHSO) {
			AdcInst_WHSO temp = (AdcInst_WHSO) copyObj;
			
			temp.enable = this.enable;
			// The module name String is shared, while each non-null output operand is replaced by
			// its clone().
			temp.moduleName = this.moduleName;
			
			temp.outputState1 = (AdcDataOperand)((this.outputState1!= null) ? this.outputState1.clone() : null);
			temp.outputState2 = (AdcDataOperand)((this.outputState2 != null) ? this.outputState2.clone() : null);
			temp.outputState3 = (AdcDataOperand)((this.outputState3 != null) ? this.outputState3.clone() : null);
			temp.outputState4 = (AdcDataOperand)((this.outputState4 != null) ? this.outputState4.clone() : null);
			temp.outputState5 = (AdcDataOperand)((this.outputState5 != null) ? this.outputState5.clone() : null);
			temp.outputState6 = (AdcDataOperand)((this.outputState6 != null) ? this.outputState6.clone() : null);
		}

		// super.copy runs last, and its result is what the caller receives.
		return super.copy(copyObj);
	}

	/**
	 * Gets the operands that can be tuned, paired with their display names.
	 * @return Vector
	 */
	@Override
	public Vector getTunableOperands()
	{
	  	// Pairing is by index, so Output N is matched with getOutputStateN(); reordering either
	  	// list mislabels the tunable operands.
	  	return pairConstTags(Arrays.asList(outputNames),
	  													  Arrays.asList(new AdcDataOperand[]
	  					 			                                {	  	 getOutputState1(),
	  					 			                                		 getOutputState2(),
	  					 			                                    	 getOutputState3(),
	  					 			                                    	 getOutputState4(),
	  					 			                                    	 getOutputState5(),
	  					 			                                    	 getOutputState6()
	  					 			                                    }
	  					 			                                     )
	  					                   		 );
	}	
	
	@Override
	public String getInstructionName() {
		return "WHSO";
	}
	
	/**
	 * Gets the code for this instruction.
	 * @return String
	 */
	public String generateCode() {
		return "WHSO";
	}

	/**
	 * Gets toString.
	 * @return String
	 */
	@Override
	public final String toString() {
		// Fields are printed directly, so null or unvalidated operands show as is; enable and
		// moduleName are not printed.
		StringBuffer toStringBuffer = new StringBuffer();
		toStringBuffer.append("\nAdcInst_WHSO::");
		toStringBuffer.append(super.toString());
		toStringBuffer.append(", Out1State=");
		toStringBuffer.append(outputState1);
		toStringBuffer.append(", Out2State=");
		toStringBuffer.append(outputState2);
		toStringBuffer.append(", Out3State=");
		toStringBuffer.append(outputState3);
		toStringBuffer.append(", Out4State=");
		toStringBuffer.append(outputState4);
		toStringBuffer.append(", Out5State=");
		toStringBuffer.append(outputState5);
		toStringBuffer.append(", Out6State=");
		toStringBuffer.append(outputState6);

		return toStringBuffer.toString();
	}

	/**
	  * @return AdcDataOperand[]
	  * This method returns the operands that will be used to access the function
	  * block's current status data memory.
	  */
	@Override
	public AdcDataOperand[] getStatusOperands() {
		// Same order as the tunable list: index 0 is output 1 through index 5 for output 6.
		return new AdcDataOperand[] { 	
										getOutputState1(),
										getOutputState2(),
										getOutputState3(),
										getOutputState4(),
										getOutputState5(),
										getOutputState6()
									};
	}	
}
