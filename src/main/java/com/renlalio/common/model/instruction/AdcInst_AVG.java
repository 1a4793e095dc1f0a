/*
 * Models an AVG block that averages up to four inputs. Each input operand has its own enable flag,
 * and the block also holds an output operand and an average-constant operand. Unlike ASTAT and
 * AVGC, its getters return the raw fields without validateDataOperand. Status and monitor data
 * come only from the output operand, and clone and copy build a new block with cloned operands and
 * the same flags.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_AVG extends AdcFunctionBlock
{
  private boolean enable = false;
  /**
   * One flag per input slot, stored and copied alongside input1 to input4.
   */
  private boolean input1Enable = false;
  private boolean input2Enable = false;
  private boolean input3Enable = false;
  private boolean input4Enable = false;
  
  private AdcDataOperand input1 = null;
  private AdcDataOperand input2 = null;
  private AdcDataOperand input3 = null;
  private AdcDataOperand input4 = null;
  
  private AdcDataOperand output = null;
  /**
   * Cloned by copy, but not reported by getStatusOperands.
   */
  private AdcDataOperand averageConstant = null;
  

  public AdcInst_AVG()
  {
    super();
  }

  public AdcInst_AVG(String name)
  {
    super(name);
  }

  public static AdcInst_AVG DefaultInstance()
  {
    return new AdcInst_AVG("Average Multiple Value");
  }

  public boolean getEnable()
  {
    return enable;
  }

  public boolean getInput1Enable()
  {
    return input1Enable;
  }

  public boolean getInput2Enable()
  {
    return input2Enable;
  }

  public boolean getInput3Enable()
  {
    return input3Enable;
  }

  public boolean getInput4Enable()
  {
    return input4Enable;
  }

  public AdcDataOperand getInput1()
  {
    return input1;
  }

  public AdcDataOperand getInput2()
  {
    return input2;
  }

  public AdcDataOperand getInput3()
  {
    return input3;
  }

  public AdcDataOperand getInput4()
  {
    return input4;
  }

  public AdcDataOperand getOutput()
  {
    return output;
  }

  public AdcDataOperand getAverageConstant()
  {
    return averageConstant;
  }
  
  /**
   * Returns no status object; this block reports through getStatusOperands and
   * getMonitorDisplayValues.
   */
  public Object getCurrentStatus()
  {
    return null;
  }
  
  /**
   * Only the output is reported, so an unset output gives a one-element array holding null.
   */
  public AdcDataOperand[] getStatusOperands()
  {
    AdcDataOperand []retVal = {getOutput()};
    return retVal;
  }

  /**
   * Reads the live value of the output's tag through getCurrentValue. Returns null when no output
   * is set or its data is not an AdcAbstractTag.
   */
  public Object getMonitorDisplayValues()
  {
    Object monitorValue = null;
    
    AdcDataOperand out = getOutput();
    
    // The instanceof test also rejects null data, so the cast on the next line cannot fail.
    if(out != null && (out.getData() instanceof AdcAbstractTag))
    {
      monitorValue = getCurrentValue((AdcAbstractTag)out.getData());
    }
    
    return monitorValue;
  }

  public void setEnable(boolean newEnable)
  {
    enable = newEnable;
  }

  public void setInput1Enable(boolean newEnable)
  {
    input1Enable = newEnable;
  }

  public void setInput2Enable(boolean newEnable)
  {
    input2Enable = newEnable;
  }

  public void setInput3Enable(boolean newEnable)
  {
    input3Enable = newEnable;
  }

  public void setInput4Enable(boolean newEnable)
  {
    input4Enable = newEnable;
  }

  public void setInput1(AdcDataOperand in)
  {
    input1 = in;
  }

  public void setInput2(AdcDataOperand in)
  {
    input2 = in;
  }

  public void setInput3(AdcDataOperand in)
  {
    input3 = in;
  }

  public void setInput4(AdcDataOperand in)
  {
    input4 = in;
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
    return copy(new AdcInst_AVG());
  }

  /**
   * Operand fields are replaced by clones (null stays null) and each input's enable flag is copied
   * by value. If obj is not an AdcInst_AVG, only super.copy runs, and its return value is the
   * result.
   */
  public Object copy(Object obj)
  {
    if(obj instanceof AdcInst_AVG)
    {
      AdcInst_AVG instance = (AdcInst_AVG)obj;
      instance.averageConstant = (AdcDataOperand)(averageConstant != null ? averageConstant.clone() : null);
      instance.enable = enable;
      instance.input1 = (AdcDataOperand)(input1 != null ? input1.clone() : null);
      instance.input1Enable = input1Enable;
      instance.input2 = (AdcDataOperand)(input2 != null ? input2.clone() : null);
      instance.input2Enable = input2Enable;
      instance.input3 = (AdcDataOperand)(input3 != null ? input3.clone() : null);
      instance.input3Enable = input3Enable;
      instance.input4 = (AdcDataOperand)(input4 != null ? input4.clone() : null);
      instance.input4Enable = input4Enable;
      instance.output = (AdcDataOperand)(output != null ? output.clone() : null);
    }
    return super.copy(obj);
  }

  public String getInstructionName()
  {
    return "AVG";
  }

  public String generateCode()
  {
    return "AVG";
  }

  public final String toString()
  {
    StringBuffer buff = new StringBuffer();

    buff.append("\nAdcInst_AVG::");
    buff.append(super.toString());

    return buff.toString();
  }
}
