/*
 * Decodes fixed-layout port configuration blocks into serial or Ethernet port models. Each decoder
 * reads a long at offset 0, formats it as an address and, if a tag with that system id exists in
 * tags, records its name as the buffer-full tag. Enumerated fields are normalized so out-of-range
 * codes fall back to 0, and each timeout or delay also sets its option flag when the value is
 * positive. The security byte at offset 64 is read last, so data must reach at least that far.
 */
package unnamed;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcSerialPort;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Vector;

public class PortDecoder
	extends ByteUtil
{
	/**
	 * Serial layout: ints at 8 protocol, 12 baud code, 16 parity, 20 data bits, 24 stop bits, 28
	 * and 32 RTS off and on delays, 36 node address, and 40, 44 and 48 the three timeouts.
	 */
	public static AdcSerialPort decodeSerialPort(byte[] data, Vector tags)
	{
		AdcSerialPort port = new AdcSerialPort();
		int offset = 0;
		long address = readLong(data, offset);
		AdcTag bufferFullTag = TagUtils.findTagBySysId(
			tags, AddressCodec.formatAddress(address));
		if (bufferFullTag != null) {
			port.setBuffFullTagName(
				bufferFullTag.getTagName());
		}
		int protocol = readInt(data, 8);
		switch (protocol) {
		case 0: 
			protocol = 0;
			break;
		case 1: 
			protocol = 1;
			break;
		case 2: 
			protocol = 2;
			break;
		default: 
			protocol = 0;
		}
		port.setProtocol(protocol);

		int baudRate = readInt(data, 12);
		// Codes 0, 1, 2 and 4 to 7 map to the listed rates; every other code, 3 included, becomes
		// 19200, so a stored 2 yields 9600.
		switch (baudRate) {
		case 0: 
			baudRate = 1200;
			break;
		case 1: 
			baudRate = 2400;
			break;
		case 2: 
			baudRate = 9600;
			break;
		default: 
			baudRate = 19200;
			break;
		case 4: 
			baudRate = 33600;
			break;
		case 5: 
			baudRate = 38400;
			break;
		case 6: 
			baudRate = 57600;
			break;
		case 7: 
			baudRate = 115000;
		}
		port.setBaudRate(baudRate);

		int parity = readInt(data, 16);
		switch (parity) {
		case 0: 
			parity = 0;
			break;
		case 1: 
			parity = 1;
			break;
		case 2: 
			parity = 2;
			break;
		default: 
			parity = 0;
		}
		port.setParity(parity);

		int dataBits = readInt(data, 20);
		port.setDataBits(dataBits);

		int stopBits = readInt(data, 24);
		port.setStopBits(stopBits);

		int rtsOffDelay = readInt(data, 28);
		port.setRtsOffDelayTime(rtsOffDelay);
		// A zero delay keeps its value but leaves the option off; a value of 5 turns the option
		// on.
		port.setRtsOffDelayTimeOption(rtsOffDelay > 0);

		int rtsOnDelay = readInt(data, 32);
		port.setRtsOnDelayTime(rtsOnDelay);
		port.setRtsOnDelayTimeOption(rtsOnDelay > 0);

		int nodeAddress = readInt(data, 36);
		port.setNodeAddress(nodeAddress);

		int dataQueryTimeout = readInt(data, 40);
		port.setDataQueryTimeout(dataQueryTimeout);
		port.setDataQueryTimeoutOption(dataQueryTimeout > 0);

		int modbusTimeout = readInt(data, 44);
		port.setModbusTimeout(modbusTimeout);
		port.setModbusTimeoutOption(modbusTimeout > 0);

		int heartbeatTimeout = readInt(data, 48);
		port.setHeartbeatTimeout(heartbeatTimeout);
		port.setHeartbeatTimeoutOption(heartbeatTimeout > 0);

		offset = 64;
		byte security = readByte(data, offset);
		switch (security) {
		case 0: 
			security = 0;
			break;
		case 1: 
			security = 1;
			break;
		default: 
			security = 0;
		}
		port.setPortSecurity(security);

		return port;
	}

	/**
	 * Same layout as decodeSerialPort except that offset 28 is not read and offset 32 holds a
	 * response delay instead of the RTS on delay.
	 */
	public static AdcSerialPort decodeSerialPortResponse(byte[] data, Vector tags)
	{
		AdcSerialPort port = new AdcSerialPort();
		int offset = 0;
		long address = readLong(data, offset);
		AdcTag bufferFullTag = TagUtils.findTagBySysId(
			tags, AddressCodec.formatAddress(address));
		if (bufferFullTag != null) {
			port.setBuffFullTagName(
				bufferFullTag.getTagName());
		}
		int protocol = readInt(data, 8);
		switch (protocol) {
		case 0: 
			protocol = 0;
			break;
		case 1: 
			protocol = 1;
			break;
		case 2: 
			protocol = 2;
			break;
		default: 
			protocol = 0;
		}
		port.setProtocol(protocol);

		int baudRate = readInt(data, 12);
		// Same baud mapping as decodeSerialPort, written out again here, so a change to one table
		// must be mirrored in the other.
		switch (baudRate) {
		case 0: 
			baudRate = 1200;
			break;
		case 1: 
			baudRate = 2400;
			break;
		case 2: 
			baudRate = 9600;
			break;
		default: 
			baudRate = 19200;
			break;
		case 4: 
			baudRate = 33600;
			break;
		case 5: 
			baudRate = 38400;
			break;
		case 6: 
			baudRate = 57600;
			break;
		case 7: 
			baudRate = 115000;
		}
		port.setBaudRate(baudRate);

		int parity = readInt(data, 16);
		switch (parity) {
		case 0: 
			parity = 0;
			break;
		case 1: 
			parity = 1;
			break;
		case 2: 
			parity = 2;
			break;
		default: 
			parity = 0;
		}
		port.setParity(parity);

		int dataBits = readInt(data, 20);
		port.setDataBits(dataBits);

		int stopBits = readInt(data, 24);
		port.setStopBits(stopBits);

		int responseDelay = readInt(data, 32);
		port.setResponseDelayTime(responseDelay);
		port.setResponseDelayTimeOption(responseDelay > 0);

		int nodeAddress = readInt(data, 36);
		port.setNodeAddress(nodeAddress);

		int dataQueryTimeout = readInt(data, 40);
		port.setDataQueryTimeout(dataQueryTimeout);
		port.setDataQueryTimeoutOption(dataQueryTimeout > 0);

		int modbusTimeout = readInt(data, 44);
		port.setModbusTimeout(modbusTimeout);
		port.setModbusTimeoutOption(modbusTimeout > 0);

		int heartbeatTimeout = readInt(data, 48);
		port.setHeartbeatTimeout(heartbeatTimeout);
		port.setHeartbeatTimeoutOption(heartbeatTimeout > 0);

		offset = 64;
		byte security = readByte(data, offset);
		switch (security) {
		case 0: 
			security = 0;
			break;
		case 1: 
			security = 1;
			break;
		default: 
			security = 0;
		}
		port.setPortSecurity(security);

		return port;
	}

	/**
	 * Ethernet layout: four-byte addresses at 8, 12 and 16 for IP, subnet mask and gateway, then
	 * ints at 20 IP mode, 24 data-query timeout, 28 heartbeat timeout and 32 Modbus TCP port.
	 */
	public static AdcEthernetPort decodeEthernetPort(byte[] data, Vector tags)
	{
		AdcEthernetPort port = new AdcEthernetPort();
		int offset = 0;
		long address = readLong(data, offset);
		AdcTag bufferFullTag = TagUtils.findTagBySysId(
			tags, AddressCodec.formatAddress(address));
		if (bufferFullTag != null) {
			port.setBuffFullTagName(
				bufferFullTag.getTagName());
		}

		// The IP string is kept in a local because the IP-mode decoding below compares against it.
		byte[] addressBytes = readBytes(data, 8, 4);
		String ipAddress = DottedAddressCodec.bytesToDotted(addressBytes);
		port.setIpAddress(ipAddress);

		addressBytes = readBytes(data, 12, 4);
		String subnetMask = DottedAddressCodec.bytesToDotted(addressBytes);
		port.setSubnetMask(subnetMask);

		addressBytes = readBytes(data, 16, 4);
		String gateway = DottedAddressCodec.bytesToDotted(addressBytes);
		port.setDefaultGateway(gateway);

		// Mode 1 stays 1 and unknown modes become 0; the mode 0 test is a string comparison of
		// bytesToDotted's output against 0.0.0.0.
		int ipMode = readInt(data, 20);
		switch (ipMode) {
		case 1: 
			ipMode = 1;
			break;
		case 0: 
			// mode 0 with an IP address set is reported as mode 2
			if (ipAddress.compareTo("0.0.0.0") != 0) {
				ipMode = 2;
			} else {
				ipMode = 0;
			}
			break;
		default: 
			ipMode = 0;
		}
		port.setIpMode(ipMode);

		int dataQueryTimeout = readInt(data, 24);
		port.setDataQueryTimeout(dataQueryTimeout);
		port.setDataQueryTimeoutOption(dataQueryTimeout > 0);

		int heartbeatTimeout = readInt(data, 28);
		port.setHeartbeatTimeout(heartbeatTimeout);
		port.setHeartbeatTimeoutOption(heartbeatTimeout > 0);

		// The port number is stored as read, with no range check or option flag.
		int tcpPort = readInt(data, 32);
		port.setModbusTcpPort(tcpPort);

		offset = 64;
		byte security = readByte(data, offset);
		switch (security) {
		case 0: 
			security = 0;
			break;
		case 1: 
			security = 1;
			break;
		default: 
			security = 0;
		}
		port.setPortSecurity(security);
		return port;
	}
}
