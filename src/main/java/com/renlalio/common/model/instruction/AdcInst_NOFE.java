/*
 * Normally open falling-edge contact that adds no fields to AdcContact. Its instruction name and
 * code are both "NOFE". clone creates a blank no-arg instance and relies on the inherited copy to
 * fill it.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_NOFE
extends AdcContact
{
    public AdcInst_NOFE( )
    {
        super();
    }

    public AdcInst_NOFE( String name )
    {
        super(name);
    }

    public AdcInst_NOFE(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_NOFE DefaultInstance()
    {        
        return new AdcInst_NOFE("NOFE", "Normally Open Falling Edge Contact");
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NOFE()));
    }

    public String getInstructionName()
    {
        return "NOFE";
    }

    public String generateCode()
    {
        return "NOFE";
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NOFE::");
        buffer.append(super.toString());
        return(buffer.toString());
    }
}
