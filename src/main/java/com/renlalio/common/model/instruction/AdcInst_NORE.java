package com.renlalio.common.model.instruction;

/**
 * Normally open rising-edge contact with no fields of its own. clone() carries only what
 * AdcContact.copy handles.
 */
public class AdcInst_NORE
extends AdcContact
{
    public AdcInst_NORE( )
    {
        super();
    }

    public AdcInst_NORE( String name )
    {
        super(name);
    }

    public AdcInst_NORE(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_NORE DefaultInstance()
    {        
        return new AdcInst_NORE("NORE", "Normally Open Rising Edge Contact");
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NORE()));
    }

    public String getInstructionName()
    {
        return "NORE";
    }

    public String generateCode()
    {
        return "NORE";
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NORE::");
        buffer.append(super.toString());
        return(buffer.toString());
    }
 
}
