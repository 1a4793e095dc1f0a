package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

/**
 * A ladder element that can be cloned and created from an instruction sub-type.
 */
public final class RungItem extends LadderElement
{
    
    public RungItem() 
    {
        super();
    }
    
    public RungItem(int elementType, int subType, AdcInstruction instruction) 
    {
        super(elementType, subType, instruction);
    }
    
    /**
     * Override clone to return the correct type
     */
    @Override
    public final Object clone() 
    {
        // Build a RungItem rather than using super.clone so the result keeps this class's type;
        // copy is then applied to it and its result returned.
        Object newobj = new RungItem();
        return copy(newobj);
    }
    
    /** 
     * Override copy to delegate to the superclass
     */
    @Override
    public final Object copy(Object newobj) 
    {
        return super.copy(newobj);
    }
    
    /**
     * Create an AdcGuiRllElement of the specified sub-type
     * 
     * @param subType
     * @return AdcGuiRllElement, or null if the sub-type is not supported
     */
    public static RungItem createElement(int subType)
    {
        RungItem element = null;
        // Sub-types 1 to 13 and 15 to 20 give an element; 14 and any other value fall through to
        // default and return null.
        switch(subType)
        {
        	case 1:
        	case 2:
        	case 3:
        	case 4:
        	case 5:
        	case 6:
        	case 7:
        	case 8:
        	case 9:
        	case 10:
        	case 11:
        	case 12:
        	case 13:
        	case 15:
        	case 16:
        	case 17:
        	case 18:
        	case 19:
        	case 20:
            // Element type 1 is used with no instruction attached.
            element = new RungItem(1, subType, null);
            
            break;
            default:
            break;
        }
        return element;
    }
    
    /**
     * Provide a readable string representation of this instance for debug purposes
     * @return a string representation of this instance, for debug only
     */
    @Override
    public final String toString() 
    {
        final StringBuffer sBuff = new StringBuffer();
        sBuff.append("\nAdcGuiRllElement::");
        sBuff.append("elementType=");
        // Only element type 0 prints as an instruction. Every other type, including the 1 set by
        // createElement, prints as a control.
        if (this.getElementType() == 0)
        {
            sBuff.append("INSTRUCTION");
            sBuff.append(" ,subType=");
            sBuff.append(GetInstructionElementSubTypeName(this.getSubType()));
            sBuff.append(" ,instruction=");
            sBuff.append(this.getInstruction());
        }
        else
        {
            sBuff.append("CONTROL");
            sBuff.append(",subType=");
            sBuff.append(GetControlElementSubTypeName(this.getSubType()));
        }
        
        return (sBuff.toString());
    }
}
