/*
 * Models a count generator block with up, down and reset flags, a ramp option number, and operands
 * for the output limits, ramp value, ramp rate, maximum ramp, current output and overflow bit.
 * Unlike CMP, CNT and CNTRL, its getters return the stored operands directly without
 * validateDataOperand, so an unset operand comes back as null. Only the current value is reported
 * for monitoring. copy deep-copies all eleven fields before deferring to the parent copy.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_CNTGEN extends AdcFunctionBlock {

	private boolean countUp = false;	 // counts up when set
	private boolean countDown = false;	 // counts down when set
	private boolean reset = false;	 // resets the counter when set
	private AdcDataOperand minOutputValue = null;				// lower limit
	private AdcDataOperand maxOutputValue = null;				// upper limit
	/**
	 * Stored and copied as a plain number; nothing in this class interprets its values.
	 */
	private int rampOption = 0;
	private AdcDataOperand countRamp = null;					// current ramp value
	private AdcDataOperand countRampRate = null;				// ramp rate
	private AdcDataOperand maxRamp = null;						// max ramp value
	private AdcDataOperand currentValue = null;				// output value
	private AdcDataOperand overflowBit = null;				// true when counter has overflowed

	// GET METHODS

	public boolean getCountUp() {
		return this.countUp;
	}

	public boolean getCountDown() {
		return this.countDown;
	}

	public boolean getReset() {
		return this.reset;
	}

	public AdcDataOperand getMinOutputValue() {
		return this.minOutputValue;
	}

	public AdcDataOperand getMaxOutputValue() {
		return this.maxOutputValue;
	}

	public int getRampOption() {
		return this.rampOption;
	}

	public AdcDataOperand getCountRamp() {
		return this.countRamp;
	}

	public AdcDataOperand getCountRampRate() {
		return this.countRampRate;
	}

	public AdcDataOperand getMaxRamp() {
		return this.maxRamp;
	}

	public AdcDataOperand getCurrentValue() {
		return this.currentValue;
	}

	public AdcDataOperand getOverflowBit() {
		return this.overflowBit;
	}

	/**
	 * @return the operands whose status is monitored
	 */
	@Override
	public AdcDataOperand[] getStatusOperands(){

		// Only the current output is monitored; the limits, ramp operands and overflow bit are
		// left out. The array always has one element, which is null when currentValue is unset.
		return new AdcDataOperand[] {getCurrentValue()};
	}

	// SET METHODS

	public void setCountUp(boolean countUp_) {
		this.countUp = countUp_;
	}

	public void setCountDown(boolean countDown_) {
		this.countDown = countDown_;
	}

	public void setReset(boolean reset_) {
		this.reset = reset_;
	}

	public void setMinOutputValue(AdcDataOperand dataOperand_) {
		this.minOutputValue = dataOperand_;
	}

	public void setMaxOutputValue(AdcDataOperand dataOperand_) {
		this.maxOutputValue = dataOperand_;
	}

	public void setRampOption(int rampOption_) {
		this.rampOption = rampOption_;
	}

	public void setCountRamp(AdcDataOperand dataOperand_) {
		this.countRamp = dataOperand_;
	}

	public void setCountRampRate(AdcDataOperand dataOperand_) {
		this.countRampRate = dataOperand_;
	}

	public void setMaxRamp(AdcDataOperand dataOperand_) {
		this.maxRamp = dataOperand_;
	}

	public void setCurrentValue(AdcDataOperand dataOperand_) {
		this.currentValue = dataOperand_;
	}

	public void setOverflowBit(AdcDataOperand dataOperand_) {
		this.overflowBit = dataOperand_;
	}

	/**
	 * default
	 */
	public AdcInst_CNTGEN() {
		// Does not call init(). clone uses this constructor, and copy then fills in this class's
		// fields.
		super();
	}

	/**
	 * normal
	 * @param shortDesc_
	 */
	public AdcInst_CNTGEN( String shortDesc_ ) {
		// The description goes to the parent constructor first and init() runs afterwards, so init
		// sees the description already set.
		super( shortDesc_ );
		init();
	}

	public static AdcInst_CNTGEN DefaultInstance() {
	 String shortDesc = "Count Generator";
		return new AdcInst_CNTGEN(shortDesc);
	}

// End constructors
	@Override
	public void initNumRungs()    // method inherited from super class
	{
		// Asks initRungPlacements for 3 rungs, matching CNT.
		this.initRungPlacements(3);
	}

	@Override
	public Object clone() {
		return copy(new AdcInst_CNTGEN());
	}
	/**
	 * @param copyDest instance of the copyDest to receive the copyDest results
	 */
	@Override
	public Object copy(Object copyDest) {

 		// Fields are copied only when the destination is a CNTGEN. Each of the seven operands is
 		// cloned when non-null and the four primitives are copied by value; super.copy then
 		// handles inherited state and supplies the return value.
 		if (copyDest instanceof AdcInst_CNTGEN) {
			AdcInst_CNTGEN copyTo = (AdcInst_CNTGEN)copyDest;
			copyTo.countDown = this.countDown;
			copyTo.countRamp = (AdcDataOperand)(this.countRamp != null ?
				this.countRamp.clone() : null);
			copyTo.countRampRate = (AdcDataOperand)(this.countRampRate != null ?
				this.countRampRate.clone() : null);
			copyTo.countUp = this.countUp;
			copyTo.currentValue = (AdcDataOperand)(this.currentValue != null ?
				this.currentValue.clone() : null);
			copyTo.maxOutputValue = (AdcDataOperand)(this.maxOutputValue != null ?
				this.maxOutputValue.clone() : null);
			copyTo.maxRamp = (AdcDataOperand)(this.maxRamp != null ?
				this.maxRamp.clone() : null);
			copyTo.minOutputValue = (AdcDataOperand)(this.minOutputValue != null ?
				this.minOutputValue.clone() : null);
			copyTo.overflowBit = (AdcDataOperand)(this.overflowBit != null ?
				this.overflowBit.clone() : null);
			copyTo.reset = this.reset;
			copyTo.rampOption = this.rampOption;
		}
		return super.copy(copyDest);
	}

	@Override
	public String getInstructionName() {
		return "CNTGEN";
	}

	public String generateCode() {
		return "CNTGEN";
	}

    /**
     * to string for easy viewing
     */
	@Override
	public final String toString(){

		StringBuffer sbuf = new StringBuffer();
		sbuf.append("\nAdcRllInst_CNTGEN::");
		sbuf.append(super.toString());
		return sbuf.toString();
	}
}
