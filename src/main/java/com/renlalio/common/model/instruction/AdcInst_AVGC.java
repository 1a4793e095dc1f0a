/*
 * Models an AVGC running-average block with one input, an averaging time-constant operand and an
 * output. Getters pass operands through validateDataOperand. The status operands are input,
 * constant and output, in that order. The tunable operands are the input and the constant,
 * labelled and paired by pairConstTags. clone and copy give a new block with cloned operands.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.List;
import java.util.Vector;

public class AdcInst_AVGC extends AdcFunctionBlock
{
  private boolean enable = false;

  private AdcDataOperand input = null;
  private AdcDataOperand output = null;
  /**
   * Shown as "Average Time Constant" in getTunableOperands.
   */
  private AdcDataOperand averageConstant = null;

  public AdcInst_AVGC()
  {
    super();
  }

  public AdcInst_AVGC(String name)
  {
    super(name);
  }

  public static AdcInst_AVGC DefaultInstance()
  {
    return new AdcInst_AVGC("Average Continue Running Value");
  }

  public boolean getEnable()
  {
    return enable;
  }

  public AdcDataOperand getInput()
  {
    return validateDataOperand(input);
  }

  public AdcDataOperand getOutput()
  {
    return validateDataOperand(output);
  }

  public AdcDataOperand getAverageConstant()
  {
    return validateDataOperand(averageConstant);
  }

  public AdcDataOperand[] getStatusOperands()
  {
    // Order is input, constant, output; callers reading by position depend on it.
    AdcDataOperand retVal[] = {getInput(),getAverageConstant(),getOutput()};
    return retVal;
  }

  public void setEnable(boolean newEnable)
  {
    enable = newEnable;
  }

  public void setInput(AdcDataOperand newInput)
  {
    input = newInput;
  }

  public void setOutput(AdcDataOperand newOutput)
  {
    output = newOutput;
  }

  public void setAverageConstant(AdcDataOperand newAverageConstant)
  {
    averageConstant = newAverageConstant;
  }

  public Object clone()
  {
    return copy(new AdcInst_AVGC());
  }

  /**
   * Operands are cloned (null stays null) and enable is copied. If obj is not an AdcInst_AVGC,
   * only super.copy runs.
   */
  public Object copy(Object obj)
  {
    if(obj instanceof AdcInst_AVGC)
    {
      AdcInst_AVGC instance = (AdcInst_AVGC)obj;
      instance.averageConstant = (AdcDataOperand)(averageConstant != null ? averageConstant.clone() : null);
      instance.enable = enable;
      instance.input = (AdcDataOperand)(input != null ? input.clone() : null);
      instance.output = (AdcDataOperand)(output != null ? output.clone() : null);
    }
    return super.copy(obj);
  }

  /**
   * The names and operands lists are parallel, position for position, for pairConstTags. The
   * output is not offered as tunable.
   */
  public Vector getTunableOperands()
  {
    Vector tunableConstants = null;

    // Initialize this component's tunable constants.
    String []componentNames = { "Input", "Average Time Constant" };

    List<String> compNames = Arrays.asList(componentNames);

    AdcDataOperand[] dataOperands = { getInput(), getAverageConstant() };

    List<AdcDataOperand> dataOps = Arrays.asList(dataOperands);

    tunableConstants = pairConstTags(compNames, dataOps);

    return tunableConstants;
  }

  public String getInstructionName()
  {
    return "AVGC";
  }

  public String generateCode()
  {
    return "AVGC";
  }

  public final String toString()
  {
    StringBuffer buff = new StringBuffer();

    buff.append("\nAdcInst_AVGC::");
    buff.append(super.toString());
    return buff.toString();
  }
}
