/*
 * Models an OR Word function block that holds an enable flag and four data operands: two inputs, a
 * reset and an output. clone and copy duplicate it, replacing each operand with its clone, and
 * only the output operand drives status reporting and the monitor display.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_ORW extends AdcFunctionBlock {
	private boolean enable = false;
	private AdcDataOperand input1 = null;
	private AdcDataOperand input2 = null;
	private AdcDataOperand reset = null;
	private AdcDataOperand output = null;

	/**
	 * Creates a new AdcInst_ORW object.
	 */
	public AdcInst_ORW() {
		super();
	}

	public AdcInst_ORW(String theName) {
		super(theName);
	}

	public static AdcInst_ORW DefaultInstance() {
		return (new AdcInst_ORW("OR Word"));
	}

	public boolean getEnable() {
		return enable;
	}

	public AdcDataOperand getInput1() {
		return input1;
	}

	public AdcDataOperand getInput2() {
		return input2;
	}

	public AdcDataOperand getReset() {
		return reset;
	}

	public AdcDataOperand getOutput() {
		return output;
	}

	public void setEnable(boolean enable) {
		this.enable = enable;
	}

	public void setInput1(AdcDataOperand input1) {
		this.input1 = input1;
	}

	public void setInput2(AdcDataOperand input2) {
		this.input2 = input2;
	}

	public void setReset(AdcDataOperand reset) {
		this.reset = reset;
	}

	public void setOutput(AdcDataOperand output) {
		this.output = output;
	}

	/**
	 * Starts from a blank instance made by the no-arg constructor and lets copy fill it in.
	 */
	public Object clone() {
		return this.copy(new AdcInst_ORW());
	}

	public Object copy(Object obj) {
		if (obj instanceof AdcInst_ORW) {
			AdcInst_ORW instruction = (AdcInst_ORW) obj;
			instruction.enable = this.enable;
			// Each operand is replaced by its clone rather than shared; a null operand stays null
			// in the copy.
			instruction.input1 = (input1 != null) ? (AdcDataOperand) input1.clone() : null;
			instruction.input2 = (input2 != null) ? (AdcDataOperand) input2.clone() : null;
			instruction.output = (output != null) ? (AdcDataOperand) output.clone() : null;
			instruction.reset = (reset != null) ? (AdcDataOperand) reset.clone() : null;
		}

		return super.copy(obj);
	}

	public String getInstructionName() {
		return "ORW";
	}

	public String generateCode() {
		return "ORW";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_ORW::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}

	public Object getCurrentStatus() {
		return null;
	}

	/**
	 * The array always has exactly one slot, and that slot holds null until an output has been
	 * set.
	 */
	public AdcDataOperand[] getStatusOperands() {
		return new AdcDataOperand[] { getOutput() };
	}

	/**
	 * Yields a value only when an output operand exists and its data is an AdcAbstractTag, in
	 * which case getCurrentValue is asked for that tag; in every other case it returns null.
	 */
	public Object getMonitorDisplayValues() {
		Object displayValues = null;

		AdcDataOperand operand = getOutput();

		if (operand != null) {
			if (operand.getData() instanceof AdcAbstractTag) {
				displayValues = getCurrentValue((AdcAbstractTag) operand.getData());
			}
		}

		return displayValues;
	}

}
