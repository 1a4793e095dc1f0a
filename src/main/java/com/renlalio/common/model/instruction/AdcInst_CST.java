/*
 * Models a clear-string instruction holding an enable flag and one destination string operand.
 * clone builds a no-arg instance, and copy fills it with the flag and a clone of the destination
 * before the superclass copy runs. It reports no status operands and returns null for current
 * status and monitor values.
 */
package com.renlalio.common.model.instruction;

/**
 *  Class for the Clear String Tag (CST) function block instruction
 */

public class AdcInst_CST extends AdcFunctionBlock 
{
    private boolean enable = false;
    private AdcDataOperand destString = null;

    public AdcInst_CST(String name) {

        super(name); 

    }

    public AdcInst_CST() {

        super(); 

    }

    public static AdcInst_CST DefaultInstance() { 

        return new AdcInst_CST("Clear String Tag");

    }

    public boolean getEnable() { return enable; }

    public AdcDataOperand getDestString() { return destString; }

    public void setEnable(boolean enable) {

        this.enable = enable;

    }

    public void setDestString(AdcDataOperand destString) {

        this.destString = destString;

    }

    @Override
    public Object clone() {

        AdcInst_CST obj = new AdcInst_CST();
        return this.copy(obj);

    }

    @Override
    public Object copy(Object obj) {

        if (obj instanceof AdcInst_CST) 
        {

            // Despite its name, src is the target being filled; values flow from this instance
            // into it.
            AdcInst_CST src = (AdcInst_CST) obj;            

            src.enable = this.enable;

            // The destination is cloned, not shared, so edits to the copy's operand leave this one
            // alone; null stays null.
            src.destString = (AdcDataOperand) (destString != null ? 
                     destString.clone() : null);

        }

        return super.copy(obj);

    }

    @Override
    public String getInstructionName() { 

        return "CST"; 

    }

    public String generateCode() { 

        return "CST"; 

    }

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_CST::");
        sb.append(super.toString());

        return sb.toString();

    }

    @Override
    public AdcDataOperand[] getStatusOperands() 
    {
        // Returns an empty array rather than null, so callers can loop over it without a check.
        AdcDataOperand params[] = { };

        return params;
    }

    @Override
    public Object getCurrentStatus() { return null; }
    @Override
    public Object getMonitorDisplayValues() { return null; }
}
