/*
 * Declares access to a module's serial and external Ethernet port arrays.
 */
package com.renlalio.common.model.plc;

public interface AdcExternalCommModule 
{	
	public AdcSerialPort[] getSerialPorts();		
	public AdcEthernetPort[] getExternalEthernetPorts();	
}
