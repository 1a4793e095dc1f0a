/*
 * Copy-boolean variant of the copy instruction. It reuses AdcInst_CPY's state and copy logic and
 * changes only the instruction name, the generated code and the toString text.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_CPB extends AdcInst_CPY {

	public AdcInst_CPB() {
		super();
	}

	/**
	 *
	 * @param declaredTagName_
	 *
	 */
	public AdcInst_CPB(String declaredTagName_) {
		super(declaredTagName_);
	}

	/**
	 * Declared to return AdcInst_CPY but builds an AdcInst_CPB, so callers can cast the result
	 * back.
	 */
	public static AdcInst_CPY DefaultInstance() {
		String shortDesc = "Copy Boolean Data";
		return new AdcInst_CPB(shortDesc);
	}

	@Override
	public Object clone() {

		return copy(new AdcInst_CPB());
	}

	@Override
	public String getInstructionName() {
		return "CPB";
	}

	@Override
	public String generateCode() {

		return "CPB";
	}

    /**
     * to string for easy viewing
     */
        @Override
        public final String toString(){

                StringBuffer sbuf = new StringBuffer();
                sbuf.append("\nAdcInst_CPB:");
                sbuf.append(super.toString());
				sbuf.append(", copyItems=");
				sbuf.append(getSourceItems());
				sbuf.append(getDestItems());
                return sbuf.toString();
        }
}
