package com.renlalio.common.model.instruction;

/**
 * Base for program-control instructions that carry a single tag operand. Instructions of this type
 * are terminal by default.
 */
public abstract class AdcProgramControl extends AdcInstruction {
	private AdcDataOperand operand = null;

	/**
	 * Constructor.
	 */
	public AdcProgramControl() {
		super();
		// The operand must exist before setTagName, because setTagName writes only through
		// getOperand.
		setOperand(new AdcDataOperand()); 
		setTagName("");
	}

	/**
	 * Constructor with <code>tagName</code>.
	 * 
	 * @param tagName The tagName.
	 */
	public AdcProgramControl(String tagName) {
		// this() creates the operand first, so the tag name is stored on that operand.
		this();
		setTagName(tagName);
	}

	/**
	 * Constructor with <code>tagName</code> and <code>comment</code>.
	 * 
	 * @param tagName The tagName.
	 * @param comment The comment.
	 */
    public AdcProgramControl(String tagName, String comment) {
		this();
		setTagName(tagName);
        setComment(comment);
    }


    /**
     * Get the operand to the instruction.
     * 
     * @return The operand to the instruction, null if none present.
     */
    public AdcDataOperand getOperand() {
    	// Goes through validateDataOperand, so the result can be null even when the field is set.
    	// getTagName and setTagName both depend on this.
    	return validateDataOperand(operand);
    }

    /**
     * Set the operand to the instruction.
     * 
     * @param operand The tagname operand to the instruction
     */
    public void setOperand(AdcDataOperand operand) {
    	this.operand = operand;
    }

    /**
     * Copy the contents of this object into the provided copyObject object.
     * 
     * @note The result of this operation should yield a deep clone of the
     *       object being copied in which any references contained in the
     *       object being copied have been themselves deeply cloned so as to
     *       not contain any references to objects in the clone.
     * 
     * @param copyObject This object is destroyed and overwritten by this
     *                   operation.
     * @return The newly overwritten object.
     */
    public Object copy(Object copyObject) {
    	Object obj = copyObject;
    	if (copyObject instanceof AdcProgramControl) {
    		AdcProgramControl programControl = (AdcProgramControl) copyObject;
    		// This class's operand is cloned before the superclass copies its own fields.
    		programControl.operand = (AdcDataOperand)(this.operand != null ? this.operand.clone() : null);
    	}
    	return super.copy(obj);
    }

    /**
     * Get the tag name associated with this instruction.
     *
     * @return The tag name for the operand associated with this instruction,
     * 		   an empty string if there is none. 
     */
    public String getTagName() {
    	// Returns "" instead of null when no valid operand is present.
    	if (getOperand() != null) {
    		return getOperand().getTagNameData();
    	}
    	return "";
    }

    /**
     * Set the tag name associated with this instruction.
     *
     * @param tagName The tag name for the operand associated with this
     * 		          instruction.
     */
    public void setTagName(String tagName) {
        // The name is dropped without any error when getOperand returns null.
        if( getOperand() != null ) {
            getOperand().setTagNameData( tagName );
        }
    }
    
    /**
     * Determine whether or not this program control instruction
     * is a terminal element in a logic line, terminal instruction elements
     * are only legal as the last element in a logic line.  This function
     * returns true for terminal instructions and false for non-terminal
     * instruction types.
     *
     * @return True if this instruction is a terminal type, false for
     * non-terminal instruction types.
     */
	public boolean isTerminal() {
		// Terminal instructions may only be the last element of a logic line.
		// AdcProgramControlContact overrides this.
		return true;
	}
    
    public String toString() {
    	// Output starts with ", tagName=" followed by the superclass text, for example ",
    	// tagName=X, <super text>".
    	StringBuffer buf = new StringBuffer();
    	buf.append(", tagName=");
    	buf.append(getTagName());
    	buf.append(", ");
        buf.append(super.toString());
    	return buf.toString();
    }

    public boolean preProcessable() {
    	return false;
    }
}
