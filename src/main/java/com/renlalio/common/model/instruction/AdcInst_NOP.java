/*
 * Instruction with no fields of its own, named and coded "NOP". preProcessable returns false. copy
 * only delegates to the superclass copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_NOP
extends AdcProgramControl
{
    public AdcInst_NOP( )
    {
        super();
    }

    public static AdcInst_NOP DefaultInstance()
    {        
        return new AdcInst_NOP();
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NOP()));
    }

    public Object copy(Object anObject)
    {
        return(super.copy(anObject));
    }

    /**
     * Returns the class tag alone, without the superclass text that the other instructions append.
     */
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NOP::");
        return(buffer.toString());
    }

    public boolean preProcessable()
    {
        return false;
    }

    public String getInstructionName()
    {
        return "NOP";
    }

    public String generateCode()
    {
        return "NOP";
    }
}
