/*
 * Holds the configuration of one Ethernet port as plain mutable properties: name and tag names, IP
 * settings, node and timing values, and boolean option flags. The no-argument constructor gives
 * every field a default, so no String getter returns null until a setter stores one, and the
 * accessors apply no checks or conversions. toString() summarises only the addressing fields.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

public class AdcEthernetPort implements Copyable
{
	private String 	name;			
	private String 	buffFullTagName;
	private int 	portSecurity;
	
	private int ipMode;
	private String 	ipAddress;
	private String 	subnetMask;
	private String 	defaultGateway;	
	private String 	macAddress;
	
	private int 	nodeAddress;
	private int 	dataQueryTimeout;
	private int 	modbusTcpPort;
	private int 	heartbeatTimeout;
	
	/**
	 * Each *Option flag is stored separately from the value it is named after; setting a value
	 * does not change its flag, and setting a flag does not change the value.
	 */
	private boolean nodeAddressOption;			
	private boolean dataQueryTimeoutOption;
	private boolean modbusTcpPortOption;
	private boolean heartbeatTimeoutOption;
	private boolean xferWithProjectOption;	
	private boolean rs485Wire2Option;
	
	private String  heartbeatAlarmTagName;
		
	public AdcEthernetPort() {
		
		name = "";
		buffFullTagName = "";
		portSecurity = 0;
		
		ipMode = 0;		
		ipAddress = "0.0.0.0";
		subnetMask = "255.255.255.0";
		defaultGateway = "0.0.0.0";
		macAddress = "00 00 00 00 00 00";
		
		nodeAddress = 1;
		dataQueryTimeout = 5;
		modbusTcpPort = 502;
		heartbeatTimeout = 0;				
		
		nodeAddressOption = false;
		dataQueryTimeoutOption = false;
		modbusTcpPortOption = false;
		heartbeatTimeoutOption = false;
		xferWithProjectOption = false;
		rs485Wire2Option = false;
		heartbeatAlarmTagName = "";
	}
				
	public String getName() { return name; }
    public String getBuffFullTagName() { return buffFullTagName; }
    public int getPortSecurity() { return portSecurity; }
	
    public int getIpMode() { return ipMode; }
    public String getIpAddress() { return ipAddress; }
    public String getSubnetMask() { return subnetMask; }
    public String getDefaultGateway() { return defaultGateway; }	
    public String getMacAddress() { return macAddress; }
	
    public int getNodeAddress() { return nodeAddress; }
    public int getDataQueryTimeout() { return dataQueryTimeout; }
    public int getModbusTcpPort() { return modbusTcpPort; }
    public int getHeartbeatTimeout() { return heartbeatTimeout; }
	
    public boolean getNodeAddressOption() { return nodeAddressOption; }	
    public boolean getDataQueryTimeoutOption() { return dataQueryTimeoutOption; }
    public boolean getModbusTcpPortOption() { return modbusTcpPortOption; }
    public boolean getHeartbeatTimeoutOption() { return heartbeatTimeoutOption; }
    public boolean getRs485Wire2Option() { return rs485Wire2Option; }
    public String getHeartbeatAlarmTagName() { return heartbeatAlarmTagName; }
	
    public boolean getXferWithProjectOption() { return xferWithProjectOption; }
	
    /**
     * Setters store the argument as given, including null or out-of-range values; the MAC and IP
     * strings are not parsed or validated here.
     */
    public void setName(String value) { name = value; }
    public void setBuffFullTagName(String value) { buffFullTagName = value; }
    public void setPortSecurity(int value) { portSecurity = value; }
	
    public void setIpMode(int value) { ipMode = value; }
    public void setIpAddress(String value) { ipAddress = value; }
    public void setSubnetMask(String value) { subnetMask = value; }
    public void setDefaultGateway(String value) { defaultGateway = value; }
    public void setMacAddress(String value) { macAddress = value; }
	
    public void setNodeAddress(int value) { nodeAddress = value; }
    public void setDataQueryTimeout(int value) { dataQueryTimeout = value; }
    public void setModbusTcpPort(int value) { modbusTcpPort = value; }
    public void setHeartbeatTimeout(int value) { heartbeatTimeout = value; }
	
    public void setNodeAddressOption(boolean value) { nodeAddressOption = value; }
    public void setDataQueryTimeoutOption(boolean value) { dataQueryTimeoutOption = value; }
    public void setModbusTcpPortOption(boolean value) { modbusTcpPortOption = value; }
    public void setHeartbeatTimeoutOption(boolean value) { heartbeatTimeoutOption = value; }
    public void setRs485Wire2Option(boolean value) { rs485Wire2Option = value; }
    public void setHeartbeatAlarmTagName(String value) { heartbeatAlarmTagName = value; }
	
    public void setXferWithProjectOption(boolean value) { xferWithProjectOption = value; }
    
    @Override
    public final String toString(){
		
		StringBuffer buff = new StringBuffer();		
		
		buff.append("AdcEthernetPort::");						
		buff.append("macAddress=");
		buff.append(this.getMacAddress());			
		buff.append(", ipAddr=");
		buff.append(this.getIpAddress());			
		buff.append(", subnetMask=");
		buff.append(this.getSubnetMask());			
		buff.append(", defaultGateway=");
		buff.append(this.getDefaultGateway());
		
		return buff.toString();				
	}
}
