package com.renlalio.common.model.instruction;

/**
 *  Class for the Control Boolean 1D Array (CTLB1D) instruction
 */

public class AdcInst_CTLB1D extends AdcInst_CNTRL 
{
    public AdcInst_CTLB1D(String name) { super(name); }

    public AdcInst_CTLB1D() { super(); }

    /**
     * The declared return type is the parent, so callers needing CTLB1D members must cast.
     */
    public static AdcInst_CNTRL DefaultInstance() { 

        return new AdcInst_CTLB1D("Control Boolean 1D Array");

    }

    /**
     * All state lives in the parent class, so its copy fills the fresh instance.
     */
    @Override
    public Object clone() {

        AdcInst_CTLB1D obj = new AdcInst_CTLB1D();
        return this.copy(obj);

    }

    @Override
    public String getInstructionName() { 

        return "CTLB1D"; 

    }

    @Override
    public String generateCode() { return "CTLB1D"; } 

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_CTLB1D:");
        sb.append(super.toString());

        return sb.toString();

    }

    // No additional members so getStatusOperands and 
    // getDataOperands in parent class are all we need
}
