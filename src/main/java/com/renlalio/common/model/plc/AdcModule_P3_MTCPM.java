/*
 * Holds the network settings of a peripheral master module and a table of 16 peripheral slots.
 * Each slot pairs a short address with an optional AdcModule, and counts as used only when its
 * address is non-zero. The index-based accessors return 0, null or -1 for indexes outside 0 to 15
 * instead of throwing.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_MTCPM extends AdcPeripheralMasterModule {

	private String portName;
	private boolean dhcpMode;
	private String ipAddress;
	private String subnetMask;
	private String defaultGateway;
	private int portNodeNumber;
	private int timeoutValue;
	private int modbusTcpPort;
	private int heartbeatValue;
	/**
	 * Parallel to psDevice: slot i's address is psAddress[i] and its device is psDevice[i], and
	 * both arrays have 16 entries.
	 */
	private short[] psAddress;
	private AdcModule[] psDevice = new AdcModule[16];

	/**
	 * All 16 address slots start at zero, so getNumPs returns 0 until an address is set.
	 */
	public AdcModule_P3_MTCPM() {
		setModuleId(-15);
		setPartNumber("P3-MTCPM");
		portName = null;
		dhcpMode = false;
		ipAddress = "";
		subnetMask = "255.255.255.0";
		defaultGateway = "";
		portNodeNumber = 0;
		timeoutValue = 0;
		modbusTcpPort = 1282;
		heartbeatValue = 500;
		psAddress = new short[16];
		psAddress[0] = 0;
		psAddress[1] = 0;
		psAddress[2] = 0;
		psAddress[3] = 0;
		psAddress[4] = 0;
		psAddress[5] = 0;
		psAddress[6] = 0;
		psAddress[7] = 0;
		psAddress[8] = 0;
		psAddress[9] = 0;
		psAddress[10] = 0;
		psAddress[11] = 0;
		psAddress[12] = 0;
		psAddress[13] = 0;
		psAddress[14] = 0;
		psAddress[15] = 0;
	}

	public String getPortName() {
		return portName;
	}

	public boolean getDhcpMode() {
		return dhcpMode;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public String getSubnetMask() {
		return subnetMask;
	}

	public String getDefaultGateway() {
		return defaultGateway;
	}

	public int getPortNodeNumber() {
		return portNodeNumber;
	}

	public int getTimeoutValue() {
		return timeoutValue;
	}

	public int getModbusTcpPort() {
		return modbusTcpPort;
	}

	public int getHeartbeatValue() {
		return heartbeatValue;
	}

	/**
	 * Returns the internal array itself, so writes through it change the slots directly and affect
	 * getNumPs.
	 */
	public short[] getPsAddress() {
		return psAddress;
	}

	public void setPortName(String portName) {
		this.portName = portName;
	}

	public void setDhcpMode(boolean dhcpMode) {
		this.dhcpMode = dhcpMode;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public void setSubnetMask(String subnetMask) {
		this.subnetMask = subnetMask;
	}

	public void setDefaultGateway(String defaultGateway) {
		this.defaultGateway = defaultGateway;
	}

	public void setPortNodeNumber(int portNodeNumber) {
		this.portNodeNumber = portNodeNumber;
	}

	public void setTimeoutValue(int timeoutValue) {
		this.timeoutValue = timeoutValue;
	}

	/**
	 * Stores the value that getModbusTcpPort returns.
	 */
	public void sgetModbusTcpPort(int modbusTcpPort) {
		this.modbusTcpPort = modbusTcpPort;
	}

	public void setHeartbeatValue(int heartbeatValue) {
		this.heartbeatValue = heartbeatValue;
	}

	public void ipConfig(String ipAddr, String subnetMask, String defaultGateway) {
		setIpAddress(ipAddr);
		setSubnetMask(subnetMask);
		setDefaultGateway(defaultGateway);
	}

	public int getNumPs() {
		int num = 0;
		// Counts non-zero addresses only; a slot that holds a device but has address 0 is not
		// counted.
		for (int i = 0; i < psAddress.length; i++)
			if (psAddress[i] != 0)
				++num;
		return num;
	}

	public short getPsAddr(int index) {
		// An out-of-range index returns 0, which looks the same as an empty slot.
		if ((index < 0) || (index >= psAddress.length))
			return 0;
		return psAddress[index];
	}

	public int setPsAddr(int index, short addr) {
		// Returns the index on success, or -1 for an index outside 0 to 15, in which case nothing
		// changes.
		if ((index >= psAddress.length) || (index < 0))
			return -1;
		psAddress[index] = addr;
		return index;
	}

	public AdcModule getPsDevice(int index) {
		if ((index < 0) || (index >= psDevice.length))
			return null;
		return psDevice[index];
	}

	/**
	 * Only the device entry changes; the address, and therefore getNumPs, stays as it was.
	 */
	public int setPsDevice(int index, AdcModule device) {
		if ((index >= psDevice.length) || (index < 0))
			return -1;
		psDevice[index] = device;
		return index;
	}

	/**
	 * Sets the address and the device together, under the same bounds rule as the other setters.
	 */
	public int setPsDevice(int index, short addr, AdcModule device) {
		if ((index >= psDevice.length) || (index < 0))
			return -1;
		psAddress[index] = addr;
		psDevice[index] = device;
		return index;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		// Only the class tag is printed; none of the settings appear.
		StringBuffer sb = new StringBuffer();
		sb.append("AdcModule_P3_MTCPM::");
		return sb.toString();
	}
}
