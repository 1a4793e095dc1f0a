/*
 * Describes a remote slave module with an Ethernet port, RS-232 and RS-485 serial ports, LCD
 * settings and a node address. setLocation keeps the port names and LCD name in step with the
 * module's position. On removal it drops them from the port and LCD registries. On insert or move
 * it takes the node address from the new location, renames any port or LCD name still set to the
 * default for the old node, and registers them again. The USB ports start null.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.project.AdcProject;

import java.util.ArrayList;

import unnamed.ModuleLcdRegistry;
import unnamed.PortNameRegistry;

/**
 * Adc Remote Module P3-RS
 */
public class AdcModule_P3_RS extends AdcRemoteSlaveModule implements
		AdcExternalCommModule {
	private int nodeAddress;
	private String lcdName = "";
	private int lcdScrollPeriod = 4;
	private AdcEthernetPort enetPort = null;
	private AdcSerialPort rs232Port = null;
	private AdcSerialPort rs485Port = null;
	private AdcSerialPort dataInUsbPort = null;
	private AdcSerialPort expansionUsbPort = null;
	private int watchDogTimer = 5000;
	private boolean stopIfInactive = true;

	/**
	 * default constructor.
	 */
	public AdcModule_P3_RS() {
		// Both constructors build the same three ports; the RS-485 port differs from the RS-232
		// port only in being set to port type 1.
		setModuleId(2013331202);
		setPartNumber("P3-RS");
		setEnetPort(new AdcEthernetPort());
		setRs232Port(new AdcSerialPort());
		AdcSerialPort rsPort = new AdcSerialPort();
		rsPort.setPortType(1);
		setRs485Port(rsPort);
	}

	/**
	 * constructor with node address
	 * 
	 * @param nodeAddr
	 */
	public AdcModule_P3_RS(int nodeAddr) {
		// Same as the default constructor, plus the node address that setLocation would otherwise
		// set.
		setModuleId(2013331202);
		setPartNumber("P3-RS");
		setEnetPort(new AdcEthernetPort());
		setRs232Port(new AdcSerialPort());
		AdcSerialPort rsPort = new AdcSerialPort();
		rsPort.setPortType(1);
		setRs485Port(rsPort);
		setNodeAddress(nodeAddr);
	}

	public int getNodeAddress() {
		return nodeAddress;
	}

	@Override
	public String getLcdName() {
		return lcdName;
	}

	public int getLcdScrollPeriod() {
		return lcdScrollPeriod;
	}

	public AdcEthernetPort getEnetPort() {
		return enetPort;
	}

	public AdcSerialPort getRs232Port() {
		return rs232Port;
	}

	public AdcSerialPort getRs485Port() {
		return rs485Port;
	}

	public AdcSerialPort getDataInUsbPort() {
		return dataInUsbPort;
	}

	public AdcSerialPort getExpansionUsbPort() {
		return expansionUsbPort;
	}

	public int getWatchDogTimer() {
		return watchDogTimer;
	}

	public boolean getStopIfInactive() {
		return stopIfInactive;
	}

	public void setNodeAddress(int nodeAddress) {
		this.nodeAddress = nodeAddress;
	}

	@Override
	public void setLcdName(String lcdName) {
		this.lcdName = lcdName;
	}

	public void setLcdScrollPeriod(int lcdScrollPeriod) {
		this.lcdScrollPeriod = lcdScrollPeriod;
	}

	public void setEnetPort(AdcEthernetPort enetPort) {
		this.enetPort = enetPort;
	}

	public void setRs232Port(AdcSerialPort rs232Port) {
		this.rs232Port = rs232Port;
	}

	public void setRs485Port(AdcSerialPort rs485Port) {
		this.rs485Port = rs485Port;
	}

	public void setDataInUsbPort(AdcSerialPort usbPort) {
		this.dataInUsbPort = usbPort;
	}

	public void setExpansionUsbPort(AdcSerialPort usbPort) {
		this.expansionUsbPort = usbPort;
	}

	public void setWatchDogTimer(int timer) {
		this.watchDogTimer = timer;
	}

	public void setStopIfInactive(boolean stopIfInactive) {
		this.stopIfInactive = stopIfInactive;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#toString()
	 */
	@Override
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("AdcModule_P3_RS::");
		sb.append("nodeAddress=");
		sb.append(getNodeAddress());
		return sb.toString();
	}

	@Override
	public void setLocation(AdcProject project, int[] prevLoc, int[] newLoc) {
		PortNameRegistry portRegistry = PortNameRegistry.getInstance(project);
		ModuleLcdRegistry lcdRegistry = ModuleLcdRegistry
				.forProject(project);

		// A null newLoc means the module was removed; only the two serial ports and the LCD entry
		// are unregistered.
		if (newLoc == null) {
			// module removed
			portRegistry.removeTag(rs232Port);
			portRegistry.removeTag(rs485Port);

			// update the registry
			lcdRegistry.removeModule(this);

			// module(location) changed or inserted
		} else {
			// Reused for each of the three generated names below.
			String unique = "";

			// set node address
			setNodeAddress(newLoc[0]);

			// register rs232 port; rename it only if it still has the
			// default name of its previous location
			if (prevLoc == null
					|| rs232Port.getName().equals("RS-232-" + prevLoc[0])) {
				// For example, moving from node 2 to node 5 renames "RS-232-2" to whatever
				// getUniqueName returns for "RS-232-5", while a name the user chose is kept. When
				// prevLoc is null the default name is always applied.
				unique = "RS-232-" + newLoc[0];
				unique = getUniqueName(portRegistry, unique);
				rs232Port.setName(unique);
			}
			// Registration happens whether or not the name changed, and uses newLoc[0] to
			// newLoc[2], so newLoc needs at least three elements.
			portRegistry.registerAdminTags(newLoc[0], newLoc[1], newLoc[2],
					rs232Port);

			// register rs485 port
			if (prevLoc == null || rs485Port.getName().equals("RS-485-" + prevLoc[0])) {
				// Same default-name rule as the RS-232 port, with the prefix "RS-485-".
				unique = "RS-485-" + newLoc[0];
				unique = getUniqueName(portRegistry, unique);
				rs485Port.setName(unique);
			}
			portRegistry.registerAdminTags(newLoc[0], newLoc[1], newLoc[2],
					rs485Port);

			// default LCD name has the format RS-LCD-<node address>
			if (prevLoc == null || getLcdName().equals("RS-LCD-" + prevLoc[0])) {
				// LCD names are made unique against the LCD registry, not the port registry.
				unique = "RS-LCD-" + newLoc[0];
				unique = getUniqueName(lcdRegistry, unique);
				setLcdName(unique);
			}
			// put it in registry -- use the group corresponding to the module location
			lcdRegistry.registerModule(project.getPlcConfig()
					.getBaseGroup(newLoc[0]), this);
		}
	}

	@Override
	public AdcSerialPort[] getSerialPorts() {
		// Only the two serial ports are returned; the USB ports are not included.
		AdcSerialPort[] ports = { rs232Port, rs485Port };
		return ports;
	}

	@Override
	public AdcEthernetPort[] getExternalEthernetPorts() {
		// Returns null rather than an empty array, so callers must check for null.
		return null;
	}

	@Override
	public ArrayList getTags() {
		// Returns null rather than a list, so callers must check for null before adding to it.
		return null;
	}
}
