/*
 * Holds the settings of a lead/lag phase compensator block: enable flags plus data operands for
 * input, output, initial value and the lead and lag gains. Every operand getter passes its stored
 * field through the superclass's validateDataOperand, while setters store the reference as given.
 * getStatusOperands and getTunableOperands expose chosen subsets of the operands.
 * getTunableOperands pairs its subset with display labels through pairConstTags. clone feeds a
 * fresh instance to copy, which duplicates the flags, clones each non-null operand and then defers
 * to the superclass copy. No compensation arithmetic is done in this class.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public
class AdcInst_LEADLAG
      extends AdcFunctionBlock
{

  private boolean enable = false;
  private boolean initEnable = false;
  private boolean leadEnable = false;
  /**
   * The lag stage starts enabled while every other flag starts false, so a new block has only the
   * lag stage on.
   */
  private boolean lagEnable = true;
  private AdcDataOperand inputValue = null;
  private AdcDataOperand outputValue = null;
  private AdcDataOperand initValue = null;
  private AdcDataOperand leadGain = null;
  private AdcDataOperand lagGain = null;

  public
  AdcInst_LEADLAG()
  {
    super();
  }

  public
  AdcInst_LEADLAG(String t_name)
  {
    super(t_name);
  }

  /**
   * The given string becomes the block's name through the superclass constructor.
   */
  public static AdcInst_LEADLAG DefaultInstance() {
    return new AdcInst_LEADLAG("Lead/Lag Phase Compensator");
  }

// data methods

  public boolean getEnable()
  {
    return(enable);
  }

  public boolean getLeadEnable()
  {
    return(leadEnable);
  }

  public boolean getLagEnable()
  {
    return(lagEnable);
  }

  public boolean getInitEnable()
  {
    return(initEnable);
  }

  /**
   * Getters return what validateDataOperand gives back, not the raw field, so a change to that
   * method affects every operand getter here.
   */
  public AdcDataOperand getInputValue() {
    return validateDataOperand(inputValue);
  }

  public AdcDataOperand getOutputValue() {
    return validateDataOperand(outputValue);
  }

  public AdcDataOperand getInitValue() {
    return validateDataOperand(initValue);
  }

  public AdcDataOperand getLeadGain() {
    return validateDataOperand(leadGain);
  }


  public AdcDataOperand getLagGain() {
    return validateDataOperand(lagGain);
  }

  /**
   * The order is input, output, lag gain, lead gain, and the initial value is left out; any caller
   * that reads by position depends on this order.
   */
  public AdcDataOperand[] getStatusOperands() {
    return new AdcDataOperand[] {
      getInputValue(), getOutputValue(),
      getLagGain(), getLeadGain() };
   }


  public void setEnable(boolean t_enable) {
    enable = t_enable;
  }

  public void setLeadEnable(boolean t_leadEnable) {
    leadEnable = t_leadEnable;
  }

  public void setLagEnable(boolean t_lagEnable) {
    lagEnable = t_lagEnable;
  }

  public void setInitEnable(boolean t_initEnable) {
    initEnable = t_initEnable;
  }

  public void setInputValue(AdcDataOperand t_inputValue) {
    inputValue = t_inputValue;
  }

  public void setOutputValue(AdcDataOperand t_outputValue) {
    outputValue = t_outputValue;
  }

  public void setInitValue(AdcDataOperand t_initValue) {
    initValue = t_initValue;
  }

  public void setLeadGain(AdcDataOperand t_leadGain) {
    leadGain = t_leadGain;
  }

  public void setLagGain(AdcDataOperand t_lagGain) {
    lagGain = t_lagGain;
  }

    public Object clone() {
	return copy(new AdcInst_LEADLAG());
    }

    /**
     * Flags are copied by value, and each operand is cloned only when present, so the copy never
     * shares an operand object with the source.
     */
    public Object copy(Object dest) {
	if (dest instanceof AdcInst_LEADLAG) {
	    AdcInst_LEADLAG inst = (AdcInst_LEADLAG)dest;
	    inst.enable = enable;
	    inst.initEnable = initEnable;
	    inst.initValue =
		(AdcDataOperand)((initValue != null)?initValue.clone():null);
	    inst.inputValue =
		(AdcDataOperand)((inputValue != null)?inputValue.clone():null);
	    inst.lagEnable = lagEnable;
	    inst.lagGain =
		(AdcDataOperand)((lagGain != null)?lagGain.clone():null);
	    inst.leadEnable = leadEnable;
	    inst.leadGain =
		(AdcDataOperand)((leadGain != null)?leadGain.clone():null);
	    inst.outputValue =
		(AdcDataOperand)((outputValue != null)?outputValue.clone():null);
	}
	return super.copy(dest);
    }

    /**
     * The label list and the operand list are parallel, so "Lag Gain" must stay at the same
     * position as getLagGain. Output and initial value are not offered for tuning.
     */
    public Vector getTunableOperands() {
      return pairConstTags(
        Arrays.asList(new String[] {
	    "Input",
	    "Lag Gain",
	    "Lead Gain"} ),
        Arrays.asList(new AdcDataOperand[] {
          getInputValue(),
          getLagGain(), getLeadGain()} ));
    }


  public String getInstructionName() {
    return "LEADLAG";
  }

  /**
   * The generated code is the same mnemonic that getInstructionName returns.
   */
  public String generateCode() {
    return "LEADLAG";
  }

// Display methods
  public final
  String toString()
  {
    // Only the class tag and the superclass text are shown; none of this block's own operands or
    // flags appear.
    StringBuffer result = new StringBuffer();
    result.append("\n");
    result.append("AdcRllInst_LEADLAG::");
    result.append(super.toString());
    return(result.toString());
  }//end AdcInst_LEADLAG.toString()
}//end class AdcInst_LEADLAG
