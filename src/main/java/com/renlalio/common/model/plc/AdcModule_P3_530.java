/*
 * Models a CPU module that owns one Ethernet port, RS-232 and RS-485 serial ports and three USB
 * serial ports, all created in the constructor. setLocation keeps the Ethernet port and the two
 * serial ports in the project's name registries as the module is placed, moved or removed, naming
 * them on first placement. getSerialPorts and getExternalEthernetPorts return those ports as small
 * arrays.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.project.AdcProject;

import java.util.ArrayList;

import unnamed.EthernetPortLookup;
import unnamed.ModuleTagRegistry;
import unnamed.PortNameRegistry;

public class AdcModule_P3_530 extends AdcCpuModule
{
	private AdcEthernetPort			ethernetPort;
	private AdcSerialPort			rs232Port;
	private AdcSerialPort			rs485Port;

	private AdcSerialPort			dataInUsbPort;
	private AdcSerialPort			dataOutUsbPort;
	private AdcSerialPort			expansionUsbPort;

	public AdcModule_P3_530()
	{
		super();
		ethernetPort = null;
		rs232Port = null;
		rs485Port = null;
		dataInUsbPort = null;
		dataOutUsbPort = null;
		expansionUsbPort = null;

		setModuleId(0x6800FF01);
		setPartNumber("P3-530");
		// Every port is created here, so the getters return ports that are not null unless a
		// setter later stores null.
		setEnetPort(new AdcEthernetPort());
		setRs232Port(new AdcSerialPort());
		setRs485Port(new AdcSerialPort());
		setDataInUsbPort(new AdcSerialPort());
		setDataOutUsbPort(new AdcSerialPort());
		setExpansionUsbPort(new AdcSerialPort());
	}

	public AdcEthernetPort getEnetPort()
	{
		return ethernetPort;
	}

	public AdcSerialPort getRs232Port()
	{
		return rs232Port;
	}

	public AdcSerialPort getRs485Port()
	{
		return rs485Port;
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

	public void setEnetPort(AdcEthernetPort enetPort)
	{
		ethernetPort = enetPort;
	}

	public void setRs232Port(AdcSerialPort rs232Port)
	{
		this.rs232Port = rs232Port;
	}

	public void setRs485Port(AdcSerialPort rs485Port)
	{
		this.rs485Port = rs485Port;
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

	/**
	 * A null newLocation means removal, and a null oldLocation with a non-null newLocation means
	 * first placement; newLocation must hold at least three entries, passed in order to
	 * registerAdminTags.
	 */
	public void setLocation(AdcProject project, int[] oldLocation, int[] newLocation)
	{
		ModuleTagRegistry	etherLookup;
		ModuleTagRegistry	portLookup;

		etherLookup	= EthernetPortLookup.getInstance(project);
		portLookup	= PortNameRegistry.getInstance(project);

		// Only the Ethernet, RS-232 and RS-485 ports are unregistered; the USB serial ports are
		// never registered here.
		if(newLocation == null) {
			etherLookup.removeTag(ethernetPort);
			portLookup.removeTag(rs232Port);
			portLookup.removeTag(rs485Port);
		} else {
			if (oldLocation == null) {
				// Names are assigned only on first placement, so a move keeps the existing names
				// and just registers the ports at the new location.
				ethernetPort.setName(getUniqueName(etherLookup, "CPU-ETH-Ext"));
				rs232Port.setName(getUniqueName(portLookup, "CPU-232"));
				rs485Port.setName(getUniqueName(portLookup, "CPU-485"));
			}
			etherLookup.registerAdminTags(newLocation[0], newLocation[1], newLocation[2], ethernetPort);
			portLookup.registerAdminTags(newLocation[0], newLocation[1], newLocation[2], rs232Port);
			portLookup.registerAdminTags(newLocation[0], newLocation[1], newLocation[2], rs485Port);
		}
	}

	public final String toString()
	{
		StringBuffer	buf;

		buf = new StringBuffer();

		buf.append("AdcModule_P3_530::");
		buf.append(super.toString());

		return buf.toString();
	}

	@Override
	public String getLcdName() {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public void setLcdName(String name) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

	@Override
	public ArrayList getTags() {
		return null;
	}

	public AdcSerialPort[] getSerialPorts() {
		// A new array on each call holding only the RS-232 and RS-485 ports; the USB serial ports
		// are left out.
		return new AdcSerialPort[] { rs232Port, rs485Port };
	}

	public AdcEthernetPort[] getExternalEthernetPorts() {
		return new AdcEthernetPort[] { ethernetPort };
	}

}
