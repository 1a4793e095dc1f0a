/*
 * Takes everything from AdcInst_BCPY and changes only the default name, the "MOV" instruction name
 * and code, the clone target and the toString prefix.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_MOV extends AdcInst_BCPY {

    public AdcInst_MOV() {
    	super();
    }
    
    public AdcInst_MOV(String name) {
    	super(name);
    }
    
    /**
     * Declared to return AdcInst_BCPY, but the object built is an AdcInst_MOV.
     */
    public static AdcInst_BCPY DefaultInstance(){
    	return new AdcInst_MOV("Block Move");
    }
    
    /**
     * The inherited copy is handed a new AdcInst_MOV, so the fields are filled on a MOV rather
     * than on a BCPY.
     */
    public Object clone() {
        return copy(new AdcInst_MOV());
    }

    public String getInstructionName() {
        return "MOV";
    }

    public String generateCode(){
    	return "MOV";
    }
        
    ////////////////////////////////////////////////////////////////////////////
    // toString() method of MOV class
    ////////////////////////////////////////////////////////////////////////////
    public String toString() {
        StringBuffer sBuff = new StringBuffer();

        sBuff.append("\n");
        sBuff.append("AdcInst_MOV::");
        sBuff.append(super.toString());

       return sBuff.toString();
    }
       
}
