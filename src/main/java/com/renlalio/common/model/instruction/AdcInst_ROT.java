/*
 * Holds the settings of a bit-rotate block: enable, a rotate direction, a sign-bit flag, and
 * operands for input, rotate count, output and overflow bit. The getters return the fields exactly
 * as stored, with no validateDataOperand step. clone builds a blank instance and copy clones each
 * operand before super.copy. Status and monitor display both look only at the output operand.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_ROT extends AdcFunctionBlock {
    
    private boolean enable = false;
    /**
     * Stored as given by setRotateDirection; nothing here checks its range.
     */
    private int rotateDirection = 0;
    private AdcDataOperand input = null;
    private AdcDataOperand rotateNumber = null;
    private AdcDataOperand output = null;
    private boolean inclSignBit = false;
    private AdcDataOperand overflowBit = null;

    public AdcInst_ROT() {
        super();
    }
    
    public AdcInst_ROT(String aName) {
        super(aName);
    }
    
    public static AdcInst_ROT DefaultInstance() {
		return new AdcInst_ROT("Rotate Bits");
    }

	public boolean getEnable() {
		return enable;
	}
	
	public int getRotateDirection() {
		return rotateDirection;
	}
	
	public AdcDataOperand getInput() {
		return input;
	}

	public AdcDataOperand getRotateNumber() {
		return rotateNumber;
	}

	public AdcDataOperand getOutput() {
		return output;
	}
	
	public boolean getInclSignBit() {
		return inclSignBit;
	}
	
	public AdcDataOperand getOverflowBit() {
		return overflowBit;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
	
    public void setRotateDirection(int rotateDirection) {
    	this.rotateDirection = rotateDirection;
    }
	
	public void setInput(AdcDataOperand input) {
		this.input = input;
	}
		
	public void setRotateNumber(AdcDataOperand rotateNumber) {
		this.rotateNumber = rotateNumber;
	}
	
	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}

	public void setInclSignBit(boolean inclSignBit) {
		this.inclSignBit = inclSignBit;
	}
	
	public void setOverflowBit(AdcDataOperand overflowBit) {
		this.overflowBit = overflowBit;
	}
	
    public Object clone() {
		return copy(new AdcInst_ROT());
	}
	
	public Object copy(Object aDst) {
		// For any other destination type only the inherited state is copied; here each non-null
		// operand is cloned so the two blocks share no operand objects.
		if (aDst instanceof AdcInst_ROT) {
			AdcInst_ROT lDst = (AdcInst_ROT)aDst;
			lDst.enable = enable;
			lDst.input = input != null ? (AdcDataOperand)input.clone() : null;
			lDst.output = output != null ? (AdcDataOperand)output.clone() : null;	
			lDst.rotateDirection = rotateDirection;
			lDst.rotateNumber = rotateNumber != null ? (AdcDataOperand)rotateNumber.clone() : null;
			lDst.inclSignBit = inclSignBit;
			lDst.overflowBit = overflowBit != null ? (AdcDataOperand)overflowBit.clone() : null;	
		}
		return super.copy(aDst);
	}
    
    public String getInstructionName() {
        return "ROT";
    }

    public String generateCode() {
        return "ROT";
    }

    public final String toString() {
        StringBuffer lResult = new StringBuffer();
        
        lResult.append("\nAdcInst_ROT::");
		lResult.append(super.toString());
        return lResult.toString();
    }
    
	/**
	 * Always returns null for this block.
	 */
	public Object getCurrentStatus() {
		return null;
	}
	
	public AdcDataOperand[] getStatusOperands() {
		// Only the output is reported; input, rotate count and overflow bit are never part of the
		// status list.
		return new AdcDataOperand[] {getOutput()};
	}
	
	public Object getMonitorDisplayValues() {
		// If the output operand's data is an AdcAbstractTag, the result is that tag's current
		// value; if there is no output or its data is of another kind, an empty string is
		// returned, so callers get an Object of either kind.
		AdcDataOperand out = getOutput();
		if (out != null && out.getData() instanceof AdcAbstractTag) {
			return getCurrentValue((AdcAbstractTag)out.getData());
		} else {
			return new String();
		}
	}

}
