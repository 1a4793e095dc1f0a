package unnamed;

/**
 * Project load start message (0x0D, 0x11). Bytes 0 to 4 carry direction (0 to the PLC, 1 from
 * it), transfer rate, pen drive mode, drive and load method, as the DriveStatus reply echoes them;
 * the name length is the int at offset 8 and the name starts at offset 12.
 */
public final class DriveConfigMessage extends ProtocolFrame {

    private DriveConfigMessage() {}

    public DriveConfigMessage(byte direction, byte rate, byte penDrive, byte drive, byte loadMethod) {
        super((short) 0x0d, (short) 0x11, 12);
        setHeader(direction, rate, penDrive, drive, loadMethod);
        setInt(8, 0);
        rewind();
    }

    public DriveConfigMessage(byte direction, byte rate, byte penDrive, byte drive, byte loadMethod,
                              int nameLength, String name) {
        super((short) 0x0d, (short) 0x11, 12 + nameLength);
        setHeader(direction, rate, penDrive, drive, loadMethod);
        setInt(8, nameLength);
        setBytes(12, name.getBytes());
        rewind();
    }

    public DriveConfigMessage(byte[] b, int i) {
        super(b);
    }

    private void setHeader(byte direction, byte rate, byte penDrive, byte drive, byte loadMethod) {
        setByte(0, direction);
        setByte(1, rate);
        setByte(2, penDrive);
        setByte(3, drive);
        setByte(4, loadMethod);
    }
}
