/*
 * Normally closed contact that adds no state to AdcContact and fixes both its instruction name and
 * its generated code to "NC". preProcessable returns false. clone starts from a blank no-arg
 * instance and fills it through the inherited copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_NC
extends AdcContact
{
    public AdcInst_NC( )
    {
        super();
    }

    public AdcInst_NC( String name )
    {
        super(name);
    }

    public AdcInst_NC(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_NC DefaultInstance()
    {        
        return new AdcInst_NC("NC", "Normally Closed Contact");
    }

    public String getInstructionName()
    {
        return "NC";
    }

    public String generateCode()
    {
        return "NC";
    }
    
    public boolean preProcessable()
    {
        return false;
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NC()));
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NC::");
        buffer.append(super.toString());
        return(buffer.toString());
    }
}
