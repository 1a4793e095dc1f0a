/*
 * Models a two-input switch block with enable and select flags, two input operands and one output
 * operand. Operand getters route through validateDataOperand, and both the status and tunable
 * operand lists are built from those getters rather than the raw fields. clone fills a blank
 * instance through copy, which copies the flags and clones each operand before delegating to the
 * superclass copy.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_SWITCH extends AdcFunctionBlock{
	private boolean enable = false;
	private boolean select = false;
	private AdcDataOperand input1 = null;
	private AdcDataOperand input2 = null;
	private AdcDataOperand output = null;
	
	public AdcInst_SWITCH() {
		super();
	}
	
	public AdcInst_SWITCH( String description) {
		super(description);
	}

    @Override
    public void initNumRungs() {    	
        // Reserves two rung placements for this block.
        this.initRungPlacements(2);
    }
	
	public static AdcInst_SWITCH DefaultInstance() {
		return new AdcInst_SWITCH( "Switch Inputs");
	}

	public boolean getEnable() {
		return this.enable;
	}

	public boolean getSelect() {
		return this.select;
	}

	public AdcDataOperand getInput1() {
		// Returns the field after validateDataOperand has processed it, not the raw field.
		return validateDataOperand( this.input1);
	}

	public AdcDataOperand getInput2() {
		return validateDataOperand( this.input2);
	}

	public AdcDataOperand getOutput() {
		return validateDataOperand( this.output);
	}

    @Override
    public AdcDataOperand[] getStatusOperands() {
        // Keeps the order input 1, input 2, output, each taken through its validating getter.
        return new AdcDataOperand[] { 
        		this.getInput1(),
        		this.getInput2(),
        		this.getOutput()};
    }
    
    public void setEnable( boolean enable) {
        this.enable = enable;
    }
    
    public void setSelect( boolean select) {
        this.select = select;
    }

	public void setInput1(AdcDataOperand input1) {
		this.input1 = input1;
	}
	
	public void setInput2(AdcDataOperand input2) {
		this.input2 = input2;
	}
	
	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}
    
    @Override
    public Object clone() {
        return this.copy( new AdcInst_SWITCH());
    }

    @Override
    public Object copy( Object target) {
        // A target of another type skips the field copy and only receives the superclass copy.
        if( target instanceof AdcInst_SWITCH) {
            AdcInst_SWITCH object = ( AdcInst_SWITCH) target;
            object.enable = this.enable;
            object.select = this.select;
			// Each operand is cloned so the copy has its own operand objects; a null stays null.
			object.input1 = ( AdcDataOperand) ( this.input1 != null ? this.input1.clone() : null);
			object.input2 = ( AdcDataOperand) ( this.input2 != null ? this.input2.clone() : null);
			object.output = ( AdcDataOperand) ( this.output != null ? this.output.clone() : null);
		}

        return super.copy( target);
    }
    
    @Override
    public Vector getTunableOperands() {
    	// Labels and operands are matched by position, so adding a tunable input means adding to
    	// both lists in the same order; the output is not offered for tuning.
    	return this.pairConstTags(
    			// Constant Tagnames
    			Arrays.asList(
    					"Input 1",
    					"Input 2"),
    			// Constant Addresses
    			Arrays.asList(
    					this.getInput1(),
    					this.getInput2()));
    }
    
	@Override
	public String getInstructionName() {	
		return "SWITCH";		
	}

	public String generateCode() {
    	return "SWITCH";
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append( "\nAdcInst_SWITCH::");
        buffer.append( super.toString());
        return buffer.toString();
    }
}
