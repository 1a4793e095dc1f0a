package com.renlalio.common.model.instruction;

/**
 *  Class for the Control String 1D Array (CTLS1D) instruction
 */

public class AdcInst_CTLS1D extends AdcInst_CNTRL 
{
    public AdcInst_CTLS1D(String name) { super(name); }

    public AdcInst_CTLS1D() { super(); }

    /**
     * The declared return type is the parent, so callers needing CTLS1D members must cast.
     */
    public static AdcInst_CNTRL DefaultInstance() { 

        return new AdcInst_CTLS1D("Control String 1D Array");

    }

    /**
     * All state lives in the parent class, so its copy fills the fresh instance.
     */
    @Override
    public Object clone() {

        AdcInst_CTLS1D obj = new AdcInst_CTLS1D();
        return this.copy(obj);

    }

    @Override
    public String getInstructionName() { 

        return "CTLS1D"; 

    }

    @Override
    public String generateCode() { return "CTLS1D"; } 

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_CTLS1D:");
        sb.append(super.toString());

        return sb.toString();

    }

    // No additional members so getStatusOperands and 
    // getDataOperands in parent class are all we need
}
