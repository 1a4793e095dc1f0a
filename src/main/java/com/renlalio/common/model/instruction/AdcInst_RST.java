/*
 * Models a reset coil that adds a oneShot flag to AdcCoil and uses "RST" as both instruction name
 * and generated code. clone makes a blank RST and copy sets oneShot before super.copy carries over
 * the inherited coil state.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_RST extends AdcCoil {
    
    private boolean oneShot = false;
    
    public AdcInst_RST() {
        super();
    }
    
    public AdcInst_RST(String aTagName) {
        super(aTagName);
    }

    public AdcInst_RST(String aTagName, String aTagDescription) {
        super(aTagName, aTagDescription);
    }
    public static AdcInst_RST DefaultInstance() {
		return new AdcInst_RST("RST", "Reset Coil");
    }
	
	/**
	 * @return Returns the oneShot.
	 */
	public boolean getOneShot() {
		return oneShot;
	}
	/**
	 * @param oneShot The oneShot to set.
	 */
	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}

    public Object clone() {		
		return copy(new AdcInst_RST());
	}
	
	public Object copy(Object aDst) {
		// For a destination of any other type, oneShot is not copied and only the inherited state
		// is handled.
		if (aDst instanceof AdcInst_RST) {
			AdcInst_RST lDst = (AdcInst_RST)aDst;
			lDst.oneShot = oneShot;
		}
		return super.copy(aDst);
	}
    
    public String getInstructionName() {
        return "RST";
    }

    public String generateCode() {
        return "RST";
    }

    public final String toString() {
        StringBuffer lResult = new StringBuffer();
        
        lResult.append("\nAdcInst_RST::");
		lResult.append(super.toString());
        return lResult.toString();
    }

}
