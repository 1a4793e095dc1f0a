package unnamed;

import com.renlalio.common.model.instruction.AdcContact;
import com.renlalio.common.model.instruction.AdcInst_DIS;
import com.renlalio.common.model.instruction.AdcInst_END;
import com.renlalio.common.model.instruction.AdcInst_NOP;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInstruction;

/**
 * One cell of a ladder rung. Element type 0 is an instruction element; any other type is a control
 * element. The meaning of subType depends on that type.
 */
public class LadderElement implements Copyable
{
    // 0 = instruction element, anything else = control element
    private int elementType = 1;
    // 7 = NEXT
    private int subType = 7;
    private AdcInstruction instruction = null;

    /**
     * Default constructor
     */
    public LadderElement()
    {
        // The default is a control element of subtype 7 (NEXT) with no instruction.
        this(1,7,null);
    }

    public LadderElement(int elementType, int subType, AdcInstruction instruction)
    {
        // No value is range-checked; any int is accepted for both type and subtype.
        this.setElementType(elementType);
        this.setSubType(subType);
        this.setInstruction(instruction);
    }

    /**
     * A control element (type 1) of the given subtype, e.g. 7 for NEXT.
     */
    public static LadderElement createElement(int subType)
    {
        return new LadderElement(1, subType, null);
    }


    //GETTERS
    
    public int getElementType() { return elementType; }
    public int getSubType() { return subType; }
    public AdcInstruction getInstruction() { return instruction; }    
    
    
    //SETTERS

    public void setElementType(int newVal) { this.elementType = newVal; }
    public void setSubType(int newVal) { this.subType = newVal; }
    public void setInstruction(AdcInstruction newVal) { this.instruction = newVal; }


	/**
	 * @see java.lang.Object#clone()
	 */
	@Override
	public Object clone()
	{
		// Goes through copy, so clone and copy give the same result.
		return this.copy(new LadderElement());
	}
    
    /**
     * Copies the state of this element into the target, if it is a <tt>LadderElement</tt>.
     */
    public Object copy(Object target)
    {
        // A target that is not a LadderElement is returned unchanged.
        if (target instanceof LadderElement)
        {
            LadderElement le=(LadderElement)target;
            
            le.elementType = this.elementType;
            le.subType = this.subType;
            // The target gets its own clone of the instruction instead of sharing this one; a null
            // instruction stays null.
            le.instruction = this.instruction != null ? (AdcInstruction)instruction.clone() : null;
        }
        return target;
    }    
    
    /**
     * Subtypes with no case here, including 14 and 17 to 20 used by the side tests below, return
     * "UNKNOWN".
     */
    public static String GetControlElementSubTypeName(int subType)
    {
        String retval = "";
        
        switch(subType)
        {
            case 7:
            {
                retval = "NEXT";
                break;
            }
            case 1:
            {
                retval = "OR_START";
                break;
            }
            case 2:
            {
                retval = "OR_END";
                break;
            }
            case 12:
            {
                retval = "OR_END_START";
                break;
            }     
            case 13:
            {
                retval = "OR_OUT_LAST_DOWN";
                break;
            }  
            case 8:
            {
                retval = "NEXT_UP";
                break;
            }
            case 3:
            {
                retval = "OR_IN_LAST";
                break;
            }
            case 4:
            {
                retval = "OR_IN_CONTINUE";
                break;
            }
            case 5:
            {
                retval = "OR_OUT_LAST";
                break;
            }
            case 6:
            {
                retval = "OR_OUT_CONTINUE";
                break;
            }
            case 9:
            {
                retval = "OR_OUT_LAST_IN_CONT";
                break;
            }
            case 10:
            {
                retval = "OR_OUT_CONT_IN_CONT";
                break;
            }
            case 11:
            {
                retval = "OR_OUT_CONT_IN_LAST";
                break;
            }
            case 16:
            {
                retval = "NEXT_WIRE_UP";
                break;
            }
            case 15:
            {
                retval = "NEXT_WIRE_DOWN";
                break;
            }
            default:
            {
                retval = "UNKNOWN";
            }
        }
        return retval;
    }

    /**
     * Only subtypes 0 to 4 have names; anything else returns "UNKNOWN".
     */
    public static String GetInstructionElementSubTypeName(int subType)
    {
        String retval = "";
        
        switch(subType)
        {
            case 0:
            {
                retval = "SINGULAR";
                break;
            }
            case 1:
            {
                retval = "COMPOUND1";
                break;
            }
            case 2:
            {
                retval = "COMPOUND2";
                break;
            }
            case 3:
            {
                retval = "COMPOUND3";
                break;
            }
            case 4:
            {
                retval = "COMPOUND4";
                break;
            }
            default:
            {
                retval = "UNKNOWN";
            }
        }
        return retval;
    }

    
    //other logic
    
