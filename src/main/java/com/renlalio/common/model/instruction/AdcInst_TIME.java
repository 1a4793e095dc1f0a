package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

/**
 * Model of the PAC time instruction. It holds an enable flag, a set type, and six date and time
 * operands.
 */
public class AdcInst_TIME extends AdcFunctionBlock {

    private boolean enable = false;
    /**
     * Set type codes are 0 for increment one hour, 1 for decrement one hour and 2 for set new
     * date/time.
     */
    private int setType = 0;
    private AdcDataOperand year = null;
    private AdcDataOperand month = null;
    private AdcDataOperand day = null;
    private AdcDataOperand hour = null;
    private AdcDataOperand minute = null;
    private AdcDataOperand second = null;

    /**
     * Creates an empty Time instruction instance.
     */
    public AdcInst_TIME() {
        super();
    }

    /**
     * Creates a Time instruction instance with the specified instruction name.
     * @param instructionName The name of the instruction.
     */
    public AdcInst_TIME(String instructionName) {
        super(instructionName);
    }

    /**
     * Returns a new Time instruction instance.
     *
     * @return AdcInst_TIME - Returns an Time instruction object.
     */
    public static AdcInst_TIME DefaultInstance() {

        return new AdcInst_TIME("PAC Time");

    }

    /**
     * Returns the Enable attribute.
     *
     * @return boolean - The Enable value.
     */
    public boolean getEnable(){
        return this.enable;
    }


    /**
     * Returns the SetType attribute.
     *
     * @return int - The SetType value.
     */
    public int getSetType(){
        return this.setType;
    }
    /**
     * Any code other than 1 or 2 is shown as the increment text, including codes out of range.
     */
    public String getSetTypeText() {
        String text = "Increment 1 Hour";
        int setType = getSetType();
        if (setType == 1) {
            text = "Decrement 1 Hour";
        } else if (setType == 2) {
            text = "Set New Date/Time";
        }
        return text;
    }


    /**
     * Returns the Year AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the Year AdcDataOperand object.
     */
    public AdcDataOperand getYear(){
		return validateDataOperand(year);
    }

    /**
     * Returns the Month AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the Month AdcDataOperand object.
     */
    public AdcDataOperand getMonth(){
		return validateDataOperand(month);
    }

    /**
     * Returns the Day AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the Day AdcDataOperand object.
     */
    public AdcDataOperand getDay(){
		return validateDataOperand(day);
    }

    /**
     * Returns the Hour AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the Hour AdcDataOperand object.
     */
    public AdcDataOperand getHour(){
		return validateDataOperand(hour);
    }

    /**
     * Returns the Minute AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the Minute AdcDataOperand object.
     */
    public AdcDataOperand getMinute(){
		return validateDataOperand(minute);
    }

    /**
     * Returns the Second AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the Second AdcDataOperand object.
     */
    public AdcDataOperand getSecond(){
		return validateDataOperand(second);
    }

    /**
     * Sets the Enable attribute value.
     * @param enable - The Enable attribute.
     */
    public void setEnable(boolean enable){
        this.enable = enable;
    }

    /**
     * Sets the SetType attribute value.
     * @param setType - The SetType attribute.
     */
    public void setSetType(int setType){
        this.setType = setType;
    }

    /**
     * Sets the Year AdcDataOperand value.
     * @param year - The Year AdcDataOperand.
     */
	public void setYear(AdcDataOperand year){
        this.year = year;
    }

    /**
     * Sets the Month AdcDataOperand value.
     * @param month - The Month AdcDataOperand.
     */
	public void setMonth(AdcDataOperand month){
        this.month = month;
    }

    /**
     * Sets the Day AdcDataOperand value.
     * @param day - The Day AdcDataOperand.
     */
	public void setDay(AdcDataOperand day){
        this.day = day;
    }

    /**
     * Sets the Hour AdcDataOperand value.
     * @param hour - The Hour AdcDataOperand.
     */
	public void setHour(AdcDataOperand hour){
        this.hour = hour;
    }

    /**
     * Sets the Minute AdcDataOperand value.
     * @param minute - The Minute AdcDataOperand.
     */
	public void setMinute(AdcDataOperand minute){
        this.minute = minute;
    }

    /**
     * Sets the Second AdcDataOperand value.
     * @param second - The Second AdcDataOperand.
     */
	public void setSecond(AdcDataOperand second){
        this.second = second;
	}

	@Override
	public Object clone()
	{
		return copy(new AdcInst_TIME());
	}

	/**
	 * The six date and time operands are cloned so that the copy does not share them. If obj is
	 * not an AdcInst_TIME, only the base class fields are copied.
	 */
	@Override
	public Object copy(Object obj)
	{
       if(obj instanceof AdcInst_TIME)
       {
       	AdcInst_TIME inst = (AdcInst_TIME)obj;
       	
           inst.enable = enable;
           inst.setType = setType;
           inst.hour = (hour != null) ? (AdcDataOperand)hour.clone() : null;
           inst.minute = (minute != null) ? (AdcDataOperand)minute.clone() : null;
           inst.year = (year != null) ? (AdcDataOperand)year.clone() : null;
           inst.month = (month != null) ? (AdcDataOperand)month.clone() : null;
           inst.day = (day != null) ? (AdcDataOperand)day.clone() : null;
           inst.second = (second != null) ? (AdcDataOperand)second.clone() : null;
       }
       
       return super.copy(obj);
    }
    
	/**
	 * Returns a Vector containing a set of tags and operand pairs that can be
	 * modified by the user during simulation mode.  This is really an ordered
	 * Map implementation.
	 */    
    @Override
    public Vector getTunableOperands()
	{
    	// The labels and operands are listed in the same order, from Year through Second. Both
    	// lists must change together.
    	return pairConstTags(
    		Arrays.asList(new String[]{"Year","Month","Day","Hour","Minute","Second"}),
    		Arrays.asList(new AdcDataOperand[]{
    			getYear(),
    			getMonth(),
    			getDay(),
    			getHour(),
    			getMinute(),
    			getSecond()}));
    }

    /**
     * Method for returning the unique name associated with the
     * instruction, NOT the instance.
     *
     * @return String - Returns the instruction name.
     */
    @Override
    public String getInstructionName() {
        return "TIME";
    }

    /**
     * Returns the instruction as generated text.
     *
     * @return String instruction out as text.
     */
    public String generateCode(){
        return "TIME";
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_TIME::");
        sb.append(super.toString());
        return sb.toString();
    }

	@Override
	public AdcDataOperand[] getStatusOperands() {
        // Same Year-to-Second order as the tunable operands.
        AdcDataOperand[] operands = {
			getYear(),
			getMonth(),
			getDay(),
			getHour(),
			getMinute(),
			getSecond()
        };
        return operands;
	}

}
