/*
 * Holds the settings of a limit block: an enable flag, input and output operands, high and low
 * limit values, and high and low limit bit operands. The operand getters filter each field through
 * validateDataOperand. The setters store references unchanged. Status and tunable views expose
 * fixed, ordered subsets of the operands. clone and copy build a deep copy by cloning each
 * non-null operand before the superclass copies its own state.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public
class AdcInst_LMT
      extends AdcFunctionBlock
{

  private boolean enable = false;
  private AdcDataOperand hLimit = null;
  private AdcDataOperand lLimit = null;
  private AdcDataOperand hLimitBit = null;
  private AdcDataOperand lLimitBit = null;
  private AdcDataOperand input = null;
  private AdcDataOperand output = null;

  public
  AdcInst_LMT()
  {
    super();
  }

  public
  AdcInst_LMT(String t_name)
  {
    super(t_name);
  }

  /**
   * The factory names the new block "Limit Value" and leaves every operand null.
   */
  public static AdcInst_LMT DefaultInstance() {
    return new AdcInst_LMT("Limit Value");
  }

// data methods

  public boolean getEnable()
  {
    return(enable);
  }

  public AdcDataOperand getHLimit() {
    return validateDataOperand(hLimit);
  }

  public AdcDataOperand getLLimit() {
    return validateDataOperand(lLimit);
  }

  public AdcDataOperand getHLimitBit() {
    return validateDataOperand(hLimitBit);
  }

  public AdcDataOperand getLLimitBit() {
    return validateDataOperand(lLimitBit);
  }

  public AdcDataOperand getInput() {
    return validateDataOperand(input);
  }

  public AdcDataOperand getOutput() {
    return validateDataOperand(output);
  }

  /**
   * The order is high limit bit, output, low limit bit, input, high limit, low limit; callers
   * indexing this array rely on it.
   */
  public AdcDataOperand[] getStatusOperands() {
    return new AdcDataOperand[] {
      getHLimitBit(), getOutput(), getLLimitBit(), getInput(),
      getHLimit(), getLLimit() };
  }


  public void setEnable(boolean t_enable) {
    enable = t_enable;
  }

  public void setHLimit(AdcDataOperand t_hLimit) {
    hLimit = t_hLimit;
  }

  public void setLLimit(AdcDataOperand t_lLimit) {
    lLimit = t_lLimit;
  }

  public void setHLimitBit(AdcDataOperand t_hLimitBit) {
    hLimitBit = t_hLimitBit;
  }

  public void setLLimitBit(AdcDataOperand t_lLimitBit) {
    lLimitBit = t_lLimitBit;
  }

  public void setInput(AdcDataOperand t_input) {
    input = t_input;
  }

  public void setOutput(AdcDataOperand t_output) {
    output = t_output;
  }

    public Object clone() {
	return copy(new AdcInst_LMT());
    }

    /**
     * Each operand is cloned only when non-null, and the enable flag is copied by value.
     */
    public Object copy(Object dest) {
	if (dest instanceof AdcInst_LMT) {
	    AdcInst_LMT inst = (AdcInst_LMT)dest;
	    inst.enable = enable;
	    inst.hLimit =
		(AdcDataOperand)((hLimit != null)?hLimit.clone():null);
	    inst.hLimitBit =
		(AdcDataOperand)((hLimitBit != null)?hLimitBit.clone():null);
	    inst.input =
		(AdcDataOperand)((input != null)?input.clone():null);
	    inst.lLimit =
		(AdcDataOperand)((lLimit != null)?lLimit.clone():null);
	    inst.lLimitBit =
		(AdcDataOperand)((lLimitBit != null)?lLimitBit.clone():null);
	    inst.output =
		(AdcDataOperand)((output != null)?output.clone():null);
	}
	return super.copy(dest);
    }

    /**
     * Labels pair by position with the operands: "Input" with getInput, "High Limit" with
     * getHLimit, "Low Limit" with getLLimit. The output and the two limit bits are not tunable.
     */
    public Vector getTunableOperands() {
      return pairConstTags(
        Arrays.asList(new String[] {
	    "Input",
	    "High Limit",
	    "Low Limit"} ),
        Arrays.asList(new AdcDataOperand[] {
          getInput(),
          getHLimit(), getLLimit()} ));
    }


  public String getInstructionName() {
    return "LMT";
  }

  public String generateCode() {
    return "LMT";
  }

// Display methods
  public final
  String toString()
  {
    // The output holds only the class tag and the superclass text.
    StringBuffer result = new StringBuffer();
    result.append("\n");
    result.append("AdcInst_LMT::");
    result.append(super.toString());
    return(result.toString());
  }//end AdcInst_LMT.toString()
}//end class AdcInst_LMT
