/*
 * Models a date instruction holding an enable flag and year, month and day operands. copy fills a
 * target with the flag and clones of the three operands before the superclass copy, and clone
 * applies it to a fresh no-arg instance. It reports no status operands and returns null for
 * current status and monitor values.
 */
package com.renlalio.common.model.instruction;

/**
 *  Class DATE Function Block Instructions
 */

public class AdcInst_DATE extends AdcFunctionBlock 
{
    private boolean enable = false;
    private AdcDataOperand year = null;
    private AdcDataOperand month = null;
    private AdcDataOperand day = null;

    public AdcInst_DATE(String name) {

        super(name); 

    }

    public AdcInst_DATE() {

        super(); 

    }

    public static AdcInst_DATE DefaultInstance() { 

        return new AdcInst_DATE("PAC Date");

    }

    public boolean getEnable() { return enable; }
    public AdcDataOperand getYear() { return year; }
    public AdcDataOperand getMonth() { return month; }
    public AdcDataOperand getDay() { return day; }

    public void setEnable(boolean enable) {

        this.enable = enable;

    }

    /**
     * Setters store the given operand itself; only copy makes clones.
     */
    public void setYear(AdcDataOperand year) {

        this.year = year;

    }

    public void setMonth(AdcDataOperand month) {

        this.month = month;

    }

    public void setDay(AdcDataOperand day) {

        this.day = day;

    }

    @Override
    public Object clone() {

        AdcInst_DATE obj = new AdcInst_DATE();
        return this.copy(obj);

    }

    @Override
    public Object copy(Object obj) {

        if (obj instanceof AdcInst_DATE) 
        {

            AdcInst_DATE src = (AdcInst_DATE) obj;            

            // Each operand is cloned when present, so the target shares none of them; a null stays
            // null.
            src.day = (AdcDataOperand) (day != null ? day.clone() : null);
            src.enable = enable;
            src.month = (AdcDataOperand) (month != null ? month.clone() : null);
            src.year = (AdcDataOperand) (year != null ? year.clone() : null);

        }

        return super.copy(obj);

    }

    @Override
    public String getInstructionName() { 

        return "DATE"; 

    }

    public String generateCode() { 

        return "DATE"; 

    }

    @Override
    public final String toString() {

        StringBuffer sb = new StringBuffer();

        sb.append("\nAdcInst_DATE::");
        // The output shows only the class label and the superclass string, not the date operands.
        sb.append(super.toString());

        return sb.toString();

    }

    @Override
    public Object getCurrentStatus() { return null; }

    @Override
    public AdcDataOperand[] getStatusOperands() {
        // Returns a fresh zero-length array on each call, never null.
        return new AdcDataOperand[0];
    }

    @Override
    public Object getMonitorDisplayValues() { return null; }

}
