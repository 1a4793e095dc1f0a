/*
 * Holds a NAND block's two boolean inputs and its output operand. getCurrentStatus reports 1 when
 * the output refers to a tag whose current value is on, and 0 otherwise. clone and copy duplicate
 * the inputs, clone the output operand, then defer to the superclass copy.
 */
package com.renlalio.common.model.instruction;

import com.renlalio.common.model.tag.AdcAbstractTag;

public class AdcInst_NANDB extends com.renlalio.common.model.instruction.AdcFunctionBlock {
	private boolean input1 = false;
	private boolean input2 = false;
	private AdcDataOperand output = null;

	public AdcInst_NANDB () {
		super();
	}

	public AdcInst_NANDB (String instName) {
		super(instName);
		// Only the named constructor calls init; clone uses the no-argument constructor and relies
		// on copy to fill the state.
		AdcInst_NANDB.this.init();

	}

	public static AdcInst_NANDB DefaultInstance () {
		return new AdcInst_NANDB("NAND Boolean");
	}

	public boolean getInput1 () {
		return this.input1;
	}

	public boolean getInput2 () {
		return this.input2;
	}

	public AdcDataOperand getOutput () {
		return this.output;
	}

	public void setInput1 (boolean input1) {
		this.input1 = input1;
	}

	public void setInput2 (boolean input2) {
		this.input2 = input2;
	}

	public void setOutput (AdcDataOperand output) {
		this.output = output;
	}

	public void initNumRungs () {
		AdcInst_NANDB.this.initRungPlacements(2);
	}

	public Object clone () {
		return copy(new AdcInst_NANDB());
	}

	public Object copy (Object dest) {
		if (dest instanceof AdcInst_NANDB) {
			AdcInst_NANDB nandb = (AdcInst_NANDB)dest;
			nandb.input1 = this.input1;
			nandb.input2 = this.input2;
			nandb.output = (AdcDataOperand)(this.output != null ? this.output
				.clone() : null);
		}
		return super.copy(dest);
	}

	public String getInstructionName () {
		return "NANDB";
	}

	public String generateCode () {
		return "NANDB";
	}

	public final String toString () {
		StringBuffer buf = new StringBuffer();
		buf.append("\nAdcInst_NANDB::");
		buf.append(super.toString());
		return buf.toString();
	}

	/**
	 * Returns 1 only if output is non-null, its data is an AdcAbstractTag, and isValueOn accepts
	 * that tag's current value; any other case gives 0.
	 */
	public Object getCurrentStatus () {
		AdcDataOperand out = this.getOutput();
		if (out != null
				&& out.getData() instanceof com.renlalio.common.model.tag.AdcAbstractTag
				&& isValueOn(this.getCurrentValue(
					(com.renlalio.common.model.tag.AdcAbstractTag)out.getData(), false))) {
			return new Integer(1);
		} else {
			return new Integer(0);
		}
	}

	/**
	 * Always a one-element array, holding null if no output operand is set.
	 */
	public AdcDataOperand[] getStatusOperands () {
		return new AdcDataOperand[] { this.getOutput() };
	}

	public Object getMonitorDisplayValues () {
		return null;
	} // getMonitorDisplayValues

}
