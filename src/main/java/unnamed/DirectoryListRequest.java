package unnamed;

/**
 * Wraps the data in a print working directory request (0x0F, 0x01): the name length at offset 4
 * and the name from offset 8.
 */
public final class DirectoryListRequest extends ProtocolFrame {

  private DirectoryListRequest() {}

  /**
   * Request without a name.
   */
  public DirectoryListRequest(int nameLength) {
    super((short) 15, (short) 1, 8);
    setInt(4, nameLength);
    rewind();
  }

  /**
   * @param nameLength the number of name bytes sent, terminator included
   * @param name the directory name
   */
  public DirectoryListRequest(int nameLength, String name) {
    super((short) 15, (short) 1, nameLength + 8);
    setInt(4, nameLength);
    setBytes(8, name.getBytes());
    rewind();
  }

  public DirectoryListRequest(byte[] rawPacket, int startIndex) {
    super(rawPacket);
  }
}
