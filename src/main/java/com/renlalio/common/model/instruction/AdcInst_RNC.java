/*
 * Defines the RNC contact instruction as an AdcContact subclass with no fields of its own, whose
 * default instance is described as a rapid normally closed contact. clone copies into a fresh
 * no-argument instance, and preProcessable is overridden.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RNC extends AdcContact
{
  public AdcInst_RNC()
  {
    super();
  }

  public AdcInst_RNC(String nameIn)
  {
    super(nameIn);
  }

  public AdcInst_RNC(String nameIn, String descriptionIn)
  {
    super(nameIn, descriptionIn);
  }

  /**
   *  @return   Default instance of AdcInst_RNC
   */
  public static AdcInst_RNC DefaultInstance()
  {
    return (new AdcInst_RNC("RNC", "Rapid Normally Closed Contact"));
  }


  @Override
  public Object clone()
  {
    AdcInst_RNC clonedInstr = new AdcInst_RNC();
    return copy(clonedInstr);
  }

  @Override
  public String getInstructionName()
  {
    return "RNC";
  }

  /**
   * To String
   */
  @Override
  public final String toString()
  {
    StringBuffer results = new StringBuffer();
    results.append("\nAdcInst_RNC::");
    results.append(super.toString());
    return (results.toString());
  }

  /**
   * Returns false regardless of operands or state.
   */
  @Override
  public boolean preProcessable()
  {
    return false;
  }
}
