package unnamed;

/**
* Represents the PLC Module Info Record.
* <br><br>
*
* The format for this record is:<br>
* <pre>
*
* 1		  bytes; 		Group number
* 1		  bytes; 		Base number
* 1		  bytes; 		Slot number
* 1       bytes;      Data type
* 4       bytes;      Module ID
* </pre>
* <br>
*/
public final class ModuleInfoPacket extends ProtocolFrame {

    /**
     * Private constructor; intentionally unimplemented for convenience.
     */
    private ModuleInfoPacket() {
    }

    /**
     * Construct a new Module Info Record wrapping the given data.
     *
     * @param data a byte array buffer holding the message data.
     * @param offset not used.
     */
    public ModuleInfoPacket(byte[] data, int offset) {
        // The offset argument is ignored; only the array is passed to the base frame.
        super(data);
    }

    public final String toString() {

        // write the header info
        StringBuffer buf = new StringBuffer();
        buf.append(super.toString());

        // Indices follow the record layout: one byte each for group, base, slot and data type.
        buf.append(", groupNumber=");buf.append(getByte(0));
        buf.append(", baseNumber=");buf.append(getByte(1));
        buf.append(", slotNumber=");buf.append(getByte(2));
        buf.append(", dataType=");buf.append(getByte(3));
        // The module ID is the four-byte int that follows those four bytes.
        buf.append(", moduleId=");buf.append(getInt(4));
        return buf.toString();
    }
}
