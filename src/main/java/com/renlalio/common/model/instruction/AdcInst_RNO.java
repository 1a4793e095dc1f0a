/*
 * Defines the RNO contact instruction as an AdcContact subclass with no fields of its own, whose
 * default instance is described as a rapid normally open contact. clone copies into a fresh
 * no-argument instance, and preProcessable is overridden to report false, as in RNC.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RNO extends AdcContact
{
    public AdcInst_RNO()
    {
        super();
    }

    public AdcInst_RNO(String nameIn) 
    {
        super(nameIn);
    }
    
    public AdcInst_RNO(String nameIn, String descriptionIn) 
    {
        super(nameIn, descriptionIn);
    }

	/** 
	 *  @return   Default instance of AdcInst_RNO
	 */
	public static AdcInst_RNO DefaultInstance() 
	{
		return(new AdcInst_RNO("RNO", "Rapid Normally Open Contact"));
	}	

    @Override
    public Object clone()
    {
        AdcInst_RNO clonedInstr = new AdcInst_RNO();
        return copy(clonedInstr);
    }

    @Override
    public String getInstructionName()
    {
        return "RNO";
    }

    /**
     * To String
     */
    @Override
    public final String toString()
    {
        StringBuffer results = new StringBuffer();
        results.append("\nAdcInst_RNO::");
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
