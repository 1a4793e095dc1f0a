/*
 * Edge contact whose instruction name and generated code are "NOE". copy carries the edge type
 * over through getEdgeType and setEdgeType before handing off to the superclass copy.
 * getTunableOperands exposes the contact's single operand under the label "Input".
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_NOE
extends AdcEdgeContact
{
    public AdcInst_NOE( )
    {
        super();
    }

    public AdcInst_NOE( String name )
    {
        super(name);
    }

    public AdcInst_NOE(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_NOE DefaultInstance()
    {        
        return new AdcInst_NOE("NOE", "Normally Open Edge Contact");
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NOE()));
    }

    public Object copy(Object anObject)
    {
        if ( anObject instanceof AdcInst_NOE )
        {
            AdcInst_NOE object = (AdcInst_NOE)anObject;
            
            object.setEdgeType(this.getEdgeType());
        }
        
        return(super.copy(anObject));
    }

    /**
     * names and operands are parallel lists, so index 0 pairs the label "Input" with getOperand().
     * A new operand needs its label at the same index in names.
     */
    public Vector getTunableOperands() {
        String[] names = new String[] {"Input"};
        AdcDataOperand[] operands = new AdcDataOperand[] {getOperand()};
        return pairConstTags(Arrays.asList(names), Arrays.asList(operands));
    }

    public String getInstructionName()
    {
        return "NOE";
    }

    public String generateCode()
    {
        return "NOE";
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NOE::");
        buffer.append(super.toString());
        return(buffer.toString());
    }
}
