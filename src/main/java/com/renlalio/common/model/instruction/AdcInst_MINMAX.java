/*
 * Holds an input, a reset flag with its reset value, and minimum and maximum result operands.
 * Operand getters pass each field through validateDataOperand, and the status and tuning lists are
 * built from those validated getters. copy clones every non-null operand onto the target before
 * the superclass copy runs.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_MINMAX extends AdcFunctionBlock {

    private boolean enable = false;
    private boolean reset = false;
    private AdcDataOperand input = null;
    private AdcDataOperand resetValue = null;
    private AdcDataOperand minValue = null;
    private AdcDataOperand maxValue = null;

    public AdcInst_MINMAX() {
    	super();
    }
    
    public AdcInst_MINMAX(String name) {
    	super(name);
    }
    
    public static AdcInst_MINMAX DefaultInstance(){
    	return new AdcInst_MINMAX("Find Minimun Maximum Value");
    }

	public boolean getEnable() {
		return enable;
	}
	
	public boolean getReset() {
		return reset;
	}

	public AdcDataOperand getResetValue() {
		return this.validateDataOperand(resetValue);
	}

	public AdcDataOperand getInput() {
		return this.validateDataOperand(input);
	}

	public AdcDataOperand getMinValue() {
		return this.validateDataOperand(minValue);
	}

	public AdcDataOperand getMaxValue() {
		return this.validateDataOperand(maxValue);
	}
	
	/**
	 * The order is input, minimum, maximum.
	 */
	public AdcDataOperand[] getStatusOperands() {
		return 	new AdcDataOperand[] { getInput() , getMinValue(), getMaxValue() };
	}


	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
	public void setReset(boolean reset) {
		this.reset = reset;
	}

	public void setResetValue(AdcDataOperand resetValue) {
		this.resetValue = resetValue;
	}

	public void setInput(AdcDataOperand input) {
		this.input = input;
	}

	public void setMinValue(AdcDataOperand minValue) {
		this.minValue = minValue;
	}

	public void setMaxValue(AdcDataOperand maxValue) {
		this.maxValue = maxValue;
	}
	
	public Object clone() {
		return copy(new AdcInst_MINMAX());
	}

    /**
     * The two flags are copied by value and each non-null operand is cloned, so the copy owns its
     * operands.
     */
    public Object copy(Object obj) {
        if (obj instanceof AdcInst_MINMAX) {
        	AdcInst_MINMAX copy = (AdcInst_MINMAX)obj;
            copy.enable = this.enable;
            copy.reset = this.reset;
            copy.input = (AdcDataOperand) ((this.input != null) ? input.clone() : null);
            copy.maxValue = (AdcDataOperand) ((this.maxValue != null) ? maxValue.clone() : null);
            copy.minValue = (AdcDataOperand) ((this.minValue != null) ? minValue.clone() : null);
            copy.resetValue = (AdcDataOperand) ((this.resetValue != null) ? resetValue.clone() : null);
        }

        return super.copy(obj);
    }
    
    /**
     * Only the input is offered for tuning, labelled "Input".
     */
    public Vector getTunableOperands() {
    	return pairConstTags( Arrays.asList(new String[] {"Input"}), Arrays.asList( new AdcDataOperand[] {getInput()} ) );
    }
	
	  
    public String getInstructionName() {
        return "MINMAX";
    }
    
    /**
     * Sets up two rung placements through the superclass.
     */
    public void initNumRungs() {
    	super.initRungPlacements(2);
    }
    
    public String generateCode(){
    	return "MINMAX";
    }

    ////////////////////////////////////////////////////////////////////////////
    // toString() method of AdcInst_MINMAX class
    ////////////////////////////////////////////////////////////////////////////
    public final String toString() {
        StringBuffer sBuff = new StringBuffer();
        sBuff.append("\n");
        sBuff.append("AdcInst_MINMAX::");
        sBuff.append(super.toString());
        return sBuff.toString();
    }
    
    
}
