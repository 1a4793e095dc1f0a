/*
 * Holds the settings of a roll-length function block: an enable flag and four data operands for
 * core outside diameter, caliper, current roll diameter and output. Each operand getter passes its
 * field through validateDataOperand, and these validated values are what the status and tunable
 * lists hand out. clone makes an empty instance and copy fills it, cloning operands before
 * super.copy adds the inherited state.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_ROLL extends AdcFunctionBlock {
    
    private boolean enable = false;
    private AdcDataOperand coreOD = null;
    private AdcDataOperand caliper = null;
    private AdcDataOperand currentRollDiameter = null;
    private AdcDataOperand output = null;

    public AdcInst_ROLL() {
        super();
    }
    
    public AdcInst_ROLL(String aName) {
        super(aName);
    }
    
    /**
     * The default instance is named "Roll Length" and starts with enable false and all four
     * operands null.
     */
    public static AdcInst_ROLL DefaultInstance() {
		return new AdcInst_ROLL("Roll Length");
    }

	public boolean getEnable() {
		return enable;
	}
	
	public AdcDataOperand getCoreOD() {
		return validateDataOperand(coreOD);
	}

	public AdcDataOperand getCaliper() {
		return validateDataOperand(caliper);
	}
	
	public AdcDataOperand getCurrentRollDiameter() {
		return validateDataOperand(currentRollDiameter);
	}

	public AdcDataOperand getOutput() {
		return validateDataOperand(output);
	}

	@Override
	public AdcDataOperand[] getStatusOperands() {
		// Order is current diameter, caliper, core OD, then output, which differs from the field
		// order, so callers that read by position depend on it.
		return new AdcDataOperand[] {getCurrentRollDiameter(),getCaliper(),getCoreOD(),getOutput()};
	
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}
		
	public void setCoreOD(AdcDataOperand coreOD) {
		this.coreOD = coreOD;
	}
		
	public void setCaliper(AdcDataOperand caliper) {
		this.caliper = caliper;
	}
	
	public void setCurrentRollDiameter(AdcDataOperand currentRollDiameter) {
		this.currentRollDiameter = currentRollDiameter;
	}
	
	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}
	
    public Object clone() {
		return copy(new AdcInst_ROLL());
	}
	
	public Object copy(Object aDst) {
		// If aDst is not an AdcInst_ROLL, nothing here is copied and only the inherited part is
		// handled by super.copy.
		if (aDst instanceof AdcInst_ROLL) {
			AdcInst_ROLL lDst = (AdcInst_ROLL)aDst;
			// Each non-null operand is cloned so the copy and the source never share an operand
			// object; a null operand stays null.
			lDst.caliper = caliper != null ? (AdcDataOperand)caliper.clone() : null;
			lDst.coreOD = coreOD != null ? (AdcDataOperand)coreOD.clone() : null;
			lDst.currentRollDiameter = currentRollDiameter != null ? (AdcDataOperand)currentRollDiameter.clone() : null;
			lDst.enable = enable;
			lDst.output = output != null ? (AdcDataOperand)output.clone() : null;	
		}
		return super.copy(aDst);
	}
	
	@Override
	public Vector getTunableOperands() {
		// Labels pair with operands by position, so caliper is shown as "Material Thickness";
		// output is left out of the tunable list, and both lists must keep the same length and
		// order.
		return pairConstTags(Arrays.asList(new String[]{"Current Roll Diameter", "Material Thickness", "Core Outside Diameter"}), 
				Arrays.asList(new AdcDataOperand[]{getCurrentRollDiameter(), getCaliper(), getCoreOD()}));
	}
	
    public String getInstructionName() {
        return "ROLL";
    }

    public String generateCode() {
        return "ROLL";
    }

    public final String toString() {
        StringBuffer lResult = new StringBuffer();
        
        lResult.append("\nAdcInst_ROLL::");
		lResult.append(super.toString());
        return lResult.toString();
    }

}
