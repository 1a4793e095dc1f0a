/*
 * Models a simple counter block holding preset, current and done-bit operands plus enable, reset
 * and one-shot flags. The named constructor runs init, while clone starts from the bare
 * constructor and relies on copy, which clones each operand and then defers to the base copy.
 * Enable and reset cannot be changed through their setters, and the block reserves two rung
 * placements.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

/**
 * Simple counter.
 */
public class AdcInst_SCNT extends AdcFunctionBlock {
	private boolean enable;

	private boolean reset;

	/** Output bit */
	private AdcDataOperand doneBit = null;

	private AdcDataOperand presetValue = null;

	private AdcDataOperand currentValue = null;

	/**
	 * One-shot starts true, unlike enable and reset, which start false.
	 */
	private boolean oneShot = true;

	public AdcInst_SCNT() {
    }
	
	/**
	 * @param name
	 */
	public AdcInst_SCNT(String name) {
		super(name);
        // Only this constructor calls init. The no-argument one, used by clone, leaves setup to
        // copy and the base class.
        init();
	}
	
	public static AdcInst_SCNT DefaultInstance() {
		return new AdcInst_SCNT("Simple Counter");
	}

	
	public boolean getEnable() {
		return enable;
	}

	
	public boolean getReset() {
		return reset;
	}

	
	public AdcDataOperand getDoneBit() {
        return validateDataOperand(doneBit);
	}

	
	public AdcDataOperand getPresetValue() {
        return validateDataOperand(presetValue);
	}

	
	public AdcDataOperand getCurrentValue() {
        return validateDataOperand(currentValue);
	}

	
	public boolean getOneShot() {
		return oneShot;
	}
	
	
	
	/**
	 * The argument is discarded, so enable keeps its current value. Within this class, only copy
	 * writes the field.
	 */
	public void setEnable(boolean boo) {
		// Set via input rung
	}

	
	public void setReset(boolean boo) {
		// Set via input rung
	}

	
	public void setDoneBit(AdcDataOperand dataOp) {
		doneBit = dataOp;
	}

    
    public void setPresetValue(AdcDataOperand dataOp) {
    	presetValue = dataOp;
    }

    
    public void setCurrentValue(AdcDataOperand dataOp) {
    	currentValue = dataOp;
    }
    

	
	public void setOneShot(boolean boo) {
		oneShot = boo;
	}

	
	public Object clone() {
        return copy(new AdcInst_SCNT());
    }

	public Object copy(Object target) {
        
        if (target instanceof AdcInst_SCNT) {
			final AdcInst_SCNT copy = (AdcInst_SCNT) target;
            copy.currentValue = (AdcDataOperand)((this.currentValue != null) ? this.currentValue.clone() : null);	
            copy.presetValue = (AdcDataOperand)((this.presetValue != null) ? this.presetValue.clone() : null);
			copy.enable = this.enable;
			copy.reset = this.reset;
			copy.oneShot = this.oneShot;
			copy.doneBit = (AdcDataOperand)((this.doneBit != null) ? this.doneBit.clone() : null);
		}
		
		return super.copy(target);
	}

	public void initNumRungs() {
		// Asks the base class for two rung placements, matching enable and reset, the two inputs
		// the setters leave to input rungs.
		initRungPlacements(2);
	}

	/**
	 * Return opCode name.
	 */
    public String getInstructionName() {
        return "SCNT";
    }

    public String generateCode() {
        return "SCNT";
    }
	
    public final String toString() {
        StringBuffer result = new StringBuffer();

        result.append("\nAdcInst_SCNT::");
        result.append(super.toString());
        
        return result.toString();
    }

    public AdcDataOperand[] getStatusOperands() {
        // Fixed order: preset, current value, then done bit, each passed through
        // validateDataOperand.
        return new AdcDataOperand[] {getPresetValue(), getCurrentValue(), getDoneBit()};
    }
    
    public Vector getTunableOperands() {
        // Only the preset is offered for tuning, paired with the single label "Preset Value".
        return pairConstTags(Arrays.asList(new String[] {"Preset Value"}), Arrays.asList(new AdcDataOperand[] {getPresetValue()}));
    }

}
