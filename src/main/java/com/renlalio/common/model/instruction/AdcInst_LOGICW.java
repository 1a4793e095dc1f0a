/*
 * Configures a two-input word logic block: an enable flag, an integer code choosing AND, OR, NAND,
 * NOR or XOR, and operands for two inputs and an output. Operand getters filter through
 * validateDataOperand, and setters store references as given. getStatusOperands lists all three
 * operands, while getTunableOperands offers only the two inputs, labelled through pairConstTags.
 * clone and copy duplicate the flag and the code and clone each non-null operand before the
 * superclass copy runs.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public
class AdcInst_LOGICW
      extends AdcFunctionBlock
{
  private boolean enable = false;
  // compare type: 0 = AND, 1 = OR, 2 = NAND, 3 = NOR, 4 = XOR
  private int compareType = 0;
  private AdcDataOperand input1 = null;
  private AdcDataOperand input2 = null;
  private AdcDataOperand output = null;

  public
  AdcInst_LOGICW()
  {
    super();
  }

// data methods

  public boolean getEnable()
  {
    return(enable);
  }

  public int getCompareType() {
    return compareType;
  }

  /**
   * Codes outside 1 to 4 give "AND", so code 9 displays as "AND" just as 0 does.
   */
  public String getCompareTypeText() {
    String cType = "AND";
    int c = getCompareType();
    if (c == 1) {
        cType = "OR";
    } else if (c == 2) {
        cType = "NAND";
    } else if (c == 3) {
        cType = "NOR";
    } else if (c == 4) {
        cType = "XOR";
    }
    return cType;
  }

  public AdcDataOperand getInput1() {
    return validateDataOperand(input1);
  }

  public AdcDataOperand getInput2() {
    return validateDataOperand(input2);
  }

  public AdcDataOperand getOutput() {
    return validateDataOperand(output);
  }



  public void setEnable(boolean t_enable) {
    enable = t_enable;
  }

  /**
   * The code is stored unchecked; only the listed values 0 to 4 have their own names.
   */
  public void setCompareType(int t_compareType) {
    compareType = t_compareType;
  }

  public void setInput1(AdcDataOperand t_input1) {
    input1 = t_input1;
  }

  public void setInput2(AdcDataOperand t_input2) {
    input2 = t_input2;
  }

  public void setOutput(AdcDataOperand t_output) {
    output = t_output;
  }

    public Object clone() {
	return copy(new AdcInst_LOGICW());
    }

    /**
     * The operands are cloned rather than shared, so changing the copy's inputs leaves the source
     * block untouched.
     */
    public Object copy(Object dest) {
	if (dest instanceof AdcInst_LOGICW) {
	    AdcInst_LOGICW inst = (AdcInst_LOGICW)dest;
	    inst.enable = enable;
	    inst.input1 =
		(AdcDataOperand)((input1 != null)?input1.clone():null);
	    inst.input2 =
		(AdcDataOperand)((input2 != null)?input2.clone():null);
	    inst.compareType = compareType;
	    inst.output =
		(AdcDataOperand)((output != null)?output.clone():null);
	}
	return super.copy(dest);
    }

    /**
     * "Input 1" and "Input 2" pair by position with getInput1 and getInput2; the output is not
     * offered for tuning.
     */
    public Vector getTunableOperands() {
      return pairConstTags(
        Arrays.asList(new String[] {
	    "Input 1",
	    "Input 2"} ),
        Arrays.asList(new AdcDataOperand[] {
          getInput1(),
          getInput2()} ));
    }


  public String getInstructionName() {
    return "LOGICW";
  }

  public String generateCode() {
    return "LOGICW";
  }

// Display methods
  public final
  String toString()
  {
    StringBuffer result = new StringBuffer();
    result.append("\n");
    result.append("AdcInst_LOGICW::");
    result.append(super.toString());
    return(result.toString());
  }//end AdcInst_LOGICW.toString()


  /**
   * The order is input 1, input 2, output.
   */
  public AdcDataOperand[] getStatusOperands() {
    return new AdcDataOperand[] {
      getInput1(), getInput2(), getOutput()};
  }


}//end class AdcInst_LOGICW
