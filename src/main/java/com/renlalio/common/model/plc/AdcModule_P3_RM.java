/*
 * Models a remote master module with 16 remote-slave address slots. The usable range depends on
 * the operating mode: mode 0 allows only index 0, and any other mode allows 0 to 15. getNumRs
 * counts the non-zero addresses across all 16 slots whatever the mode.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_RM extends AdcRemoteMasterModule {
	// operating mode, 0 by default
	private int operMode;
	private short[] rsAddress;

	public AdcModule_P3_RM() {
		// parent fields
		setModuleId(-16);
		setPartNumber("P3-RM");
		// local fields
		operMode = 0;
		rsAddress = new short[16];
		rsAddress[0] = 0;
		rsAddress[1] = 0;
		rsAddress[2] = 0;
		rsAddress[3] = 0;
		rsAddress[4] = 0;
		rsAddress[5] = 0;
		rsAddress[6] = 0;
		rsAddress[7] = 0;
		rsAddress[8] = 0;
		rsAddress[9] = 0;
		rsAddress[10] = 0;
		rsAddress[11] = 0;
		rsAddress[12] = 0;
		rsAddress[13] = 0;
		rsAddress[14] = 0;
		rsAddress[15] = 0;
	}

	public int getOperMode() {
		return operMode;
	}

	public short[] getRsAddress() {
		return rsAddress;
	}

	public void setOperMode(int operMode) {
		this.operMode = operMode;
	}

	public int getNumRs() {
		int num = 0;
		for (int i = 0; i < rsAddress.length; i++)
			if (rsAddress[i] != 0)
				++num;
		return num;
	}

	/**
	 * For example, in mode 0 getRsAddr(2) returns 0 even if slot 2 holds an address written while
	 * another mode was set.
	 */
	public short getRsAddr(int index) {
		if (getOperMode() == 0) {
			if ((index < 0) || (index >= 1))
				return 0;
		} else {
			if ((index < 0) || (index >= rsAddress.length))
				return 0;
		}
		return rsAddress[index];
	}

	/**
	 * Returns the index on success or -1 on failure. In mode 0, setRsAddr(3, a) fails; in mode 1
	 * it returns 3.
	 */
	public int setRsAddr(int index, short addr) {
		if (getOperMode() == 0) {
			if ((index >= 1) || (index < 0))
				return -1;
		} else {
			if ((index >= rsAddress.length) || (index < 0))
				return -1;
		}
		rsAddress[index] = addr;
		return index;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AdcModule_P3_RM::");
		return sb.toString();
	}
}
