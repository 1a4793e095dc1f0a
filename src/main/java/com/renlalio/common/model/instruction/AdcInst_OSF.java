/*
 * Models the one-shot falling coil, a coil with no fields of its own that reports "OSF" as its
 * name and its generated code.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_OSF extends AdcCoil {
	public AdcInst_OSF() {
		super();
	}

	public AdcInst_OSF(String theName) {
		super(theName);
	}

	public AdcInst_OSF(String theName, String theDescription) {
		super(theName, theDescription);
	}

	public static AdcInst_OSF DefaultInstance() {
		return (new AdcInst_OSF("OSF", "One Shot Falling Coil"));
	}

	/**
	 * Relies on the inherited copy to fill the blank instance, since this class adds no state to
	 * copy.
	 */
	public Object clone() {
		return this.copy(new AdcInst_OSF());
	}

	public String getInstructionName() {
		return "OSF";
	}

	public String generateCode() {
		return "OSF";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_OSF::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}
}
