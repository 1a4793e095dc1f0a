package unnamed;

/**
* Represents the PLC Data Group Status Record.
* <br><br>
*
* The fields of this record are read as:<br>
* <pre>
*
* byte 0		Data Group ID
* byte 1		Status
* byte 3		Number Entities
* </pre>
* <br>
*/
public final class DataGroupStatusPacket extends ProtocolFrame {

    /**
     * Private constructor; intentionally unimplemented for convenience.
     */
    private DataGroupStatusPacket() {
    }

    /**
     * Construct a new Data Group Status Record wrapping the given data.
     *
     * @param data a byte array buffer holding the message data.
     * @param offset not used.
     */
    public DataGroupStatusPacket(byte[] data, int offset) {
        // The offset argument is ignored; only the array is passed to the base frame.
        super(data);
    }

    public final String toString() {

        // write the header info
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());

        buf.append(", dataGroupId=");buf.append(getByte(0));
        buf.append(", status=");buf.append(getByte(1));
        // Byte 2 is not read; the entity count comes from byte 3, as the layout states.
        buf.append(", numEntities=");buf.append(getByte(3));
        return buf.toString();
    }
}