    public boolean isInstructionElement() { return (this.getElementType()==0); }    
    /**
     * Any type other than 0 counts as control, so there is no third kind of element.
     */
    public boolean isControlElement() { return (!this.isInstructionElement()); }
    
    public boolean isBranchControlElement()
    {
        // Every control subtype except 7 and 0 counts as a branch, including the elbows 15 and 16.
        return (this.isControlElement() && subType!=7 && subType!=0);
    }
    
    public boolean isBranchEndControlElement()
    {
        // Subtype 8 counts as both a branch end and a branch start.
        return (this.isControlElement() && (subType == 5 || subType == 6 || subType == 8));
    }
    
    public boolean isBranchStartControlElement()
    {
        return (this.isControlElement() && (subType == 3 || subType == 4 || subType == 8));
    }

    public boolean isOpenBranchControlElement()
    {
		return (
				this.isControlElement() && (
						subType == 7 ||
						subType == 3 ||
						subType == 4 ||
						subType == 6 ||
						subType == 9
				)
		);
    }
    
    /**
     * Returns true if this element is either an OR_START or an OR_END.
     */
    public boolean isOrStartElement()
	{
		return (this.isControlElement() && (subType == 1 || subType == 2));
	}

    /**
     * @return boolean Returns true if this element is an OR_OUT_LAST.
     */
    public boolean isOrOutLastElement()
    {
		return (this.isControlElement() && subType == 5);
    }

	/**
	 * @return boolean Returns true if this is an up-elbow or a down-elbow.
	 */
	public boolean isElbowControlElement() {
		return (this.isControlElement() && (subType == 16 || subType == 15));
	}

    /**
     * Returns true if this element is a NEXT_WIRE_UP elbow.
     */
    public boolean isElbowUpControlElement()
    {
        return (this.isControlElement() && this.getSubType() == 16);
    }
    
    /**
     * Returns true if this element is a NEXT_WIRE_DOWN elbow.
     */
    public boolean isElbowDownControlElement()
    {
        return (this.isControlElement() && this.getSubType() == 15);
    }

	/**
	 * @return boolean Returns true if this is a NEXT control element.
	 */
	public boolean isNextControlElement() {
		return (this.isControlElement() && this.getSubType() == 7);
	}
	
	/**
	 * @return boolean Returns true if this element is open to the left.
	 */
	public boolean isLeftOpen() {
		// An AdcContact is open left and right whatever the element type. Any other instruction
		// element is closed on all four sides.
		if (getInstruction() instanceof AdcContact) {
			return true;
		}

		return (isControlElement() && ( subType == 7
										|| subType == 1
										|| subType == 2
										|| subType == 5
										|| subType == 6
										|| subType == 9
										|| subType == 10
										|| subType == 11
								        || subType == 12
								        || subType == 13
								        || subType == 14
										|| subType == 15
										|| subType == 19
								)
		);
	}
	
	/**
	 * @return boolean Returns true if this element is open to the right.
	 */
	public boolean isRightOpen() {
		if (getInstruction() instanceof AdcContact) {
			return true;
		}
		
		return (isControlElement() && ( subType == 7
										|| subType == 1
										|| subType == 2
										|| subType == 3
										|| subType == 4
										|| subType == 9
										|| subType == 10
										|| subType == 11
								        || subType == 12
								        || subType == 14
										|| subType == 16
										|| subType == 20
								)
		);
	}
	
	/**
	 * @return boolean Returns true if this element is open to the top.
	 */
	public boolean isTopOpen() {
		return (isControlElement() && ( subType == 3
										|| subType == 4
										|| subType == 5
										|| subType == 6
										|| subType == 8
										|| subType == 9
										|| subType == 10
										|| subType == 11
								        || subType == 14
										|| subType == 17
								)
		);
	}
	
	/**
	 * @return boolean Returns true if this element is open to the bottom.
	 */
	public boolean isBottomOpen() {
		return (isControlElement() && ( subType == 1
										|| subType == 2
										|| subType == 4
										|| subType == 6
										|| subType == 8
										|| subType == 10
										|| subType == 11
										|| subType == 12
								        || subType == 13
								        || subType == 14
										|| subType == 15
										|| subType == 16
										|| subType == 18
								)
		);
	}
	
