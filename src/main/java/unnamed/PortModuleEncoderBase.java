package unnamed;

import com.renlalio.common.model.plc.AdcSerialPort;
import com.renlalio.common.model.tag.AdcAbstractTag;

/**
 * Base of the port module encoders (P3-RS, P3-ESCM). A serial port takes a 32-byte block of
 * big-endian shorts, in the order PortConfigWriter writes the CPU's ports; its tag settings take a
 * 16-byte block of two tag addresses, as PortDecoder reads them back.
 */
public class PortModuleEncoderBase extends InstructionBase {

    /**
     * Protocol, baud rate, parity, data bits, stop bits, RTS off and on delays, node address,
     * data query, Modbus and heartbeat timeouts, from aIndex on.
     */
    protected static void writeFirstSerialPort(byte[] data, int aIndex, AdcSerialPort aPort) {
        writePortSettings(data, aIndex, aPort);
        if (aPort.getRtsOffDelayTimeOption()) {
            writeShort(data, aIndex + 10, aPort.getRtsOffDelayTime());
        }
        if (aPort.getRtsOnDelayTimeOption()) {
            writeShort(data, aIndex + 12, aPort.getRtsOnDelayTime());
        }
    }

    /**
     * As the first port, with the response delay where the first has its RTS on delay.
     */
    protected static void writeSecondSerialPort(byte[] data, int aIndex, AdcSerialPort aPort) {
        writePortSettings(data, aIndex, aPort);
        if (aPort.getResponseDelayTimeOption()) {
            writeShort(data, aIndex + 12, aPort.getResponseDelayTime());
        }
    }

    private static void writePortSettings(byte[] data, int aIndex, AdcSerialPort aPort) {
        int protocol = aPort.getProtocol();
        writeShort(data, aIndex, (protocol == 1 || protocol == 2) ? protocol : 0);
        // The baud rate codes of PortConfigWriter and PortDecoder; any other rate is 19200.
        int code;
        switch (aPort.getBaudRate()) {
        case 1200: code = 0; break;
        case 2400: code = 1; break;
        case 9600: code = 2; break;
        case 33600: code = 4; break;
        case 38400: code = 5; break;
        case 57600: code = 6; break;
        case 115000: code = 7; break;
        default: code = 3; break;
        }
        writeShort(data, aIndex + 2, code);
        int parity = aPort.getParity();
        writeShort(data, aIndex + 4, (parity == 1 || parity == 2) ? parity : 0);
        writeShort(data, aIndex + 6, aPort.getDataBits());
        writeShort(data, aIndex + 8, aPort.getStopBits());
        writeShort(data, aIndex + 14, aPort.getNodeAddress());
        writeShort(data, aIndex + 16, aPort.getDataQueryTimeout());
        if (aPort.getModbusTimeoutOption()) {
            writeShort(data, aIndex + 18, aPort.getModbusTimeout());
        }
        if (aPort.getHeartbeatTimeoutOption()) {
            writeShort(data, aIndex + 20, aPort.getHeartbeatTimeout());
        }
    }

    /**
     * The buffer-full tag's address at aIndex and the heartbeat alarm tag's at aIndex + 8, each
     * only when the port names a tag.
     */
    protected final void writeSerialPortSettings(byte[] data, int aIndex, AdcSerialPort aPort) {
        String name;
        if ((name = aPort.getBuffFullTagName()) != null && name.length() > 0) {
            writeLong(data, aIndex, getTagAddress(name));
        }
        if ((name = aPort.getHeartbeatAlarmTagName()) != null && name.length() > 0) {
            writeLong(data, aIndex + 8, getTagAddress(name));
        }
    }

    /**
     * The packed address of the named tag's system id (AddressCodec), 0 when no tag has the name.
     */
    protected final long getTagAddress(String name) {
        AdcAbstractTag tag = findTag(name);
        return tag == null ? 0 : AddressCodec.encodeAddress(tag.getSystemId());
    }
}
