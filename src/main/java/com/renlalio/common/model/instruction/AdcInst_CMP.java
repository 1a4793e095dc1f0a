/*
 * Models a compare block with two input operands, three result operands (greater, equal, less) and
 * an enable flag. Callers fill it through the setters and read it back through getters, which pass
 * each operand through validateDataOperand. getStatusOperands and getTunableOperands expose
 * subsets of those operands for monitoring and tuning. clone and copy make a deep copy by cloning
 * each operand before passing the destination to the parent copy.
 */
package com.renlalio.common.model.instruction;

import java.util.Arrays;
import java.util.Vector;

public class AdcInst_CMP extends AdcFunctionBlock {

	private boolean enable = false;								// execution status enable/disable
	private AdcDataOperand input1 = null;
	private AdcDataOperand input2 = null;
	private AdcDataOperand gtOperand = null;
	private AdcDataOperand eqOperand = null;
	private AdcDataOperand ltOperand = null;

	public AdcInst_CMP() {
		super();
	}

	public AdcInst_CMP(String veryShortDesc_) {
		super(veryShortDesc_);
	}

	/**
	 * Builds a block with only the short description set, so every operand stays null until a
	 * setter is called.
	 */
	public static AdcInst_CMP DefaultInstance() {
		String shortDesc = "Compare Value";
		return new AdcInst_CMP(shortDesc);
	}

	public boolean getEnable() {
		return this.enable;
	}

	public AdcDataOperand getInput1() {
		return validateDataOperand(this.input1);
	}

	public AdcDataOperand getInput2() {
		return validateDataOperand(this.input2);
	}

	public AdcDataOperand getGtOperand() {
		return validateDataOperand(this.gtOperand);
	}

	public AdcDataOperand getEqOperand() {
		return validateDataOperand(this.eqOperand);
	}

	public AdcDataOperand getLtOperand() {
		return validateDataOperand(this.ltOperand);
	}

	/**
	 * @return the operands whose status is monitored
	 */
	@Override
	public AdcDataOperand[] getStatusOperands(){
		// The order is fixed: input1, input2, greater, equal, less. Reordering changes which slot
		// holds which operand.
		return new AdcDataOperand[] {
			getInput1(),
			getInput2(),
			getGtOperand(),
			getEqOperand(),
			getLtOperand()
		};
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

	public void setGtOperand(AdcDataOperand gtOperand) {
		this.gtOperand = gtOperand;
	}

	public void setEqOperand(AdcDataOperand eqOperand) {
		this.eqOperand = eqOperand;
	}

	public void setLtOperand(AdcDataOperand ltOperand) {
		this.ltOperand = ltOperand;
	}

	@Override
	public Object clone() {

		return copy(new AdcInst_CMP());
	}

	/**
	 * @param copyDest instance of the copyDest to receive the copyDest results
	 */
	@Override
	public Object copy(Object copyDest) {

 		// Only a destination of this class receives these fields; for any other destination,
 		// super.copy copies just the inherited state. Each non-null operand is cloned rather than
 		// shared, and a null operand stays null.
 		if (copyDest instanceof AdcInst_CMP) {
			AdcInst_CMP copyTo = (AdcInst_CMP)copyDest;
			copyTo.enable = this.enable;
			copyTo.eqOperand = (AdcDataOperand)(this.eqOperand != null ?
				this.eqOperand.clone() : null);
			copyTo.gtOperand = (AdcDataOperand)(this.gtOperand != null ?
				this.gtOperand.clone() : null);
			copyTo.input1 = (AdcDataOperand)(this.input1 != null ?
				this.input1.clone() : null);
			copyTo.input2 = (AdcDataOperand)(this.input2 != null ?
				this.input2.clone() : null);
			copyTo.ltOperand = (AdcDataOperand)(this.ltOperand != null ?
				this.ltOperand.clone() : null);
		}
		return super.copy(copyDest);
	}

	@Override
	public Vector getTunableOperands() {

		final String[] names = {
			"Input 1", "Input 2"
		};

		// pairConstTags pairs names with operands by position, so "Input 1" goes with getInput1()
		// and "Input 2" with getInput2(). Both lists must keep the same length and order.
		return pairConstTags(
			Arrays.asList(names),
			Arrays.<AdcDataOperand>asList(
				this.getInput1(), this.getInput2()));
	}

	@Override
	public String getInstructionName() {
		return "CMP";
	}

	public String generateCode() {

		return "CMP";
	}

    /**
     * to string for easy viewing
     */
	@Override
	public final String toString(){

		StringBuffer sbuf = new StringBuffer();
		sbuf.append("\nAdcInst_CMP::");
		sbuf.append(super.toString());
		return sbuf.toString();
	}
}
