/*
 * Plain settings holder for one serial port: line parameters, protocol and node address, delay and
 * timeout values with separate enable flags, tag names and a transfer flag. Every field starts
 * with a default from its initializer, and each setter stores its argument as given, with no range
 * check and no effect on any other field.
 */
package com.renlalio.common.model.plc;

import unnamed.Copyable;

public class AdcSerialPort implements Copyable {
	/**
	 * String fields start as empty strings, so getters return "" rather than null until a setter
	 * passes null.
	 */
	private String name = "";
	private String buffFullTagName = "";
	private int portSecurity = 0;
	private int protocol = 1;
	private int nodeAddress = 1;
	/**
	 * Line defaults are 19200 baud, 8 data bits and 1 stop bit; parity starts at code 1.
	 */
	private int baudRate = 19200;
	private int parity = 1;
	private int dataBits = 8;
	private int stopBits = 1;
	private int portType = 0;
	/**
	 * Delay and timeout values are raw integers, each paired with a boolean option below, but each
	 * pair is stored independently, so setting a value leaves its option flag unchanged.
	 */
	private int rtsOnDelayTime = 0;
	private int rtsOffDelayTime = 0;
	private int responseDelayTime = 1;
	private int dataQueryTimeout = 500;
	private int modbusTimeout = 0;
	private int heartbeatTimeout = 0;

	/**
	 * All enable flags start false, so a fresh port has every delay and timeout option off even
	 * though values such as dataQueryTimeout 500 and responseDelayTime 1 are present.
	 */
	private boolean rtsOnDelayTimeOption = false;
	private boolean rtsOffDelayTimeOption = false;
	private boolean responseDelayTimeOption = false;
	private boolean dataQueryTimeoutOption = false;
	private boolean modbusTimeoutOption = false;
	private boolean heartbeatTimeoutOption = false;
	/**
	 * The only boolean here that starts true.
	 */
	private boolean xferWithProjectOption = true;
	private String heartbeatAlarmTagName = "";
	
	/**
	 * Needs no arguments because the field initializers already supply every default.
	 */
	public AdcSerialPort(){
	}
	
	public String getName() {
		return name;
	}

	public String getBuffFullTagName() {
		return buffFullTagName;
	}
	
	public int getPortSecurity() {
		return portSecurity;
	}

	public int getProtocol() {
		return protocol;
	}

	public int getNodeAddress() {
		return nodeAddress;
	}

	public int getBaudRate() {
		return baudRate;
	}

	public int getParity() {
		return parity;
	}

	public int getDataBits() {
		return dataBits;
	}

	public int getStopBits() {
		return stopBits;
	}
	
	public int getPortType() {
		return portType;
	}
	
	public int getRtsOnDelayTime() {
		return rtsOnDelayTime;
	}

	public int getRtsOffDelayTime() {
		return rtsOffDelayTime;
	}

	public int getResponseDelayTime() {
		return responseDelayTime;
	}

	public int getDataQueryTimeout() {
		return dataQueryTimeout;
	}
	
	public int getModbusTimeout() {
		return modbusTimeout;
	}

	public int getHeartbeatTimeout() {
		return heartbeatTimeout;
	}
	
	public boolean getRtsOnDelayTimeOption() {
		return rtsOnDelayTimeOption;
	}

	public boolean getRtsOffDelayTimeOption() {
		return rtsOffDelayTimeOption;
	}

	public boolean getResponseDelayTimeOption() {
		return responseDelayTimeOption;
	}

	public boolean getDataQueryTimeoutOption() {
		return dataQueryTimeoutOption;
	}

	public boolean getModbusTimeoutOption() {
		return modbusTimeoutOption;
	}

	public boolean getHeartbeatTimeoutOption() {
		return heartbeatTimeoutOption;
	}
	
	public String getHeartbeatAlarmTagName() {
		return heartbeatAlarmTagName;
	}

