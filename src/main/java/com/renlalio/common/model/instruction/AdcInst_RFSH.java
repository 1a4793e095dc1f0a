/*
 * Defines the RFSH program-control instruction with no fields of its own. Its default instance is
 * named RFSH, and clone copies into a fresh no-argument instance. Both the instruction name and
 * the generated code text are the fixed string RFSH.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RFSH extends AdcProgramControl
{
  public AdcInst_RFSH()
  {
    super();
  }

  public AdcInst_RFSH(String nameIn) 
  {
	  super(nameIn);
  }

  public AdcInst_RFSH(String nameIn, String descriptionIn) 
  {
	  super(nameIn, descriptionIn);
  }

	/** 
	 *  @return   Default instance of AdcInst_RFSH
	 */
	public static AdcInst_RFSH DefaultInstance() {
		return(new AdcInst_RFSH("RFSH", "Refresh I/O Coil"));
	}	

  @Override
  public Object clone()
  {
    AdcInst_RFSH clonedInstr = new AdcInst_RFSH();
    return copy(clonedInstr);
  }

  @Override
  public String getInstructionName() 
  {
    return "RFSH";
  }
  
  /**
   * Returns the same text as getInstructionName, so the two should change together.
   */
  public String generateCode() 
  {
    return "RFSH";
  }

  /**
   * To String
   */
  @Override
  public final String toString()
  {
    StringBuffer results = new StringBuffer();
    results.append("\nAdcInst_RFSH::");
    results.append(super.toString());
    return (results.toString());
  }
}
