/*
 * Models a communication module with two serial ports and one Ethernet port, each with a selection
 * flag that defaults to true. The constructors set the ports, module id and part number.
 * setLocation keeps the ports' names and registry entries in step with the module's location in
 * the project, using one registry for the serial ports and another for the Ethernet port.
 */
package com.renlalio.common.model.plc;

import com.renlalio.common.model.project.AdcProject;

import java.util.ArrayList;

import unnamed.EthernetPortLookup;
import unnamed.ModuleTagRegistry;
import unnamed.PortNameRegistry;

public class AdcModule_P3_ESCM
    extends com.renlalio.common.model.plc.AdcCommunicationModule
    implements AdcConfigurableModule, AdcExternalCommModule {

	private boolean port1Selected=true;
	private boolean port2Selected=true;
	private boolean port3Selected=true;
	private AdcSerialPort port1;
	private AdcSerialPort port2;
	private AdcEthernetPort port3;

	public AdcModule_P3_ESCM() {
		super();
		setPort1(new AdcSerialPort());
		setPort2(new AdcSerialPort());
		setPort3(new AdcEthernetPort());
		setModuleId(2013331204);
		setPartNumber("P3-ESCM");
	}

	/**
	 * Stores the given ports as passed and creates none, so null arguments leave null ports that
	 * setLocation would dereference.
	 */
	public AdcModule_P3_ESCM(AdcSerialPort port1,AdcSerialPort port2,AdcEthernetPort port3) {
	
		super();
		setPort1(port1);
		setPort2(port2);
		setPort3(port3);
		setModuleId(2013331204);
		setPartNumber("P3-ESCM");
	
	}

	public boolean getPort1Selected(){return port1Selected;}
	public boolean getPort2Selected(){return port2Selected;}
	public boolean getPort3Selected(){return port3Selected;}
	public AdcSerialPort getPort1(){return port1;}
	public AdcSerialPort getPort2(){return port2;}
	public AdcEthernetPort getPort3(){return port3;}
	public void setPort1Selected(boolean port1Selected){this.port1Selected=port1Selected;}
	public void setPort2Selected(boolean port2Selected){this.port2Selected=port2Selected;}
	public void setPort3Selected(boolean port3Selected){this.port3Selected=port3Selected;}
	public void setPort1(AdcSerialPort port1){this.port1=port1;}
	public void setPort2(AdcSerialPort port2){this.port2=port2;}
	public void setPort3(AdcEthernetPort port3){this.port3=port3;}

	public final String toString() {

	  StringBuffer sb = new StringBuffer();
	  sb.append("AdcModule_P3_ESCM::");
	  sb.append(super.toString());
		return sb.toString();
	}

	/**
	 * A null newLocation means removal and drops all three ports from their registries. Otherwise
	 * a port is renamed only when there is no old location or it still carries the default name
	 * built from the old one, so a user-chosen name survives a move. For example, moving from
	 * {1,2,3} to {1,2,4} turns "ESCM-Ser1-1-2-3" into whatever getUniqueName returns for
	 * "ESCM-Ser1-1-2-4". Each port is registered at the new location whether or not it was
	 * renamed.
	 */
	public void setLocation(AdcProject project,int[] oldLocation,int[] newLocation) {

		PortNameRegistry portNameRegistry=PortNameRegistry.getInstance(project);
		ModuleTagRegistry ethernetPortLookup=EthernetPortLookup.getInstance(project);
		
		// no new location: the module is removed, so release its ports
		if(newLocation==null) {
		
			portNameRegistry.removeTag(port1);
			portNameRegistry.removeTag(port2);
			ethernetPortLookup.removeTag(port3);
			return;

		}
		if((oldLocation==null)||(port1.getName().equals("ESCM-Ser1-"+oldLocation[0]+"-"+oldLocation[1]+"-"+oldLocation[2])))
			port1.setName(getUniqueName(portNameRegistry,"ESCM-Ser1-"+newLocation[0]+"-"+newLocation[1]+"-"+newLocation[2]));
		portNameRegistry.registerAdminTags(newLocation[0],newLocation[1],newLocation[2],port1);

		if((oldLocation==null)||(port2.getName().equals("ESCM-Ser2-"+oldLocation[0]+"-"+oldLocation[1]+"-"+oldLocation[2])))
			port2.setName(getUniqueName(portNameRegistry,"ESCM-Ser2-"+newLocation[0]+"-"+newLocation[1]+"-"+newLocation[2]));
		portNameRegistry.registerAdminTags(newLocation[0],newLocation[1],newLocation[2],port2);

		if((oldLocation==null)||(port3.getName().equals("ESCM-ETH-"+oldLocation[0]+"-"+oldLocation[1]+"-"+oldLocation[2])))
			port3.setName(getUniqueName(ethernetPortLookup,"ESCM-ETH-"+newLocation[0]+"-"+newLocation[1]+"-"+newLocation[2]));
		ethernetPortLookup.registerAdminTags(newLocation[0],newLocation[1],newLocation[2],port3);

	}
	/**
	 * Builds a new array on each call, with the serial ports in port1, port2 order.
	 */
	public AdcSerialPort[] getSerialPorts() { return new AdcSerialPort[]{port1,port2}; }
	public AdcEthernetPort[] getExternalEthernetPorts() {return new AdcEthernetPort[]{port3}; }
	/**
	 * Returns null rather than a list, so callers must check before iterating.
	 */
	public ArrayList getTags() { return null; }
}
