/*
 * Coil instruction with default name "ONE" and description "One Scan Coil" that adds no state to
 * AdcCoil. Its instruction name and code are both "ONE". clone fills a blank no-arg instance
 * through the inherited copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_ONE
extends AdcCoil
{
    public AdcInst_ONE( )
    {
        super();
    }

    public AdcInst_ONE( String name )
    {
        super(name);
    }

    public AdcInst_ONE(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_ONE DefaultInstance()
    {        
        return new AdcInst_ONE("ONE", "One Scan Coil");
    }

    public Object clone() 
    {
        return(copy(new AdcInst_ONE()));
    }

    public String getInstructionName()
    {
        return "ONE";
    }

    public String generateCode()
    {
        return "ONE";
    }
 
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_ONE::");
        buffer.append(super.toString());
        return(buffer.toString());
    }

}
