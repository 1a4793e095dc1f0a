/*
 * Models a counter block with up, down, reset and automatic-reset flags, a counter type number and
 * a one-shot flag. Its operands are the current, preset and reset values plus the equal, greater
 * and less-than-preset bits. Operand getters pass each field through validateDataOperand, while
 * the flags are returned as stored. The int constructor runs init() before storing the type. copy
 * deep-copies every field before deferring to the parent, and getStatusOperands and
 * getTunableOperands expose chosen operands for monitoring and tuning.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_CNT extends AdcFunctionBlock {

	private int counterType = 0;									// counter type
	private boolean resetAutomatically = false;						// when false operator resets counter
	private boolean countUp = false;								// when true will increase count
	private boolean countDown = false;								// when true will decrease count
	private boolean reset = false;									// reset counter
	private AdcDataOperand eqPresetBit = null;				        // true if current value is equal to preset value
	private AdcDataOperand gtPresetBit = null;				        // true if current value is greater than preset value
	private AdcDataOperand ltPresetBit = null;				        // true if current value is less than preset value
	private AdcDataOperand resetValue = null;						// counter value that will be set when counter is reset
	private AdcDataOperand presetValue = null;						// value the current value is compared against
	private AdcDataOperand currentValue = null;

	/**
	 * Starts true, unlike the other flags, so a new counter is one-shot until setOneShot(false) is
	 * called.
	 */
	private boolean oneShot = true;


	public int getCounterType() {
		return this.counterType;
	}

	public boolean getResetAutomatically() {
		return this.resetAutomatically;
	}

	/**
	 * Maps the flag to display text: true gives "Auto Reset" and false gives "Don't Reset".
	 */
	public String getResetAutomaticallyText() {
		String falseOpt = "Don't Reset";
		String trueOpt = "Auto Reset";
		String retText = falseOpt;
		boolean flag = getResetAutomatically();
		if (flag)
			retText = trueOpt;
		return retText;
	}

	public boolean getCountUp() {
		return this.countUp;
	}

	public boolean getCountDown() {
		return this.countDown;
	}

	public boolean getReset() {
		return this.reset;
	}

	public AdcDataOperand getEqPresetBit() {
		return validateDataOperand(this.eqPresetBit);
	}

	public AdcDataOperand getGtPresetBit() {
		return validateDataOperand(this.gtPresetBit);
	}

	public AdcDataOperand getLtPresetBit() {
		return validateDataOperand(this.ltPresetBit);
	}

	public AdcDataOperand getPresetValue() {
		return validateDataOperand(this.presetValue);
	}

	public AdcDataOperand getCurrentValue()	{
		return validateDataOperand(this.currentValue);
	}

	public AdcDataOperand getResetValue()	{
		return validateDataOperand(this.resetValue);
	}

	public boolean getOneShot()	{
		return this.oneShot;
	}

	// SET METHODS

	public void setCounterType(int type_) {
		this.counterType = type_;
	}

	public void setResetAutomatically(boolean reset_) {
		this.resetAutomatically = reset_;
	}

	public void setCountUp(boolean up_) {
		this.countUp = up_;
	}

	public void setCountDown(boolean down_) {
		this.countDown = down_;
	}

	public void setReset(boolean reset_) {
		this.reset = reset_;
	}

	public void setEqPresetBit(AdcDataOperand dataOper) {
		this.eqPresetBit = dataOper;
	}

	public void setGtPresetBit(AdcDataOperand dataOper) {
		this.gtPresetBit = dataOper;
	}

	public void setLtPresetBit(AdcDataOperand dataOper) {
		this.ltPresetBit = dataOper;
	}

	public void setPresetValue(AdcDataOperand dataOper) {
		this.presetValue = dataOper;
	}

	public void setCurrentValue(AdcDataOperand dataOper) {
		this.currentValue = dataOper;
	}

	public void setResetValue(AdcDataOperand dataOper) {
		this.resetValue = dataOper;
	}

	public void setOneShot(boolean flag) {
		this.oneShot = flag;
	}

	// default and normal constructors
	public AdcInst_CNT() {
		super();
	}

	/**
	 * Unlike the no-arg constructor, this one runs init() and only then stores the type, so the
	 * value passed here is the one the block keeps.
	 */
	public AdcInst_CNT(int type) {
		init();
		setCounterType(type);
	}

	@Override
	public Object clone() {
		return copy(new AdcInst_CNT());
	}
	/**
	 * @param copyDest instance of the copyDest to receive the copyDest results
	 */
	@Override
	public Object copy(Object copyDest) {

 		// A destination of another class gets only the inherited state from super.copy. Here the
 		// six primitive flags are copied by value, and each of the six operands is cloned when
 		// non-null rather than shared.
 		if (copyDest instanceof AdcInst_CNT) {
			AdcInst_CNT copyTo = (AdcInst_CNT)copyDest;

			copyTo.reset = this.reset;
			copyTo.resetAutomatically = this.resetAutomatically;
			copyTo.countDown = this.countDown;
			copyTo.counterType = this.counterType;
			copyTo.countUp = this.countUp;
			copyTo.oneShot = this.oneShot;

			copyTo.currentValue = (AdcDataOperand)(this.currentValue != null ?
				this.currentValue.clone() : null);
			copyTo.eqPresetBit = (AdcDataOperand)(this.eqPresetBit != null ?
				this.eqPresetBit.clone() : null);
			copyTo.gtPresetBit = (AdcDataOperand)(this.gtPresetBit != null ?
				this.gtPresetBit.clone() : null);
			copyTo.ltPresetBit = (AdcDataOperand)(this.ltPresetBit != null ?
				this.ltPresetBit.clone() : null);
			copyTo.resetValue = (AdcDataOperand)(this.resetValue != null ?
				this.resetValue.clone() : null);
			copyTo.presetValue = (AdcDataOperand)(this.presetValue != null ?
				this.presetValue.clone() : null);
		}
		return super.copy(copyDest);
	}

	@Override
	public void initNumRungs()    // method inherited from super class
	{
		// Passes 3 to initRungPlacements, the same count CNTGEN uses.
		this.initRungPlacements(3);
	}

	@Override
	public Vector getTunableOperands() {

		final String[] names = {
			"Preset Value", "Reset to Value"
		};
		// Names and operands pair by position: "Preset Value" goes with the preset operand and
		// "Reset to Value" with the reset operand.
		return pairConstTags(
			Arrays.asList(names),
			Arrays.<AdcDataOperand>asList(this.getPresetValue(), this.getResetValue()));
	}

	@Override
	public String getInstructionName() {
		return "CNT";
	}

	public String generateCode() {
		return "CNT";
	}

    /**
     * to string for easy viewing
     */
	@Override
	public final String toString(){

		StringBuffer sbuf = new StringBuffer();
		sbuf.append("\nAdcRllInst_CNT::");
		sbuf.append(super.toString());
		return sbuf.toString();
	}

	@Override
	public AdcDataOperand[] getStatusOperands() {
		// Six operands in a fixed order: equal bit, greater bit, current value, less bit, reset
		// value, preset value. The type and the up, down and reset flags are not included.
		return new AdcDataOperand[] {
			getEqPresetBit(), getGtPresetBit(),
			getCurrentValue(), getLtPresetBit(),
			getResetValue(), getPresetValue()
		};
	}
}
