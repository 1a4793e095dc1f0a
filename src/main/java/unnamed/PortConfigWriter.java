package unnamed;

import com.renlalio.common.model.plc.AdcEthernetPort;
import com.renlalio.common.model.plc.AdcSerialPort;

/**
 * Writes port settings at fixed offsets of one shared buffer: the primary serial block ends at
 * byte 63, the secondary at 127 and the Ethernet block at 191. The buffer must hold at least 192
 * bytes, and aPort must be non-null.
 */
public class PortConfigWriter extends InstructionBase {

    /**
     * Builds a buffer for the primary serial port.
     * 
     * @param data
     *            The complete port configuration data buffer to fill in.
     * @param aIndex
     *            Not used.
     * @param aPort
     *            The serial port to be written.
     */
    protected static void writePrimarySerialPort(byte[] data,
            int aIndex, AdcSerialPort aPort) {

        // The data parsed into numerics
        int protocol = 0;
        int baudRate = 0;
        int parity = 0;
        int dataBits = 0;
        int stopBits = 0;

        // The code written for a setting; an unmatched baud rate or parity
        // keeps the code written for the previous setting.
        int code;

        // Write the protocol
        protocol = aPort.getProtocol();
        switch (protocol) {

        case 0:
            code = 0;
            break;

        case 1:
            code = 1;
            break;

        case 2:
            code = 2;
            break;

        // The default makes code definitely assigned before the baud-rate switch, which can leave
        // it unchanged.
        default:
            code = 0;
            break;
        }
        writeInt(data, 8, code);

        // Write the baud-rate.
        baudRate = aPort.getBaudRate();
        // Only these eight rates map to codes 0 to 7. For example, protocol 2 with a baud rate of
        // 4800 writes 2 at offset 12.
        switch (baudRate) {

        case 1200:
            code = 0;
            break;

        case 2400:
            code = 1;
            break;

        case 9600:
            code = 2;
            break;

        case 19200:
            code = 3;
            break;

        case 33600:
            code = 4;
            break;

        case 38400:
            code = 5;
            break;

        case 57600:
            code = 6;
            break;

        case 115000:
            code = 7;
            break;
        }
        writeInt(data, 12, code);

        // Write the parity
        parity = aPort.getParity();
        switch (parity) {

        case 0:
            code = 0;
            break;

        case 1:
            code = 1;
            break;

        case 2:
            code = 2;
            break;
        }
        writeInt(data, 16, code);

        // Write the data bits
        dataBits = aPort.getDataBits();
        // Data bits and stop bits are written as given, with no mapping.
        writeInt(data, 20, dataBits);

        // Write the stop bits
        stopBits = aPort.getStopBits();
        writeInt(data, 24, stopBits);

        // Write the optional RTS-Off-Delay-Time
        if (aPort.getRtsOffDelayTimeOption()) {
            writeInt(data, 28, aPort.getRtsOffDelayTime());
        } // if

        // Write the optional RTS-On-Delay-Time
        if (aPort.getRtsOnDelayTimeOption()) {
            writeInt(data, 32, aPort.getRtsOnDelayTime());
        } // if

        // Write the NodeAddress
        writeInt(data, 36, aPort.getNodeAddress());

        // Write the data query timeout.
        //
        // NOTE: This value is always specified.
        writeInt(data, 40, aPort.getDataQueryTimeout());

        // Write the optional ModbusTimeout
        if (aPort.getModbusTimeoutOption()) {
            writeInt(data, 44, aPort.getModbusTimeout());
        } // if

        // Write the optional HeartbeatTimeout
        if (aPort.getHeartbeatTimeoutOption()) {
            writeInt(data, 48, aPort.getHeartbeatTimeout());
        } // if

        // Clear the last byte of the primary block.
        writeByte(data, 63, 0);

    } // writePrimarySerialPort

