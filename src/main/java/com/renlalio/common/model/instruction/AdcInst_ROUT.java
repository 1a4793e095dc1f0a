/*
 * Models a coil instruction with the mnemonic "ROUT" that adds no state to AdcCoil; its
 * constructors hand tag name and description straight to AdcCoil.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_ROUT extends AdcCoil {

	public AdcInst_ROUT() {
        super();
    }
	
	public AdcInst_ROUT(String aTagName) {
	    super(aTagName);
	}

	public AdcInst_ROUT(String aTagName, String aTagDescription) {
	    super(aTagName, aTagDescription);
	}
	public static AdcInst_ROUT DefaultInstance() {
		return new AdcInst_ROUT("ROUT", "Rapid Out Coil");
    }
	
    /**
     * The copy is built on a blank instance filled by the inherited copy.
     */
    public Object clone() {
		return copy(new AdcInst_ROUT());
	}
        
    public String getInstructionName() {
        return "ROUT";
    }

    public String generateCode() {
        return "ROUT";
    }

    public final String toString() {
        StringBuffer lResult = new StringBuffer();
        
        lResult.append("\nAdcInst_ROUT::");
		lResult.append(super.toString());
        return lResult.toString();
    }
	

}
