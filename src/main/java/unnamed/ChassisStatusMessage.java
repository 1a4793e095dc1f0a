package unnamed;

/**
 * Frame decoded from buf; offset is not used. toString shows bytes 0 to 3 by name, then the slot
 * status from getBytes(4, 11).
 */
public final class ChassisStatusMessage extends ProtocolFrame {

  /**
   * Private default constructor.
   */
  private ChassisStatusMessage() {
  }


  /**
   * Constructor.
   *
   * @param buf    the byte array containing the encoded frame
   * @param offset the offset into the byte array buf
   */
  public ChassisStatusMessage(byte[] buf, int offset) {
    super(buf);
  }


  /**
   * Returns the frame description followed by the chassis status fields.
   */
  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(", groupNumber=");
    sb.append(getByte(0));
    sb.append(", baseNumber=");
    sb.append(getByte(1));
    sb.append(", numOfSlots=");
    sb.append(getByte(2));
    sb.append(", baseStatus=");
    sb.append(getByte(3));
    sb.append(", slotStatus=");
    sb.append(java.util.Arrays.toString(getBytes(4, 11)));
    return sb.toString();
  }
}
