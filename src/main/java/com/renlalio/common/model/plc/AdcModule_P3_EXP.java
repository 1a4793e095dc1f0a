/*
 * Models an expansion module holding two serial-port objects, one for data in and one for data
 * out. The no-argument constructor creates both, the other stores the ones it is given, and both
 * set module id -13 and the same part number.
 */
package com.renlalio.common.model.plc;

public class AdcModule_P3_EXP extends AdcExpansionModule {

	private AdcSerialPort dataInUsbPort=null;
	private AdcSerialPort dataOutUsbPort=null;

	public AdcModule_P3_EXP()
	{
		setDataInUsbPort(new AdcSerialPort());
		setDataOutUsbPort(new AdcSerialPort());
		setModuleId(-13);
		setPartNumber("P3-EXP");
	}

	public AdcModule_P3_EXP(AdcSerialPort dataInUsbPort,AdcSerialPort dataOutUsbPort)
	{
		setDataInUsbPort(dataInUsbPort);
		setDataOutUsbPort(dataOutUsbPort);
		setModuleId(-13);
		setPartNumber("P3-EXP");
	}

	public AdcSerialPort getDataInUsbPort(){return dataInUsbPort;}
	public AdcSerialPort getDataOutUsbPort(){return dataOutUsbPort;}
	public void setDataInUsbPort(AdcSerialPort dataInUsbPort){this.dataInUsbPort=dataInUsbPort;}
	public void setDataOutUsbPort(AdcSerialPort dataOutUsbPort){this.dataOutUsbPort=dataOutUsbPort;}

	/**
	 * Returns only the class-name prefix, without the superclass's string or the ports.
	 */
	public final String toString() {
	  StringBuffer sb = new StringBuffer();
	  sb.append("AdcModule_P3_EXP::");
		return sb.toString();
	}
}
