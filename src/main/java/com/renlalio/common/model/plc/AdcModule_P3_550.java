/*
 * Models a CPU module with external and local Ethernet ports, RS-232 and RS-485 serial ports, a
 * USB port, three USB serial ports, an LCD name and scroll period, and six status items. The ports
 * are created in init, not by a constructor, so the port fields stay null until init runs.
 * setLocation ties the two Ethernet ports, the two serial ports and the LCD name to the project's
 * registries as the module is placed, moved or removed.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.project.AdcProject;

import java.util.ArrayList;
import java.util.Vector;

import unnamed.EthernetPortLookup;
import unnamed.ModuleLcdRegistry;
import unnamed.ModuleTagRegistry;
import unnamed.PortNameRegistry;

public class AdcModule_P3_550 extends AdcCpuModule
{
	/**
	 * Status item numbers. initStatusBits makes one item per entry, and numStatusBits returns the
	 * entry count, which is 6.
	 */
	static private final int	statusBitChannels[] = { 1,2, 33,34, 65,66 };

	private String				lcdName = "";
	private int					lcdScrollPeriod = 4;

	private AdcEthernetPort		enetPort = null;
	private AdcEthernetPort		localEnetPort = null;
	private AdcSerialPort		rs232Port = null;
	private AdcSerialPort		rs485Port = null;
	private AdcUsbPort			usbPort = null;

	private AdcSerialPort		dataInUsbPort = null;
	private AdcSerialPort		dataOutUsbPort = null;
	private AdcSerialPort		expansionUsbPort = null;

	private Vector				statusItems = new Vector();

	public void init()
	{
		// Runs the superclass setup before this module's ID, part number and ports are set.
		super.init();

		setModuleId(0x6800FF02);
		setPartNumber("P3-550");
		setEnetPort(new AdcEthernetPort());
		setLocalEnetPort(new AdcEthernetPort());
		setRs232Port(new AdcSerialPort());
		setRs485Port(new AdcSerialPort());
		setUsbPort(new AdcUsbPort());
		setDataInUsbPort(new AdcSerialPort());
		setDataOutUsbPort(new AdcSerialPort());
		setExpansionUsbPort(new AdcSerialPort());

		// Only the local Ethernet port gets these heartbeat and query timeout settings; the
		// external port keeps whatever it was built with.
		localEnetPort.setHeartbeatTimeoutOption(true);
		localEnetPort.setDataQueryTimeout(100);
		localEnetPort.setHeartbeatTimeout(20);

		// Rebuilds statusItems from statusBitChannels, replacing the empty Vector from the field
		// initializer.
		initStatusBits();
	}

	public void initStatusBits()
	{
		// A new Vector on each call, so a list handed out earlier by getStatusItems is left
		// unchanged.
		statusItems = new Vector();
		for (int i : statusBitChannels) {
			statusItems.add(new AdcIoStatusItem(i));
		}
	}

	public String getLcdName()
	{
		return lcdName;
	}

	public int getLcdScrollPeriod()
	{
		return lcdScrollPeriod;
	}

	public AdcEthernetPort getEnetPort()
	{
		return enetPort;
	}

	public AdcEthernetPort getLocalEnetPort()
	{
		return localEnetPort;
	}

	public AdcSerialPort getRs232Port()
	{
		return rs232Port;
	}

	public AdcSerialPort getRs485Port()
	{
		return rs485Port;
	}

	public AdcUsbPort getUsbPort()
	{
		return usbPort;
	}

	public AdcSerialPort getDataInUsbPort()
	{
		return dataInUsbPort;
	}

	public AdcSerialPort getDataOutUsbPort()
	{
		return dataOutUsbPort;
	}

	public AdcSerialPort getExpansionUsbPort()
	{
		return expansionUsbPort;
	}

	public Vector getStatusItems()
	{
		return statusItems;
	}

	public void setLcdName(String name)
	{
		lcdName = name;
	}

	public void setLcdScrollPeriod(int scrollPeriod)
	{
		lcdScrollPeriod = scrollPeriod;
	}

	public void setEnetPort(AdcEthernetPort enetPort)
	{
		this.enetPort = enetPort;
	}

	public void setLocalEnetPort(AdcEthernetPort enetPort)
	{
		this.localEnetPort = enetPort;
	}

	public void setRs232Port(AdcSerialPort rs232Port)
	{
		this.rs232Port = rs232Port;
	}

	public void setRs485Port(AdcSerialPort rs485Port)
	{
		this.rs485Port = rs485Port;
	}

	public void setUsbPort(AdcUsbPort usbPort)
	{
		this.usbPort = usbPort;
	}

	public void setDataInUsbPort(AdcSerialPort port)
	{
		dataInUsbPort = port;
	}

	public void setDataOutUsbPort(AdcSerialPort port)
	{
		dataOutUsbPort = port;
	}

	public void setExpansionUsbPort(AdcSerialPort port)
	{
		expansionUsbPort = port;
	}

	public void setStatusItems(Vector items)
	{
		statusItems = items;
	}

	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_550::");
		buf.append(super.toString());

		return buf.toString();
	}

	public int numStatusBits()
	{
		// Tied to the table, so an entry added to statusBitChannels changes both this count and
		// the items that initStatusBits builds.
		return statusBitChannels.length;
	}

	/**
	 * A null newLocation removes the ports and the LCD entry from the registries. Otherwise a
	 * first placement (null oldLocation) also picks unique names, and every placement registers at
	 * newLocation[0..2], whose first entry also selects the base group for the LCD registry.
	 */
	public void setLocation(AdcProject project, int[] oldLocation, int[] newLocation)
	{
		ModuleTagRegistry	etherLookup;
		ModuleTagRegistry	portLookup;
		ModuleLcdRegistry	lcdLookup;

		etherLookup = EthernetPortLookup.getInstance(project);
		portLookup	= PortNameRegistry.getInstance(project);
		lcdLookup	= ModuleLcdRegistry.forProject(project);
		if(newLocation == null) {
			etherLookup.removeTag(enetPort);
			etherLookup.removeTag(localEnetPort);
			portLookup.removeTag(rs232Port);
			portLookup.removeTag(rs485Port);
			lcdLookup.removeModule(this);
		} else {
			if (oldLocation == null) {
				enetPort.setName(getUniqueName(etherLookup, "CPU-ETH-Ext"));
				localEnetPort.setName(getUniqueName(etherLookup, "CPU-ETH-Int"));
				rs232Port.setName(getUniqueName(portLookup, "CPU-232"));
				rs485Port.setName(getUniqueName(portLookup, "CPU-485"));
				// The LCD name is made unique within the LCD registry, apart from the port names.
				setLcdName(getUniqueName(lcdLookup, "CPU-LCD"));
			}
			etherLookup.registerAdminTags(newLocation[0], newLocation[1], newLocation[2], enetPort);
			etherLookup.registerAdminTags(newLocation[0], newLocation[1], newLocation[2], localEnetPort);
			portLookup.registerAdminTags(newLocation[0], newLocation[1], newLocation[2], rs232Port);
			portLookup.registerAdminTags(newLocation[0], newLocation[1], newLocation[2], rs485Port);
			// The base group is looked up in the project's PLC config by the first location entry.
			lcdLookup.registerModule(project.getPlcConfig().getBaseGroup(newLocation[0]), this);
		}
	}

	@Override
	public ArrayList getTags() {
		return null;
	}

	public AdcSerialPort[] getSerialPorts() {
		return new AdcSerialPort[] { rs232Port, rs485Port };
	}

	public AdcEthernetPort[] getExternalEthernetPorts() {
		// Only the external port is returned; localEnetPort is left out.
		return new AdcEthernetPort[] { enetPort };
	}
}
