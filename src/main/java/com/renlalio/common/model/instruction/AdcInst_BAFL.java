/*
 * Boolean variant of AdcInst_AFL that keeps its operands and changes only the default name,
 * instruction name and generated code. It reports no status operands, no status object and no
 * monitor values.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_BAFL extends AdcInst_AFL
{
  public AdcInst_BAFL()
  {
    super();
  }

  public AdcInst_BAFL(String name)
  {
    super(name);
  }

  /**
   * Declared to return the base type AdcInst_AFL, but the object it builds is an AdcInst_BAFL
   * named "Boolean Array FIFO/LIFO".
   */
  public static AdcInst_AFL DefaultInstance()
  {
    return new AdcInst_BAFL("Boolean Array FIFO/LIFO");
  }

  public Object clone()
  {
    return copy(new AdcInst_BAFL());
  }

  public String getInstructionName()
  {
    return "BAFL";
  }

  public String generateCode()
  {
    return "BAFL";
  }

  public final String toString()
  {
    StringBuffer buff = new StringBuffer();
    buff.append("\nAdcInst_BAFL:");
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