    /**
     * Builds a buffer for the secondary serial port.
     * 
     * @param data
     *            The complete port configuration data buffer to fill in.
     * @param aIndex
     *            Not used.
     * @param aPort
     *            The serial port to be written.
     */
    protected static void writeSecondarySerialPort(byte[] data,
            int aIndex, AdcSerialPort aPort) {

        // The data parsed into numerics
        int protocol = 0;
        int baudRate = 0;
        int parity = 0;
        int dataBits = 0;
        int stopBits = 0;

        // The code written for a setting; an unmatched baud rate or parity
        // keeps the code written for the previous setting.
        int code;
        
        // Write the protocol
        protocol = aPort.getProtocol();
        // This block mirrors the primary one shifted by 64 bytes: protocol at 72 instead of 8.
        switch (protocol) {

        case 0:
            code = 0;
            break;

        case 1:
            code = 1;
            break;

        case 2:
            code = 2;
            break;

        default:
            code = 0;
            break;
        }
        writeInt(data, 72, code);

        // Write the baud-rate.
        baudRate = aPort.getBaudRate();
        switch (baudRate) {

        case 1200:
            code = 0;
            break;

        case 2400:
            code = 1;
            break;

        case 9600:
            code = 2;
            break;

        case 19200:
            code = 3;
            break;

        case 33600:
            code = 4;
            break;

        case 38400:
            code = 5;
            break;

        case 57600:
            code = 6;
            break;

        case 115000:
            code = 7;
            break;
        }
        writeInt(data, 76, code);

        // Write the parity
        parity = aPort.getParity();
        switch (parity) {

        case 0:
            code = 0;
            break;

        case 1:
            code = 1;
            break;

        case 2:
            code = 2;
            break;
        }
        writeInt(data, 80, code);

        // Write the data bits
        dataBits = aPort.getDataBits();
        writeInt(data, 84, dataBits);

        // Write the stop bits
        stopBits = aPort.getStopBits();
        writeInt(data, 88, stopBits);

        // Write the optional response-delay-time
        if (aPort.getResponseDelayTimeOption()) {
            // There are no RTS fields here. Offset 92 is not written, and the response delay goes
            // at 96.
            writeInt(data, 96, aPort.getResponseDelayTime());
        } // if

        // Write the NodeAddress
        writeInt(data, 100, aPort.getNodeAddress());

        // Write the data query timeout.
        //
        // NOTE: This value is always specified.
        writeInt(data, 104, aPort.getDataQueryTimeout());

        // Write the optional ModbusTimeout
        if (aPort.getModbusTimeoutOption()) {
            writeInt(data, 108, aPort.getModbusTimeout());
        } // if

        // Write the optional HeartbeatTimeout
        if (aPort.getHeartbeatTimeoutOption()) {
            writeInt(data, 112, aPort.getHeartbeatTimeout());
        } // if

        // Clear the last byte of the secondary block.
        writeByte(data, 127, 0);

    } // writeSecondarySerialPort

    /**
     * Builds a buffer for the Ethernet port.
     * 
     * @param data
     *            The complete port configuration data buffer to fill in.
     * @param aIndex
     *            Not used.
     * @param aPort
     *            The Ethernet port to be written.
     */
    protected static void writeEthernetPort(byte[] data, int aIndex,
            AdcEthernetPort aPort) {

        int value = 0;
        String address;

        // The mode.
        int mode = aPort.getIpMode();

        // In IP mode 2, write the IP address info.
        if (mode == 2) {

            // Write the IP address
            address = aPort.getIpAddress();
            // The three addresses take 4 bytes each, at 136, 140 and 144. In any other mode these
            // bytes are left as they were.
            copyBytes(data, 136, DottedAddressCodec
                    .dottedToBytes(address));

            // Write the subnet mask
            address = aPort.getSubnetMask();
            copyBytes(data, 140, DottedAddressCodec
                    .dottedToBytes(address));
            
            // Write the default gateway
            address = aPort.getDefaultGateway();
            copyBytes(data, 144, DottedAddressCodec
                    .dottedToBytes(address));

        } // if

        // Write 1 for IP mode 1, else 0
        value = (mode == 1 ? 1 : 0);
        // The flag is 1 only for mode 1; modes 0 and 2 both write 0.
        writeInt(data, 148, value);

        // Write the data query timeout, scaled by 100.
        //
        // NOTE: This value is always specified.
        writeInt(data, 152, aPort.getDataQueryTimeout() * 100);

        // Write the optional HeartbeatTimeout
        if (aPort.getHeartbeatTimeoutOption()) {
            writeInt(data, 156, aPort.getHeartbeatTimeout());
        } // if

        // Write the Modbus/TCP port
        writeInt(data, 160, aPort.getModbusTcpPort());

        // Clear the last byte of the Ethernet block.
        writeByte(data, 191, 0);

    } // writeEthernetPort
}
