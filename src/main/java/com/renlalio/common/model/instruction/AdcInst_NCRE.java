/*
 * Normally closed rising-edge contact that adds no fields to AdcContact. Its instruction name and
 * code are both "NCRE". clone creates a blank no-arg instance and relies on the inherited copy to
 * fill it.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_NCRE
extends AdcContact
{
    public AdcInst_NCRE( )
    {
        super();
    }

    public AdcInst_NCRE( String name )
    {
        super(name);
    }

    public AdcInst_NCRE(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_NCRE DefaultInstance()
    {        
        return new AdcInst_NCRE("NCRE", "Normally Closed Rsing Edge Contact");
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NCRE()));
    }

    public String getInstructionName()
    {
        return "NCRE";
    }

    public String generateCode()
    {
        return "NCRE";
    }


    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NCRE::");
        buffer.append(super.toString());
        return(buffer.toString());
    }
}
