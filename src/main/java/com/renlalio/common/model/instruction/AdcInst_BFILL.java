package com.renlalio.common.model.instruction;

/**
*****************************************************************************
 * SLC AdcInst_BFILL Boolean Block Fill.
 * See AdcInst_FILL class documentation for details.
 *****************************************************************************
*/
public class AdcInst_BFILL extends AdcInst_FILL
{
    /****************************************************************************
    * Constructor AdcInst_BFILL
    ****************************************************************************
    */
    public AdcInst_BFILL()
    {
        super();
    }

    /****************************************************************************
    * Constructor AdcInst_BFILL
    * @param sText Instruction description.
    ****************************************************************************
    */
    public AdcInst_BFILL(String sText)
    {
        super(sText);
    }

    /****************************************************************************
    * static DefaultInstance                   
    * Generates a default instance of this instruction
    * @return AdcInst_BFILL
    ****************************************************************************
    */
    public static AdcInst_FILL DefaultInstance()
    {
        // The declared return type is AdcInst_FILL, so callers get a BFILL through the FILL type
        // and must cast to reach anything BFILL-specific.
        return new AdcInst_BFILL("Boolean Block Fill");
    }

    /****************************************************************************
     * Duplicate the instance.
     * @return object that is a Clone of this instance.
     ****************************************************************************
     */
     public Object clone ()
     {
         // A fresh BFILL target keeps the runtime class, so a clone still reports BFILL as its
         // name and code; the inherited copy fills in the fields.
         return copy(new AdcInst_BFILL());
     }

     /****************************************************************************
      * Returns the instruction name for the instruction represented by this
      * module.
      ****************************************************************************
      */
     public String getInstructionName()
     {
         return "BFILL";
     }

     /****************************************************************************
      * Return the code this object generates.
      * @return See getInstructionName();
      ****************************************************************************
      */
      public String generateCode()
      { return "BFILL"; }

      /****************************************************************************
      * Represent this object as a string.
      * @return String representation of this object.
      ****************************************************************************
      */
      public final String toString ()
      {
          StringBuffer sbxxx = new StringBuffer();

          sbxxx.append("\nAdcInst_BFILL:");
          sbxxx.append(super.toString());

          return sbxxx.toString();
      }

  	/****************************************************************************
  	 * This instruction reports no current status.
  	 * @see com.renlalio.common.model.instruction.AdcInst_FILL#getCurrentStatus()
  	 ****************************************************************************
  	 */
  public Object getCurrentStatus()
    { return null; }

  public AdcDataOperand[] getStatusOperands()
  {
     // Returns an empty array rather than null, so callers can loop over it without a null check.
     return new AdcDataOperand[] {};
  }

    /**
     * Always null, like getCurrentStatus; callers must handle the absent value.
     */
    public Object getMonitorDisplayValues()
    { return null; }
}
