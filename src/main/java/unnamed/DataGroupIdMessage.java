package unnamed;

public final class DataGroupIdMessage extends ProtocolFrame {

  /**
   * Private default constructor.
   */
  private DataGroupIdMessage() {
  }


  /**
   * Constructor.
   *
   * @param dataGroupId the data group id
   */
  public DataGroupIdMessage(byte dataGroupId) {
    // Byte 0 of the frame data carries the data group id.
    super((short) 7, (short) 19, 4);
    setByte(0, dataGroupId);
    rewind();
  }


  /**
   * Constructor.
   *
   * @param buf    the byte array containing the encoded frame
   * @param offset the offset into the byte array buf
   */
  public DataGroupIdMessage(byte[] buf, int offset) {
    // The frame is built from the whole of buf; offset is not used.
    super(buf);
  }


  /**
   * Returns the frame description followed by the data group id.
   */
  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(", dataGroupId=");
    sb.append(getByte(0));
    return sb.toString();
  }
}
