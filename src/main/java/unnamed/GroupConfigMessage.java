/*
 * Builds and prints a protocol frame carrying group configuration. The constructor writes a
 * 12-byte header of group, base, slot, port, timeout and data size, followed by the config bytes,
 * and toString reads the same offsets back.
 */
package unnamed;

public final class GroupConfigMessage extends ProtocolFrame
{
    public GroupConfigMessage(byte groupNumber, // 1 byte
                              byte baseNumber, // 1 byte
                              byte slotNumber, // 1 byte
                              byte portId, // 1 byte
                              int timeout, // 4 bytes
                              short configDataSize, // 2 bytes
                              byte[] configData
                              // configDataSize bytes
    ) {
        // The payload length is the 12-byte header plus configDataSize; e.g. 20 config bytes gives
        // 32.
        super((short)1, (short)27, 12 + configDataSize);
        setByte(0, groupNumber); // 1 length
        setByte(1, baseNumber); // 1 length
        setByte(2, slotNumber); // 1 length
        setByte(3, portId); // 1 length
        setInt(4, timeout); // 4 length
        // The timeout fills offsets 4 to 7, so offsets 8 and 9 are left unwritten.
        setShort(10, configDataSize); // 2 length
        // Copies configData.length bytes rather than configDataSize, so the two must agree for the
        // data to fit the length given above.
        setBytes(12, configData, configData.length); // configDataSize length
        rewind();
    }
    
    /**
     * The length argument is not used; the frame is built from data alone.
     */
    public GroupConfigMessage(byte[] data, int length) {
        super(data);
    }
    
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        
        sb.append(", ");
        sb.append("groupNumber=");
        sb.append(getByte(0));
        sb.append(", ");
        sb.append("baseNumber=");
        sb.append(getByte(1));
        sb.append(", ");
        sb.append("slotNumber=");
        sb.append(getByte(2));
        sb.append(", ");
        sb.append("portId=");
        sb.append(getByte(3));
        sb.append(", ");
        sb.append("configDataSize=");
        sb.append(getShort(10));
        sb.append(", ");
        sb.append("configData=[");
        // Reads the size back from offset 10 to know how many config bytes to format.
        sb.append(DottedAddressCodec.formatBytes(getBytes(12, (int)getShort(10)), " ", 16));
        sb.append("]");
        
        return sb.toString();
    }
}
