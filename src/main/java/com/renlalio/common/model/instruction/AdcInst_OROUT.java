/*
 * Represents an OROUT coil instruction that extends the coil model with one boolean, oneShot, and
 * reports "OROUT" as both its instruction name and its generated code. Cloning goes through copy,
 * which writes this class's flag onto the target before the coil base copies the rest.
 */
package com.renlalio.common.model.instruction;

public class AdcInst_OROUT extends AdcCoil {
	private boolean oneShot = false;

	public AdcInst_OROUT() {
		super();
	}

	public AdcInst_OROUT(String theName) {
		super(theName);
	}

	public AdcInst_OROUT(String theName, String theDescription) {
		super(theName, theDescription);
	}

	public static AdcInst_OROUT DefaultInstance() {
		return (new AdcInst_OROUT("OROUT", "OROUT Coil"));
	}

	public boolean getOneShot() {
		return oneShot;
	}

	public void setOneShot(boolean oneShot) {
		this.oneShot = oneShot;
	}

	public Object clone() {
		return this.copy(new AdcInst_OROUT());
	}

	/**
	 * Writes oneShot only when the target is an AdcInst_OROUT; any other object goes straight to
	 * the base copy, whose result is returned.
	 */
	public Object copy(Object obj) {
		if (obj instanceof AdcInst_OROUT) {
			AdcInst_OROUT instruction = (AdcInst_OROUT) obj;

			instruction.oneShot = this.oneShot;

		}

		return super.copy(obj);
	}

	public String getInstructionName() {
		return "OROUT";
	}

	public String generateCode() {
		return "OROUT";
	}

	public final String toString() {
		StringBuffer theBuffer = new StringBuffer();
		theBuffer.append("\n" + "AdcInst_OROUT::");
		theBuffer.append(super.toString());

		return theBuffer.toString();
	}
}
