/*
 * Represents the OUT coil instruction, a coil that adds a oneShot flag and reports "OUT" as its
 * name and generated code. clone builds a blank instance and copy transfers the flag before the
 * coil base copies the rest.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_OUT extends AdcCoil {
	private boolean oneShot = false;

	public AdcInst_OUT() {
		super();
	}

	public AdcInst_OUT(String theName) {
		super(theName);
	}

	public AdcInst_OUT(String theName, String theDescription) {
		super(theName, theDescription);
	}

	public static AdcInst_OUT DefaultInstance() {
		return (new AdcInst_OUT("OUT", "Out Coil"));
	}

	public boolean getOneShot() {
		return oneShot;
	}

	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}

	public Object clone() {
		return this.copy(new AdcInst_OUT());
	}

	/**
	 * The flag is written only for an AdcInst_OUT target; the base copy runs in every case and its
	 * result is returned.
	 */
	public Object copy(Object obj) {
		if (obj instanceof AdcInst_OUT) {
			AdcInst_OUT instruction = (AdcInst_OUT) obj;

			instruction.oneShot = this.oneShot;

		}

		return super.copy(obj);
	}

	public String getInstructionName() {
		return "OUT";
	}

	public String generateCode() {
		return "OUT";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_OUT::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}
}
