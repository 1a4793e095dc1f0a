/*
 * Configures a two-input boolean logic block: two plain boolean inputs, one output operand and an
 * integer code choosing AND, OR, NAND, NOR or XOR. getCompareTypeText maps that code to its name.
 * initNumRungs reserves two rung placements. clone and copy duplicate the code and inputs and
 * clone the output operand.
 */
package com.renlalio.common.model.instruction;

public
class AdcInst_LOGICB
      extends AdcFunctionBlock
{
  // compare type: 0 = AND, 1 = OR, 2 = NAND, 3 = NOR, 4 = XOR
  private int compareType = 0;
  /**
   * The inputs are plain booleans defaulting to false, not operands, so they are neither validated
   * nor cloned.
   */
  private boolean input1;
  private boolean input2;
  private AdcDataOperand output = null;

  public
  AdcInst_LOGICB()
  {
    super();
  }

// data methods

  public int getCompareType() {
    return compareType;
  }

  /**
   * Any code other than 1 to 4 falls through to "AND", so 0, -1 or 7 all read as "AND".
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

  public boolean getInput1() {
    return input1;
  }

  public boolean getInput2() {
    return input2;
  }

  public AdcDataOperand getOutput() {
    return validateDataOperand(output);
  }



  /**
   * No range check is made here, and getCompareTypeText shows an out-of-range code as "AND".
   */
  public void setCompareType(int t_compareType) {
    compareType = t_compareType;
  }

  public void setInput1(boolean t_input1) {
    input1 = t_input1;
  }

  public void setInput2(boolean t_input2) {
    input2 = t_input2;
  }

  public void setOutput(AdcDataOperand t_output) {
    output = t_output;
  }

    public Object clone() {
	return copy(new AdcInst_LOGICB());
    }

    public Object copy(Object dest) {
	if (dest instanceof AdcInst_LOGICB) {
	    AdcInst_LOGICB inst = (AdcInst_LOGICB)dest;
	    inst.input1 = input1;
	    inst.input2 = input2;
	    inst.compareType = compareType;
	    inst.output =
		(AdcDataOperand)((output != null)?output.clone():null);
	}
	return super.copy(dest);
    }

  /**
   * Asks the superclass helper for two rung placements.
   */
  public void initNumRungs() {
    initRungPlacements(2);
  }

  public String getInstructionName() {
    return "LOGICB";
  }

  public String generateCode() {
    return "LOGICB";
  }


// Display methods
  public final
  String toString()
  {
    StringBuffer result = new StringBuffer();
    result.append("\n");
    result.append("AdcInst_LOGICB::");
    result.append(super.toString());
    return(result.toString());
  }//end AdcInst_LOGICB.toString()


  /**
   * Only the output is reported as a status operand, since the inputs are not operands.
   */
  public AdcDataOperand[] getStatusOperands() {
    return new AdcDataOperand[] {
      getOutput() };
  }


}//end class AdcInst_LOGICB
