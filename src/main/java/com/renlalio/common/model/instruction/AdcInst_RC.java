/*
 * Defines the RC coil instruction, which adds no state to AdcCoil: it supplies constructors, a
 * default instance named RC, a fixed instruction name, and a clone that runs the inherited copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RC extends AdcCoil
{
  public AdcInst_RC()
  {
    super();
  }

  public AdcInst_RC(String nameIn) 
  {
	  super(nameIn);
  }

  public AdcInst_RC(String nameIn, String descriptionIn) 
  {
	  super(nameIn, descriptionIn);
  }

 /** 
   *  @return   Default instance of AdcInst_RC
   */
  public static AdcInst_RC DefaultInstance() 
  {
	  return(new AdcInst_RC("RC", "Rapid Coil"));
  }

  @Override
  public Object clone()
  {
    // Starts from an empty instance so that copy fills it from this one.
    AdcInst_RC clonedInstr = new AdcInst_RC();
    return copy(clonedInstr);
  }

  @Override
  public String getInstructionName() 
  {
    return "RC";
  }

  /**
   * To String
   */
  @Override
  public final String toString() 
  {
      StringBuffer results = new StringBuffer();
      results.append("\nAdcInst_RC::");
      results.append(super.toString());
      return (results.toString());
  }
}
