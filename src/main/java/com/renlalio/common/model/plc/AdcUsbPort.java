/*
 * Holds the USB pen-drive password setting and turns the password text into four per-digit bytes
 * through getRawPenDrivePassword.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

public class AdcUsbPort implements Copyable {

	private boolean penDrivePasswordOption = false;
	private String penDrivePassword = "0000";

	public boolean getPenDrivePasswordOption() {
		return this.penDrivePasswordOption;
	}

	public String getPenDrivePassword() {
		return this.penDrivePassword;
	}

	public void setPenDrivePasswordOption(boolean option) {
		this.penDrivePasswordOption = option;
	}

	public void setPenDrivePassword(String newPassword) {
		this.penDrivePassword = newPassword;
	}

	public byte[] getRawPenDrivePassword() {
		// Splits the numeric password into its four decimal digits;
		// a non-numeric password yields all -1 bytes.
		byte[] rawPwd = {-1, -1, -1, -1};

		// The parse comes before any array write, so a failed parse, including a null password,
		// leaves all four bytes at -1. Example: "1234" gives {1, 2, 3, 4}, and "0042" parses to 42
		// and gives {0, 0, 4, 2}.
		try {
			Integer intPwd = new Integer(getPenDrivePassword());
			int num = intPwd.intValue();

			rawPwd[0] = (byte)(num/1000);

			num %= 1000;
			rawPwd[1] = (byte)(num/100);

			num %= 100;
			rawPwd[2] = (byte)(num/10);

			num %= 10;
			rawPwd[3] = (byte)num;
		} catch (NumberFormatException nfe) {}

		return rawPwd;
	}

	@Override
	public final String toString() {
		StringBuffer str = new StringBuffer();
		str.append("\nAdcUsbPort::");
		str.append("penDrivePassword=");
		str.append(getPenDrivePassword());
		return str.toString();
	}
}
