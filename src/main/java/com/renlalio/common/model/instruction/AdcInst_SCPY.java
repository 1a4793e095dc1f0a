/*
 * Models a string copy block with source, destination and overflow-bit operands and an enable
 * flag. Its getters return the stored operands without validateDataOperand. The status and monitor
 * methods report no operands and null values. copy clones each non-null operand into the target
 * before the base copy runs.
 */
package com.renlalio.common.model.instruction;

/**
 * Copy a string from source to destination. 
 */
public class AdcInst_SCPY extends AdcFunctionBlock {
	private boolean enable = false;

	private AdcDataOperand srcString = null;

	private AdcDataOperand dstString = null;
	
	private AdcDataOperand overflowBit = null;

	
	public AdcInst_SCPY() {
	}
	
	/**
	 * @param name
	 */
	public AdcInst_SCPY(String name) {
		super(name);
	}
	
	public static AdcInst_SCPY DefaultInstance() {
		return new AdcInst_SCPY("String Copy");
	}

	
	public boolean getEnable() {
		return enable;
	}

	
	public AdcDataOperand getSrcString() {
		// Returns the field as stored, possibly null, with no validation applied.
		return srcString;
	}

	
	public AdcDataOperand getDstString() {
		return dstString;
	}

	
	public AdcDataOperand getOverflowBit() {
		return overflowBit;
	}

    
    public void setEnable(boolean boo) {
    	enable = boo;
    }

    
    public void setSrcString(AdcDataOperand dataOp) {
    	srcString = dataOp;
    }

    
    public void setDstString(AdcDataOperand dataOp) {
    	dstString = dataOp;
    }

    
    public void setOverflowBit(AdcDataOperand dataOp) {
    	overflowBit = dataOp;
    }
    
	
	public Object clone() {
        return copy(new AdcInst_SCPY());
    }

	public Object copy(Object target) {
        
        if (target instanceof AdcInst_SCPY) {
			final AdcInst_SCPY copy = (AdcInst_SCPY) target;
			// Each non-null operand is replaced by its clone in the copy, and a null operand stays
			// null.
			copy.enable = this.enable;
            
            // Make copies of typed operands
            copy.srcString = (AdcDataOperand)((this.srcString != null) ? this.srcString.clone() : null);
            copy.dstString = (AdcDataOperand)((this.dstString != null) ? this.dstString.clone() : null);
            copy.overflowBit = (AdcDataOperand)((this.overflowBit != null) ? this.overflowBit.clone() : null);		
		}
		
		return super.copy(target);
	}
	
    /**
     * @return Returns the instructionName.
     */
    public String getInstructionName() {
        return "SCPY";
    }

    public String generateCode() {
        return "SCPY";
    }

    public final String toString() {
        StringBuffer result = new StringBuffer();

        result.append("\nAdcInst_SCPY::");
        result.append(super.toString());
        
        return result.toString();
    }

    public Object getCurrentStatus() {
        return null;
    }

    public AdcDataOperand[] getStatusOperands() {
        // Empty array rather than null, so the block contributes no status operands.
        return new AdcDataOperand[0];
    }

    public Object getMonitorDisplayValues() {
        return null;
    }

}
