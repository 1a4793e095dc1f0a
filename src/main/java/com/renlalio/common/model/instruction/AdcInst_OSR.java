/*
 * Models the one-shot rising coil, a coil with no fields of its own that reports "OSR" as its name
 * and its generated code.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_OSR extends AdcCoil {
	public AdcInst_OSR() {
		super();
	}

	public AdcInst_OSR(String theName) {
		super(theName);
	}

	public AdcInst_OSR(String theName, String theDescription) {
		super(theName, theDescription);
	}

	public static AdcInst_OSR DefaultInstance() {
		return (new AdcInst_OSR("OSR", "One Shot Rising Coil"));
	}

	/**
	 * Relies on the inherited copy to fill the blank instance, since this class adds no state to
	 * copy.
	 */
	public Object clone() {
		return this.copy(new AdcInst_OSR());
	}

	public String getInstructionName() {
		return "OSR";
	}

	public String generateCode() {
		return "OSR";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_OSR::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}
}
