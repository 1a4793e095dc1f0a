/*
 * Normally closed falling-edge contact that adds no fields to AdcContact. Its instruction name and
 * code are both "NCFE". clone creates a blank no-arg instance and relies on the inherited copy to
 * fill it.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_NCFE
extends AdcContact
{
    public AdcInst_NCFE( )
    {
        super();
    }

    public AdcInst_NCFE( String name )
    {
        super(name);
    }

    public AdcInst_NCFE(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_NCFE DefaultInstance()
    {        
        return new AdcInst_NCFE("NCFE", "Normally Closed Falling Edge Contact");
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NCFE()));
    }

    public String getInstructionName()
    {
        return "NCFE";
    }

    public String generateCode()
    {
        return "NCFE";
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NCFE::");
        buffer.append(super.toString());
        return(buffer.toString());
    }
}
