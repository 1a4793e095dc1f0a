package com.renlalio.common.model.instruction;

/**
 *****************************************************************************
 * SLC AdcInst_BMOV Boolean Block Move. See
 * AdcInst_MOV class documentation for details.
 *****************************************************************************
*/
public class AdcInst_BMOV extends AdcInst_MOV
{
    /****************************************************************************
     * Constructor AdcInst_BMOV
     ****************************************************************************
     */
    public AdcInst_BMOV()
    {
        super();
    }

    /****************************************************************************
     * Constructor AdcInst_BMOV
     * @param sText Instruction description.
     ****************************************************************************
     */
    public AdcInst_BMOV(String sText)
    {
        super(sText);
    }

    /****************************************************************************
     * static DefaultInstance Generates a default instance of this instruction
     * @return AdcInst_BCPY
     ****************************************************************************
     */
    public static AdcInst_BCPY DefaultInstance()
    {
        // The declared return type is AdcInst_BCPY, so AdcInst_BMOV is an AdcInst_BCPY by way of
        // AdcInst_MOV; callers must cast to reach BMOV-specific methods.
        return new AdcInst_BMOV("Boolean Block Move");
    }

    /***************************************************************************
     * Duplicate the instance.
     * @return object that is a Clone of this instance.
     ***************************************************************************
     */
    public Object clone()
    {
        // A fresh BMOV target keeps the runtime class, so the clone reports BMOV as its name and
        // code; field copying is left to the inherited copy.
        return copy(new AdcInst_BMOV());
    }

    /***************************************************************************
     * Returns the instruction name for the instruction represented by this module.
     ***************************************************************************
     */
    public String getInstructionName()
    {
        return "BMOV";
    }

   /****************************************************************************
    * Return the code this object generates.
    * @return See getInstructionName();
    ****************************************************************************
    */
   public String generateCode()
     {
       return "BMOV";
       }

     /****************************************************************************
     * Represent this object as a string.
     * @return String representation of this object.
     ****************************************************************************
     */
     public final String toString ()
     {
         StringBuffer sbxxx = new StringBuffer();

         // The prefix names the subclass; the rest of the text comes from the superclass.
         sbxxx.append("\nAdcInst_BMOV:");
         sbxxx.append(super.toString());

         return sbxxx.toString();
     }
}
