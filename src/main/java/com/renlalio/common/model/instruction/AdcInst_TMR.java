package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

/**
 * Timer function block. It holds a preset, a reset value, a current value, and three comparison
 * bits against the preset.
 */
public class AdcInst_TMR extends AdcFunctionBlock {

    private int timerType = 1;
    private boolean resetAutomatically = false;
    /**
     * Code 2 displays as "sec" in getTimeBaseText. These codes differ from the time base type
     * codes used by AdcInst_TEDRUM.
     */
    private int timeBase = 2; // sec
    private boolean timeUp = false;
    private boolean timeDown = false;
    private boolean reset = false;
    private AdcDataOperand resetValue = null;
    private AdcDataOperand presetValue = null;
    private AdcDataOperand currentValue = null;
    private AdcDataOperand eqPresetBit = null;
    private AdcDataOperand gtPresetBit = null;
    private AdcDataOperand ltPresetBit = null;

    /**
     * Creates an empty Timer instruction instance.
     */
    public AdcInst_TMR() {
    }

    /**
     * Creates an Timer instruction instance with the specified
     * timer type.
     * @param timerType - the type of timer.
     */
    public AdcInst_TMR(int timerType) {
        // init() runs first, and setTimerType comes last. The type passed in is therefore the one
        // left in place, even if init() assigns a type. The no-arg constructor skips both calls.
        this.init();
        this.setTimerType(timerType);
    }

    /**
     * Returns the TimerType attribute.
     *
     * @return int - The TimerType attribute.
     */
    public int getTimerType(){
        return this.timerType;
    }

    /**
     * Returns the ResetAutomatically attribute.
     *
     * @return boolean - The ResetAutomatically attribute.
     */
    public boolean getResetAutomatically(){
        return this.resetAutomatically;
    }
    public String getResetAutomaticallyText() {
        String text = "Don't Auto Reset";
        if (getResetAutomatically()) {
            text = "Auto Reset";
        }
        return text;
    }

    /**
     * Returns the TimeBase attribute.
     *
     * @return int - The TimeBase attribute.
     */
    public int getTimeBase(){
        return this.timeBase;
    }
    /**
     * Codes are 1=min, 2=sec and 3=msec. Every other value, including 0 and negatives, displays as
     * "hour".
     */
    public String getTimeBaseText() {
        String text = "hour";
        int timeBase = getTimeBase();
        if (timeBase == 1) {
            text = "min";
        } else if (timeBase == 2) {
            text = "sec";
        } else if (timeBase == 3) {
            text = "msec";
        }
        return text;
    }

    /**
     * Returns the TimeUp attribute.
     *
     * @return boolean - The TimeUp attribute.
     */
    public boolean getTimeUp(){
        return this.timeUp;
    }

    /**
     * Returns the timeDown attribute.
     *
     * @return boolean - The timeDown attribute.
     */
    public boolean getTimeDown(){
        return this.timeDown;
    }

    /**
     * Returns the Reset attribute.
     *
     * @return boolean - The reset attribute.
     */
    public boolean getReset(){
        return this.reset;
    }

    /**
     * Returns the EqPresetBit AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the EqPresetBit AdcDataOperand object.
     */
    public AdcDataOperand getEqPresetBit(){
		return validateDataOperand(eqPresetBit);
    }

    /**
     * Returns the GtPresetBit AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the GtPresetBit AdcDataOperand object.
     */
    public AdcDataOperand getGtPresetBit(){
		return validateDataOperand(gtPresetBit);
    }

    /**
     * Returns the LtPresetBit AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the LtPresetBit AdcDataOperand object.
     */
    public AdcDataOperand getLtPresetBit(){
		return validateDataOperand(ltPresetBit);
    }

    /**
     * Returns the ResetValue AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the ResetValue AdcDataOperand object.
     */
    public AdcDataOperand getResetValue(){
		return validateDataOperand(resetValue);
    }

    /**
     * Returns the PresetValue AdcDataOperand object.
     *
     * @return AdcDataOperand - Returns the PresetValue AdcDataOperand.
     */
    public AdcDataOperand getPresetValue(){
		return validateDataOperand(presetValue);
    }

    /**
     * Gets the current value of the timer.
     *
     * @return AdcDataOperand - the current value of the timer.
     */
    public AdcDataOperand getCurrentValue(){
		return validateDataOperand(currentValue);
    }

    /**
     * Sets the TimerType attribute value.
     * @param timerType - The TimerType attribute.
     */
    public void setTimerType(int timerType){
        this.timerType = timerType;
    }

    /**
     * Sets the ResetAutomatically attribute value.
     * @param resetAutomatically - The ResetAutomatically attribute.
     */
    public void setResetAutomatically(boolean resetAutomatically){
        this.resetAutomatically = resetAutomatically;
    }


    /**
     * Sets the TimeBase attribute value.
     * @param timeBase - The TimeBase attribute.
     */
    public void setTimeBase(int timeBase){
        this.timeBase = timeBase;
    }

