/*
 * Normally open contact that adds no state to AdcContact and reports "NO" as its instruction name.
 * preProcessable returns false. clone starts from a blank no-arg instance and fills it through the
 * inherited copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_NO
extends AdcContact
{
    public AdcInst_NO( )
    {
        super();
    }

    public AdcInst_NO( String name )
    {
        super(name);
    }

    public AdcInst_NO(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_NO DefaultInstance()
    {        
        return new AdcInst_NO("NO", "Normally Open Contact");
    }


    public String getInstructionName()
    {
        return "NO";
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NO()));
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NO::");
        buffer.append(super.toString());
        return(buffer.toString());
    }

    public boolean preProcessable()
    {
        return false;
    }
 
}
