/*
 * Models a Pause Program Coil as a function block with an enable flag, an integer time base and
 * three data operands: time period, output and time exceeded. copy transfers each of these onto
 * another PAUSE instance, cloning the non-null operands, and then defers to the base copy. clone
 * applies copy to a blank instance, and only the output is reported as a status operand.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_PAUSE extends AdcFunctionBlock {
	private boolean enable = false;
	private AdcDataOperand timePeriod = null;
	private AdcDataOperand output = null;
	private AdcDataOperand timeExceeded = null;
	/**
	 * Defaults to 0 and is copied as a plain int.
	 */
	private int timeBase = 0;

	public AdcInst_PAUSE() {
		super();
	}

	public AdcInst_PAUSE(String theName) {
		super(theName);
	}

	public boolean getEnable() {
		return enable;
	}

	public AdcDataOperand getTimePeriod() {
		return timePeriod;
	}

	public int getTimeBase() {
		return timeBase;
	}

	public AdcDataOperand getOutput() {
		return output;
	}

	public AdcDataOperand getTimeExceeded() {
		return timeExceeded;
	}

	/**
	 * Returns a one-slot array, and that slot holds null until setOutput has been given an
	 * operand.
	 */
	public AdcDataOperand[] getStatusOperands() {
		return new AdcDataOperand[] { getOutput() };
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setTimePeriod(AdcDataOperand timePeriod) {
		this.timePeriod = timePeriod;
	}

	public void setTimeBase(int timeBase) {
		this.timeBase = timeBase;
	}

	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}

	public void setTimeExceeded(AdcDataOperand value) {
		this.timeExceeded = value;
	}

	public static AdcInst_PAUSE DefaultInstance() {
		return (new AdcInst_PAUSE("Pause Program Coil"));
	}

	/**
	 * Depends on the no-arg constructor producing a blank block for copy to fill.
	 */
	public Object clone() {
		return this.copy(new AdcInst_PAUSE());
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcInst_PAUSE) {
			AdcInst_PAUSE instruction = (AdcInst_PAUSE) obj;

			instruction.enable = this.enable;
			instruction.output = (output != null) ? (AdcDataOperand) output.clone() : null;
			instruction.timeBase = this.timeBase;
			instruction.timeExceeded = (timeExceeded != null) ? (AdcDataOperand) timeExceeded.clone() : null;
			instruction.timePeriod = (timePeriod != null) ? (AdcDataOperand) timePeriod.clone() : null;
		}

		return super.copy(obj);
	}

	public String getInstructionName() {
		return "PAUSE";
	}

	public String generateCode() {
		return "PAUSE";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_PAUSE::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}
}
