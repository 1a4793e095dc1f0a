package unnamed;

/////////////////////////////////////////////////////////////////////////////////////////////
/**
 * Wraps the data in a change directory request. 
 * 
 *
 */
public final class DirNameRequest extends ProtocolFrame {

  /**
   * Empty request.
   */
  private DirNameRequest() {}

  /**
   * Create a change directory command packet with the appropriate
   * message headers included.
   * 
   * @param nameLength required since we are using null terminated strings in another language.
   * @param inDirName the directory to be changed to
   */
  public DirNameRequest(int nameLength, String inDirName) {
    // The payload is nameLength + 8 bytes: the length int at offset 4 and the name from offset 8;
    // e.g. nameLength 6 gives 14.
    super((short) 15, (short) 2, nameLength + 8);
    setInt(4, nameLength);
    // nameLength is taken as given, not computed from the encoded name, so the caller must size it
    // to cover the name and its terminator.
    setBytes(8, inDirName.getBytes()); // platform default encoding
    rewind();
  }

  /**
   * Method to build a change Directory request packet from a
   * raw packet.
   */
  public DirNameRequest(byte[] rawPacket, int startIndex) {
    super(rawPacket);
  }

  ////////////////////////////////////////////////////////////////
  // Accessors
  ////////////////////////////////////////////////////////////////
  private String routeToString() {
    int nameLength = getInt(4);
    // A zero or negative length gives null, which toString prints as "null".
    if (nameLength <= 0) {
      return null;
    }
    String dirName = null;
    int lim;
        byte[] bytes = getBytes(8, nameLength);
        // Stop at the terminating zero byte
        for (lim = 0; lim < bytes.length && bytes[lim] != 0; lim++) {
        }
        // Decoded with the platform default charset, like the constructor's encoding; the text
        // ends before the first zero byte.
        dirName = new String(bytes, 0, lim);
    return dirName;
  }

  ////////////////////////////////////////////////////////////////
  // DirNameRequest Debug Functions
  ////////////////////////////////////////////////////////////////

  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(", dirNameLength=");
    sb.append(getInt(4));
    sb.append(", dirName=");
    sb.append(routeToString());

    return sb.toString();
  }

}// end of DirNameRequest class.
