/*
 * Wraps a protocol frame's raw bytes and adds the status integer read at offset 296 to the
 * inherited string form.
 */
package unnamed;

public final class FileNameCommandStatusRecord extends ProtocolFrame {
  // Declare no-arg constructor.
  private FileNameCommandStatusRecord() {;}

  /**
   * Constructor.
   */
  public FileNameCommandStatusRecord(byte[] rawBytes, int offset) {
    super(rawBytes);
  }

  public final String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(super.toString());
    buffer.append(", status=");
    buffer.append(getInt(296));
    return buffer.toString();
  }
}
