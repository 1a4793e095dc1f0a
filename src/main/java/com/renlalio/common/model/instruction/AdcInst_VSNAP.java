package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * <B>Purpose:</B>  AdcInst_VSNAP describes a VSNAP, Value Snapshot function block, which takes a
 * snapshot of an input operand into an output operand.
 */
public class AdcInst_VSNAP extends AdcFunctionBlock{
	/**
	 * The enable and edge flags are plain values; the two operands are the only snapshot data.
	 */
	private boolean enable = false;
	private boolean risingEdge = false;
	private AdcDataOperand input = null;
	private AdcDataOperand output = null;
	
	/**
	 * Constructor for AdcInst_VSNAP
	 */
	public AdcInst_VSNAP() {

	}

	/**
	 * Constructor for AdcInst_VSNAP
	 * @param name - java.lang.String
	 */
	public AdcInst_VSNAP(String name) {
		super(name);

	}
	
	/**
	 * Factory method that creates a default instance of the function block.
	 * @return AdcInst_VSNAP
	 */
	public static AdcInst_VSNAP DefaultInstance(){
		return new AdcInst_VSNAP("Value Snapshot");
	}

	/**
	 * Gets the enable state.
	 * @return boolean
	 */
	public boolean getEnable() {
		return enable;
	}

	/**
	 * Gets the rising edge option.
	 * @return boolean
	 */
	public boolean getRisingEdge() {
		return risingEdge;
	}

	/**
	 * Gets the input tag to be snapped.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getInput() {
		// Unlike the operand getters in the VMOVE and WHSO blocks, this returns the raw field
		// without validateDataOperand, and may be null.
		return input;
	}

	/**
	 * Gets the output tag, which is populated with the snapped data.
	 * @return AdcDataOperand
	 */
	public AdcDataOperand getOutput() {
		return output;
	}


	/**
	 * @return Object
	 * Get the current status for the function block.
	 */
	@Override
	public Object getCurrentStatus() {
		
		// Always null; live data for this block is read through getStatusOperands and
		// getMonitorDisplayValues instead.
		return null;
	}
	

	/**
	  * @return AdcDataOperand[]
	  * This method returns the operands that will be used to access the function
	  * block's current status data memory.
	  */
	@Override
	public AdcDataOperand[] getStatusOperands() {
		// Only the output is status data; the input is not monitored. The array holds null when no
		// output is set.
		return new AdcDataOperand[]{getOutput()};
	}

	
	/**
	  * @return Object
	  * This method returns a value that can be displayed.  Null is returned when
	  * the concept of a monitor value is not available.
	  */
	@Override
	public Object getMonitorDisplayValues() {
		// Stays null when no output operand is set or when its data is not an AdcAbstractTag.
		Object return_value= null;
		
		AdcDataOperand op_out=getOutput();
		if ((op_out!=null)){
			Object obj_out = op_out.getData();
			if(obj_out instanceof AdcAbstractTag){
				AdcAbstractTag tag_result=(AdcAbstractTag)obj_out;
			  	return_value= getCurrentValue(tag_result);
			}
		}

		return return_value;
	}	

	/**
	 * Sets the enable state.
	 * @param enable boolean
	 */
	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	/**
	 * Sets the rising edge option.
	 * @param risingEdge boolean
	 */
	public void setRisingEdge(boolean risingEdge) {
		this.risingEdge = risingEdge;
	}

	/**
	 * Sets the input tag to be snapped.
	 * @param input AdcDataOperand
	 */
	public void setInput(AdcDataOperand input) {
		this.input = input;
	}

	/**
	 * Sets the output tag, which is populated with the snapped data.
	 * @param output AdcDataOperand
	 */
	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}

	/**
	 * Gets clone of this object.
	 * @return java.lang.Object
	 */
	@Override
	public Object clone() {
		return copy(new AdcInst_VSNAP());
	}

	/**
	 * Copies the state of <B>this object</B> into the <I>copyObj</I> object.
	 *
	 * @param copyObj     The object to copy into.
	 * @return Object
	 */
	@Override
	public Object copy(Object copyObj) {
		// When copyObj is not an AdcInst_VSNAP, only the superclass state is copied.
		if (copyObj instanceof AdcInst_VSNAP){
			AdcInst_VSNAP temp = (AdcInst_VSNAP)copyObj;
			temp.enable = this.enable;
			// Operands are replaced by their clone() so the copy does not hold the same operand
			// reference; null stays null.
			temp.input=(AdcDataOperand)((this.input != null) ? this.input.clone() : null);
			temp.output=(AdcDataOperand)((this.output != null) ? this.output.clone() : null);
			temp.risingEdge =this.risingEdge;
		}
		
		return super.copy(copyObj);
	}
	
	@Override
	public String getInstructionName() {
		return "VSNAP";
	}

		
	/**
	 * Gets the code for this instruction.
	 * @return String
	 */
	public String generateCode() {
		return "VSNAP";
	}

	/**
	 * Gets toString.
	 * @return String
	 */
	@Override
	public final String toString() {
		// Only the superclass state is printed; the flags and operands do not appear.
		StringBuffer toStringBuffer = new StringBuffer();
		toStringBuffer.append("\nAdcInst_VSNAP::");
		toStringBuffer.append(super.toString());

		return toStringBuffer.toString();
	}

}
