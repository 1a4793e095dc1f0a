/*
 * Edge contact whose instruction name and generated code are "NCE". copy carries the edge type
 * over through getEdgeType and setEdgeType before handing off to the superclass copy.
 * getTunableOperands exposes the contact's single operand under the label "Input".
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_NCE
extends AdcEdgeContact
{
    public AdcInst_NCE( )
    {
        super();
    }

    public AdcInst_NCE( String name )
    {
        super(name);
    }

    public AdcInst_NCE(String name, String description)
    {
        super(name, description);
    }

    public static AdcInst_NCE DefaultInstance()
    {        
        return new AdcInst_NCE("NCE", "Normally Close Edge Contact");
    }

    public Object clone() 
    {
        return(copy(new AdcInst_NCE()));
    }

    public Object copy(Object anObject)
    {
        if ( anObject instanceof AdcInst_NCE )
        {
            AdcInst_NCE object = (AdcInst_NCE)anObject;
            
            object.setEdgeType(this.getEdgeType());
        }
        
        return(super.copy(anObject));
    }

    /**
     * names and operands are parallel lists, so index 0 pairs the label "Input" with getOperand().
     * Adding an operand means adding its label at the same index in names.
     */
    public Vector getTunableOperands() {
        String[] names = new String[] {"Input"};
        AdcDataOperand[] operands = new AdcDataOperand[] {getOperand()};
        return pairConstTags(Arrays.asList(names), Arrays.asList(operands));
    }

    public String getInstructionName()
    {
        return "NCE";
    }

    public String generateCode()
    {
        return "NCE";
    }

    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        
        buffer.append("\nAdcInst_NCE::");
        buffer.append(super.toString());
        return(buffer.toString());
    }
}