	/**
	 * Returns the control type to use for this element when the space below it is empty
	 * @return the proper control type or -1 if creating a new element in this spot is not allowed.
	 */
	public int getNewControlForEmptyBottom(){
		// Subtype 0 is a valid result here, so callers must test for -1 only. Combined with
		// getNewControlForEmptyTop, losing both neighbours gives the same result in either order.
		// For example, 8 becomes 17 then 0, or 18 then 0; and 6 becomes 5 then 19, or 13 then 19.
		if (isControlElement()){
			switch(  subType){
			
			case 1:
		    case 2:
		    case 12:
				return 7;
				
		    case 4:
		    	return 3;
					    
		    case 6:
		    	return 5;
		    	
		    case 8:
		    	return 17;

		    case 10:
		    case 11:
		    case 14:
			    return 9;
			
			case 13:
			case 15:
				return 19;
				
			case 16:
				return 20;
				
		    case 18:
		    	return 0;
		    	
		    default:
		    	break;
			}
		}
		return -1;
	}
	
	/**
	 * Returns the control type to use for this element when the space above it is empty
	 * @return the proper control type or -1 if creating a new element in this spot is not allowed.
	 */
	public int getNewControlForEmptyTop(){
		
		// For example, 9 becomes 7 and 17 becomes 0. Instruction elements and unlisted subtypes
		// return -1.
		if (isControlElement()){
			switch(  subType){
			
		    case 3:
		    	return 20;
			    
		    case 4:
		    	return 16;

		    case 5:
		    	return 19;
					    
		    case 6:
		    	return 13;
		    	
		    case 8:
		    	return 18;
		    	
		    case 9:
		    	return 7;
		    	
		    case 10:
		    case 11:
		    case 14:
			    return 12;

		    case 17:
		    	return 0;
				
		    default:
		    	break;
			}
		}
		return -1;
	}

    
    /**
	* Returns true if this LadderElement represents an instruction and the instruction is non-null.
	*/
	public boolean containInstruction()
	{
		// The type is checked first, so a control element that holds an instruction still returns
		// false.
		if (isInstructionElement())
		{
	    AdcInstruction instr = getInstruction();
	    if (instr != null)
	      return true;
	  }
	  return false;
	}

    public boolean containEndInstruction()
    {
        if (isInstructionElement())
        {
            AdcInstruction instr = getInstruction();
            // instanceof is false for null, so no separate null check is needed.
            if (instr instanceof AdcInst_END)
            {
                return true;
            }
        }
        return false;
    }
	
	/**
	* Returns true if this LadderElement represents an instruction and the instruction is non-null
	* and is a NOP instruction
	*/
	public boolean containNopInstruction()
	{
		if (isInstructionElement())
		{
	    AdcInstruction instr = getInstruction();
	    if (instr instanceof AdcInst_NOP)
	      return true;
	  }
	  return false;
	}
	
	/**
	 * Returns true if this LadderElement represents an instruction and the instruction is terminal.
	 */
	public boolean isTerminalInstruction() {
		// The null check must come before isTerminal is called.
		if (isInstructionElement() && getInstruction() != null && getInstruction().isTerminal()) {
			return true;
		}
		return false;
	}
	
	/**
	* Returns true if this LadderElement represents an instruction and the instruction is non-null
	* and is a NULL instruction
	*/
	public boolean isNullInstruction()
	{
		if (isInstructionElement())
		{
	    AdcInstruction instr = getInstruction();
	    if (instr instanceof AdcInst_NULL)
	      return true;
	  }
	  return false;
	}

    public boolean isDisableInstruction()
    {
        if (this.isInstructionElement())
        {
            AdcInstruction instr = this.getInstruction();
            if (instr instanceof AdcInst_DIS)
            {
               return true; 
            }
        }
        return false;
    }
    
    @Override
    public final boolean equals(Object o)
    {
        if (!(o instanceof LadderElement))
            return false;
            
        LadderElement le = (LadderElement)o;
        
        //if the other LadderElement represents an instruction element.....
        if (le.isInstructionElement())
        {
            // When the other element is an instruction element, only the instructions are compared
            // and subtypes are ignored. Two elements with null instructions are never equal.
            return (this.isInstructionElement() && (instruction != null && instruction.equals(le.instruction)));
        }
        
        // For control elements, only type and subtype are compared; any instruction they hold is
        // ignored.
        return (this.elementType == le.elementType && this.subType == le.subType);
    }
    
    @Override
    public final int hashCode()
    {
        // Uses the same fields that equals compares for each kind of element.
        if (this.isInstructionElement())
        {
            return (instruction != null ? instruction.getInstructionName().hashCode() : 0);
        }
        return 31 * elementType + subType;
    }
    
    @Override
    public String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcRllElement::");

        sb.append("elementType=");
        
        if (this.elementType==0)
        {
            sb.append("INSTRUCTION");
            sb.append(",subType=");
            sb.append(GetInstructionElementSubTypeName(subType));
            sb.append(instruction);
        }
        else
        {
            sb.append("CONTROL");
            sb.append(",subType=");
            sb.append(GetControlElementSubTypeName(subType));
        }
        
        return sb.toString();
    }
    
}
