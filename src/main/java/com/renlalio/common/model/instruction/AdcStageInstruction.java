package com.renlalio.common.model.instruction;

/**
 * Base for stage instructions. These are never pre-processed and report an empty instruction name.
 */
public abstract class AdcStageInstruction extends AdcInstruction {

    /**
     * Constructor.
     */
    public AdcStageInstruction() {
    	super();
    }

    /**
     * Constructor with <code>comment</code>.
     * 
     * @param comment The comment.
     */
    public AdcStageInstruction(String comment) {
		// The superclass no-argument constructor still runs implicitly before the comment is set.
		setComment(comment);
    }

	public boolean preProcessable() {
		return false;
	}
	
    /**
     * The string identifier for this instruction.
     *
     * @return The string identifier for this instruction. 
     */
    public String getInstructionName() {
    	return "";
    }
    
    /**
     * Gets the instruction, as text, used to render this instruction in a target language.
     * 
     * @return The instruction as text.
     */
    public String generateCode() {
    	return "<Not Impemented>";
    }  
}