    /**
     * Sets the TimeUp attribute value.
     * @param timeUp - The TimeUp attribute.
     */
    public void setTimeUp(boolean timeUp){
        this.timeUp = timeUp;
    }

    /**
     * Sets the TimeDown attribute value.
     * @param timeDown - The TimeDown attribute.
     */
    public void setTimeDown(boolean timeDown){
        this.timeDown = timeDown;
    }

    /**
     * Sets the Clear (reset) attribute value.
     * @param reset - The Clear attribute.
     */
    public void setClear(boolean reset){
        // Despite the name, this writes the field that getReset returns.
        this.reset = reset;
    }

    /**
     * Sets the EqPresetBit AdcDataOperand value.
     * @param eqPresetBit - The EqPresetBit AdcDataOperand.
     */
    public void setEqPresetBit(AdcDataOperand eqPresetBit){
        this.eqPresetBit = eqPresetBit;
    }

    /**
     * Sets the GtPresetBit AdcDataOperand value.
     * @param gtPresetBit - The GtPresetBit AdcDataOperand.
     */
    public void setGtPresetBit(AdcDataOperand gtPresetBit){
        this.gtPresetBit = gtPresetBit;
    }

    /**
     * Sets the LtPresetBit AdcDataOperand value.
     * @param ltPresetBit - The LtPresetBit AdcDataOperand.
     */
    public void setLtPresetBit(AdcDataOperand ltPresetBit){
        this.ltPresetBit = ltPresetBit;
    }

    /**
     * Sets the ResetValue AdcDataOperand value.
     * @param resetValue - The ResetValue AdcDataOperand.
     */
    public void setResetValue(AdcDataOperand resetValue){
        this.resetValue = resetValue;
    }

    /**
     * Sets the PresetValue AdcDataOperand value.
     * @param presetValue - The PresetValue AdcDataOperand.
     */
    public void setPresetValue(AdcDataOperand presetValue){
        this.presetValue = presetValue;
    }

    /**
     * Sets the CurrentValue AdcDataOperand value.
     * @param currentValue - The CurrentValue AdcDataOperand.
     */
    public void setCurrentValue(AdcDataOperand currentValue){
        this.currentValue = currentValue;
    }

	@Override
	public Object clone()
	{
		return copy(new AdcInst_TMR());
	}

	@Override
	public Object copy(Object obj)
	{
       // The six operands are cloned and the flags and codes are copied. If obj is not an
       // AdcInst_TMR, only the base class copy runs.
       if(obj instanceof AdcInst_TMR)
       {
           AdcInst_TMR inst = (AdcInst_TMR)obj;
           
           inst.reset = reset;
           inst.resetAutomatically = resetAutomatically;
           inst.currentValue = (currentValue != null) ? (AdcDataOperand)currentValue.clone() : null;
           inst.eqPresetBit = (eqPresetBit != null) ? (AdcDataOperand)eqPresetBit.clone() : null;
           inst.gtPresetBit = (gtPresetBit != null) ? (AdcDataOperand)gtPresetBit.clone() : null;
           inst.ltPresetBit = (ltPresetBit != null) ? (AdcDataOperand)ltPresetBit.clone() : null;
           inst.presetValue = (presetValue != null) ? (AdcDataOperand)presetValue.clone() : null;
           inst.resetValue = (resetValue != null) ? (AdcDataOperand)resetValue.clone() : null;
           inst.timeBase = timeBase;
           inst.timeDown = timeDown;
           inst.timerType = timerType;
           inst.timeUp = timeUp;
       }
       
       return super.copy(obj);
    }

	public AdcDataOperand getOverflowBit() {
		// Always returns null, because this timer holds no overflow operand.
		return null;
	}
	
    @Override
    public void initNumRungs() {
        // Three rungs are laid out for this block.
        initRungPlacements(3);
    }

	/**
	 * Returns a Vector containing a set of tags and operand pairs that can be
	 * modified by the user during simulation mode.  This is really an ordered
	 * Map implementation.
	 */    
    @Override
    public Vector getTunableOperands()
	{
    	// The two labels pair with the preset value and reset value, in that order.
    	return pairConstTags(
    		Arrays.asList(new String[]{"Preset Value","Reset to Value"}),
    		Arrays.asList(new AdcDataOperand[]{getPresetValue(),getResetValue()}));
    }


    /**
     * Method for returning the unique name associated with the
     * instruction, NOT the instance.
     *
     * @return String - Returns the instruction name.
     */
    @Override
    public String getInstructionName() {
        return "TMR";
    }

    public String generateCode(){
        return "TMR";
    }

    @Override
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("\nAdcInst_TMR::");
        sb.append(super.toString());
        return sb.toString();
    }

	@Override
	public AdcDataOperand[] getStatusOperands() {
        // The order is fixed: preset, reset value, current value, then the equal, greater-than and
        // less-than preset bits. Each operand first passes through validateDataOperand.
        AdcDataOperand[] operands = {
			getPresetValue(),
			getResetValue(),
			getCurrentValue(),
			getEqPresetBit(),
			getGtPresetBit(),
			getLtPresetBit()
        };
        return operands;
	}
}
