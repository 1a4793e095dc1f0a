/*
 * Models a debounce coil: a coil with on and off debounce times that both start at 1000. copy sets
 * the two times on a target instance before the coil superclass copy, which clone applies to a
 * fresh no-arg instance. Status reports the coil's single operand.
 */
package com.renlalio.common.model.instruction;

/**
 *  Class for DBN Coil Instructions
 */

public class AdcInst_DBN extends AdcCoil
{

    /**
     * The setters store any int with no range check.
     */
    private int debounceOnTime = 1000;
    private int debounceOffTime = 1000;

    public AdcInst_DBN() { 
        super(); 
    }

    public AdcInst_DBN(String name) { 
        super(name);
    }

    public AdcInst_DBN(String name, String description) {
        super(name, description); 
    }

    public static AdcInst_DBN DefaultInstance() {
        return new AdcInst_DBN("DBN",
            "Debounce Coil");
    }

    public int getDebounceOnTime() { 
        return debounceOnTime; 
    }

    public int getDebounceOffTime() { 
        return debounceOffTime; 
    }

    public void setDebounceOnTime(int debounceOnTime) { 
        this.debounceOnTime = debounceOnTime;
    }
    public void setDebounceOffTime(int debounceOffTime) { 
        this.debounceOffTime = debounceOffTime;
    }

    @Override
    public Object clone() {
        AdcInst_DBN obj = new AdcInst_DBN();
        return this.copy(obj);
    }

    @Override
    public Object copy(Object obj) {

        if (obj instanceof AdcInst_DBN) 
        {
            AdcInst_DBN coil = (AdcInst_DBN) obj;
            // Plain ints are copied by value; the rest of the coil state comes from super.copy.
            coil.debounceOffTime = this.debounceOffTime;
            coil.debounceOnTime = this.debounceOnTime;
        }

        return super.copy(obj);
    }

    @Override
    public AdcDataOperand[] getStatusOperands() 
    {
        // A one-element array holding whatever getOperand returns, null included.
        AdcDataOperand params[] = { getOperand() };

        return params;
    }

    @Override
    public String getInstructionName() { 
        return "DBN"; 
    }

    public String generateCode() { return "DBN"; }

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_DBN::");
        sb.append(super.toString());

        return sb.toString();

    }
}
