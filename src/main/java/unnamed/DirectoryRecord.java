package unnamed;

public final class DirectoryRecord extends ProtocolFrame {
  // Declare no-arg constructor.
  private DirectoryRecord() {;}

  /**
   * Constructor.
   */
  public DirectoryRecord(byte[] rawBytes, int offset) {
    // The offset is not used; the frame wraps the whole array.
    super(rawBytes);
  }

  /**
   * @return the directory name up to its first zero byte, or null if the length is not positive
   */
  public final String routeToString() {
    String rc = null;
    // The name starts at byte 12, and its length is the int at byte 4.
    int offset = 12;
    // get the length
    int dirLength = getInt(4);
    if (dirLength > 0) {
      byte[] sub = getBytes(offset, dirLength);
      int index = 0;
      // Stops at the first zero byte or at the length. For example, length 8 holding "LOG" and
      // then zeros gives "LOG". Bytes are decoded with the platform charset.
      while (index < sub.length && sub[index] != 0)
        index++;
      rc = new String(sub, 0, index);
    }
    return rc;
  }


  public final String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(super.toString());
    buffer.append(", dirNameLength=");
    buffer.append(getInt(4));
    buffer.append(", status=");
    buffer.append(getInt(8));
    buffer.append(", dirName=");
    buffer.append(routeToString());
    return buffer.toString();
  }
}
