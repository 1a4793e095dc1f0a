package com.renlalio.common.model.instruction;

/**
 * Contact form of a program-control instruction. It keeps the tag-operand behaviour but is not
 * terminal.
 */
public abstract class AdcProgramControlContact extends AdcProgramControl {

    private AdcDataOperand operand = null;
    
    /**
     * Constructor.
     */
    public AdcProgramControlContact() {
    	super();
    }

    /**
     * Constructor with <code>tagName</code>.
     * 
     * @param tagName The tagName.
     */
    public AdcProgramControlContact(String tagName) {
        super(tagName);
    }

    /**
     * Constructor with <code>tagName</code> and <code>comment</code>.
     * 
     * @param tagName The tagName.
     * @param comment The comment.
     */
    public AdcProgramControlContact(String tagName, String comment) {
        super(tagName, comment);
    }
    
    /**
     * Determine whether or not this program control instruction
     * is a terminal element in a logic line, terminal instruction
     * elements are only legal as the last element in a logic line.  This
     * function returns true for terminal instructions and false for non-
     * terminal instruction types.
     *
     * @return True if this instruction is a terminal type, false for
     *         non-terminal instruction types.
     */
    public boolean isTerminal() {
        // A contact may appear anywhere in a logic line, not only at the end.
        return false;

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
        // Delegates to AdcProgramControl.copy, which clones the operand behind getOperand and
        // getTagName.
        Object obj = copyObject;
        if (copyObject instanceof AdcProgramControlContact) {
            AdcProgramControlContact programControlCopyObject = (AdcProgramControlContact) copyObject;
            programControlCopyObject.operand = (AdcDataOperand)(this.operand != null ? this.operand.clone() : null);
        }
        return super.copy(obj);
    }    
    
    public boolean preProcessable() {
    	return false;
    }
}