	public boolean getXferWithProjectOption() {
		return xferWithProjectOption;
	}

	
	public void setName(String name) {
		this.name = name;
	}

	public void setBuffFullTagName(String buffFullTagName) {
		this.buffFullTagName = buffFullTagName;
	}
	
	/**
	 * Kept as a raw integer code; nothing in this class interprets it.
	 */
	public void setPortSecurity(int portSecurity) {
		this.portSecurity = portSecurity;
	}

	public void setProtocol(int protocol) {
		this.protocol = protocol;
	}

	public void setNodeAddress(int nodeAddress) {
		this.nodeAddress = nodeAddress;
	}

	public void setBaudRate(int baudRate) {
		this.baudRate = baudRate;
	}

	public void setParity(int parity) {
		this.parity = parity;
	}

	public void setDataBits(int dataBits) {
		this.dataBits = dataBits;
	}

	public void setStopBits(int stopBits) {
		this.stopBits = stopBits;
	}

	public void setPortType(int portType) {
		this.portType = portType;
	}
	
	/**
	 * Accepts any int, including negative values; range checks are left to callers.
	 */
	public void setRtsOnDelayTime(int rtsOnDelayTime) {
		this.rtsOnDelayTime = rtsOnDelayTime;
	}
	
	public void setRtsOffDelayTime(int rtsOffDelayTime) {
		this.rtsOffDelayTime = rtsOffDelayTime;
	}

	public void setResponseDelayTime(int responseDelayTime) {
		this.responseDelayTime = responseDelayTime;
	}

	public void setDataQueryTimeout(int dataQueryTimeout) {
		this.dataQueryTimeout = dataQueryTimeout;
	}
	
	public void setModbusTimeout(int modbusTimeout) {
		this.modbusTimeout = modbusTimeout;
	}

	public void setHeartbeatTimeout(int heartbeatTimeout) {
		this.heartbeatTimeout = heartbeatTimeout;
	}
	
	public void setRtsOnDelayTimeOption(boolean rtsOnDelayTimeOption) {
		this.rtsOnDelayTimeOption = rtsOnDelayTimeOption;
	}
	
	public void setRtsOffDelayTimeOption(boolean rtsOffDelayTimeOption) {
		this.rtsOffDelayTimeOption = rtsOffDelayTimeOption;
	}

	public void setResponseDelayTimeOption(boolean responseDelayTimeOption) {
		this.responseDelayTimeOption = responseDelayTimeOption;
	}

	public void setDataQueryTimeoutOption(boolean dataQueryTimeoutOption) {
		this.dataQueryTimeoutOption = dataQueryTimeoutOption;
	}
	
	public void setModbusTimeoutOption(boolean modbusTimeoutOption) {
		this.modbusTimeoutOption = modbusTimeoutOption;
	}

	public void setHeartbeatTimeoutOption(boolean heartbeatTimeoutOption) {
		this.heartbeatTimeoutOption = heartbeatTimeoutOption;
	}
	
	/**
	 * Stored as given, so a null passed here is what the getter then returns.
	 */
	public void setHeartbeatAlarmTagName(String heartbeatAlarmTagName) {
		this.heartbeatAlarmTagName = heartbeatAlarmTagName;
	}

	public void setXferWithProjectOption(boolean xferWithProjectOption) {
		this.xferWithProjectOption = xferWithProjectOption;
	}

	/**
	 * Returns a String that represents the value of this object. This
	 * String includes the labels of the fields.
	 * @return String a String representation of this object.
	 */
	public final String toString() {
		StringBuffer result = new StringBuffer();
		// Only the four line parameters are printed; name, protocol, timeouts, flags and tag names
		// are omitted.
		result.append("AdcSerialPort::");
		result.append("baudRate=");
		result.append(getBaudRate());
		result.append(", parity=");
		result.append(getParity());
		result.append(", dataBits=");
		result.append(getDataBits());
		result.append(", stopBits=");
		result.append(getStopBits());
		return result.toString();
	}
}
