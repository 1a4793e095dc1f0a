package unnamed;

/**
 * Find first request (0x0F, 0x14) for a file name: the name length, terminator included, at
 * offset 4 and the zero-terminated name from offset 8.
 */
public final class FileNameCommand extends ProtocolFrame {

  private FileNameCommand() {}

  public FileNameCommand(String fileName) {
    super((short) 15, (short) 0x14, fileName.getBytes().length + 9);
    setInt(4, fileName.getBytes().length + 1);
    setBytes(8, fileName.getBytes());
    rewind();
  }

  public FileNameCommand(byte[] rawPacket, int startIndex) {
    super(rawPacket);
  }
}
