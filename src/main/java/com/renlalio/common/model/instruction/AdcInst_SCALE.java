package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

/**
 * Holds the operands of a linear scale: the input, the input range, the output range and the
 * output, plus an enable flag. generateCode emits only the mnemonic.
 */
public class AdcInst_SCALE extends AdcFunctionBlock {

	private boolean enable = false;
	private AdcDataOperand inputMin = null;
	private AdcDataOperand inputMax = null;
	private AdcDataOperand outputMin = null;
	private AdcDataOperand outputMax = null;
	private AdcDataOperand input = null;
	private AdcDataOperand output = null;
	
	//---------------------------------------------------------------------------------------
	/**
	 * Default constructor							 
	 */
	public AdcInst_SCALE (){
	}
	//---------------------------------------------------------------------------------------
	/**
	 * Constructor taking the instruction name		 
	 */
	public AdcInst_SCALE (String name){
		// These reassignments repeat the field defaults, so a named instance starts disabled with
		// every operand null.
		super(name);
		enable = false;
		inputMin = null;
		inputMax = null;
		outputMin = null;
		outputMax = null;
		input = null;
		output = null;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * Returns a default instance of this instruction.
	 */
	public static AdcInst_SCALE DefaultInstance(){
		return new AdcInst_SCALE("Linear Scale");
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
	 * getInput returns the data operand that is to be scaled.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getInput() {
		return validateDataOperand(input);
		
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getOutput returns the output value.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getOutput() {
		return validateDataOperand(output);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getInputMin returns the minimum input value.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getInputMin() {
		return validateDataOperand(inputMin);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getInputMax returns the maximum input value.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getInputMax() {
		return validateDataOperand(inputMax);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getOutputMin returns the minimum output value.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getOutputMin() {
		return validateDataOperand(outputMin);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * getOutputMax returns the maximum output value.
	 * 
	 * @return AdcDataOperand
	 * 
	 */
	public AdcDataOperand getOutputMax() {
		return validateDataOperand(outputMax);	
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#getStatusOperands
	 */
	@Override
	public AdcDataOperand[] getStatusOperands(){
		// The output comes last, after the input and both ranges. Entries are returned as
		// validateDataOperand gives them, with no null filtering.
		return new AdcDataOperand[]{
			getInput(),
			getInputMin(),
			getInputMax(),
			getOutputMin(),
			getOutputMax(),
			getOutput()
		};
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * setEnable sets the enable variable.
	 * 
	 * @param boolean
	 * 
	 */
	public void setEnable(boolean on_off) {
		this.enable = on_off;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setInput sets the data operand that is to be scaled.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setInput(AdcDataOperand op) {
		this.input = op;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setOutput sets the output data operand.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setOutput(AdcDataOperand op) {
		this.output = op;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setInputMin sets the Minimum input value.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setInputMin(AdcDataOperand op) {
		this.inputMin = op;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setInputMax sets the Maximum input value.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setInputMax(AdcDataOperand op) {
		this.inputMax = op;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setOutputMin sets the minimum output value.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setOutputMin(AdcDataOperand op) {
		this.outputMin = op;
	}

	//---------------------------------------------------------------------------------------
	/**
	 * setOutputMax sets the maximum output data operand.
	 * 
	 * @param AdcDataOperand
	 * 
	 */
	public void setOutputMax(AdcDataOperand op) {
		this.outputMax = op;	
	}

	
	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#clone
	 */
	@Override
	public Object clone(){
		return copy(new AdcInst_SCALE());
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#copy
	 */
	@Override
	public Object copy(Object to_inst){
		// Each operand is cloned so the copy can be changed without altering this block; null
		// stays null. A target that is not a SCALE receives only the base-class fields.
		if(to_inst instanceof AdcInst_SCALE){
			AdcInst_SCALE toScale = (AdcInst_SCALE)to_inst;
			toScale.enable = enable;
			toScale.input = (AdcDataOperand)(input != null ? input.clone() : null);
			toScale.inputMax = (AdcDataOperand)(inputMax != null ? inputMax.clone() : null);
			toScale.inputMin = (AdcDataOperand)(inputMin != null ? inputMin.clone() : null);
			toScale.output = (AdcDataOperand)(output != null ? output.clone() : null);
			toScale.outputMax = (AdcDataOperand)(outputMax != null ? outputMax.clone() : null);
			toScale.outputMin = (AdcDataOperand)(outputMin != null ? outputMin.clone() : null);
		}
		
		return super.copy(to_inst);
	}

	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#getTunableOperands
	 */
	@Override
	public Vector getTunableOperands(){
		// Labels and operands are paired by position, so both lists must keep the same length and
		// order. The output is not offered for tuning; only the input and the four range limits
		// are.
		return pairConstTags(
				Arrays.asList(new String[]{
					"Input",
					"In Min",
					"In Max",
					"Out Min",
					"Out Max"
				}),
				Arrays.asList(new AdcDataOperand[]{
					getInput(),
					getInputMin(),
					getInputMax(),
					getOutputMin(),
					getOutputMax()
				})
			);
	}
	
	//---------------------------------------------------------------------------------------
	/**
	 * @see AdcFunctionBlock#getInstructionName
	 */
	@Override
	public String getInstructionName(){
      return "SCALE";
	}
	
	public String generateCode(){
		return "SCALE";
	}


	//---------------------------------------------------------------------------------------
	/**
	 * @return String
	 */
	@Override
	public final String toString(){
		StringBuffer sb = new StringBuffer();
		sb.append("\nAdcInst_SCALE::");
		sb.append(super.toString());
		return sb.toString();
	}

};//end class AdcInst_SCALE
