/*
 * Holds one preset entry: a time operand, an output name operand and three plain ints for action,
 * output setting and output number, all set through plain setters with no checks. clone makes an
 * empty instance and fills it through copy, so a clone owns separate operand objects. toString
 * writes every field on one line.
 */
package com.renlalio.common.model.instruction;

import unnamed.Copyable;

public class AdcHsPresetData implements Copyable
{

  private AdcDataOperand timeValue;
  private int action;
  private int outputSetting;
  private int outputNum;
  private AdcDataOperand outputName;

  public AdcHsPresetData()
  {
  }

  public AdcDataOperand getTimeValue()
  {
    return timeValue;
  }

  public int getAction()
  {
    return action;
  }

  public int getOutputSetting()
  {
    return outputSetting;
  }

  public int getOutputNum()
  {
    return outputNum;
  }

  public AdcDataOperand getOutputName()
  {
    return outputName;
  }

  public void setTimeValue(AdcDataOperand data)
  {
    timeValue = data;
  }

  public void setAction(int data)
  {
    action = data;
  }

  public void setOutputSetting(int data)
  {
    outputSetting = data;
  }

  public void setOutputNum(int data)
  {
    outputNum = data;
  }

  public void setOutputName(AdcDataOperand data)
  {
    outputName = data;
  }


  @Override
  public Object clone()
  {
    AdcHsPresetData clone = new AdcHsPresetData();

    return copy(clone);
  }

  /**
   * Non-null operands are cloned, null ones stay null, and the ints are copied by value. A target
   * of any other type is returned untouched.
   */
  public Object copy(final Object toCopy)
  {
    if (toCopy instanceof AdcHsPresetData)
    {
      final AdcHsPresetData hsPresetData = (AdcHsPresetData)toCopy;

      hsPresetData.timeValue =
              (timeValue != null) ? (AdcDataOperand)timeValue.clone() : null;

      hsPresetData.action = action;

      hsPresetData.outputSetting = outputSetting;

      hsPresetData.outputNum = outputNum;

      hsPresetData.outputName =
              (outputName != null) ? (AdcDataOperand)outputName.clone() : null;
    }

    return toCopy;
  }

  /**
   * Null operands print as "null", and the operands print through their own toString.
   */
  @Override
  public final String toString()
  {
    StringBuffer sb = new StringBuffer();

    sb.append("timeValue=");
    sb.append(timeValue);
    sb.append(", action=");
    sb.append(action);
    sb.append(", outputSetting=");
    sb.append(outputSetting);
    sb.append(", outputNum=");
    sb.append(outputNum);
    sb.append(", outputName=");
    sb.append(outputName);

    return sb.toString();
  }

}
