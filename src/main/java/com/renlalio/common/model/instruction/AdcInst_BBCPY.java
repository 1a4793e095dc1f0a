/*
 * Boolean variant of AdcInst_BCPY that inherits every operand and copy step. It changes only its
 * names and generated code, and it drops the status operands and monitor values its parent
 * reports.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_BBCPY extends AdcInst_BCPY
{
  public AdcInst_BBCPY()
  {
    super();
  }

  public AdcInst_BBCPY(String name)
  {
    super(name);
  }

  /**
   * Declared to return AdcInst_BCPY, but the object it builds is an AdcInst_BBCPY.
   */
  public static AdcInst_BCPY DefaultInstance()
  {
    return new AdcInst_BBCPY("Boolean Block Copy");
  }

  public Object clone()
  {
    return copy(new AdcInst_BBCPY());
  }

  public String getInstructionName()
  {
    return "BBCPY";
  }

  public String generateCode()
  {
    return "BBCPY";
  }

  public final String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("\nAdcInst_BBCPY:");
    buff.append(super.toString());
    return buff.toString();
  }
  
  public Object getCurrentStatus()
  {
    return null;
  }
  
  public AdcDataOperand[] getStatusOperands()
  {
    return new AdcDataOperand[0];
  }

  public Object getMonitorDisplayValues()
  {
    return null;
  }
}
