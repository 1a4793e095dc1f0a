/*
 * Wraps a write-request status frame's raw bytes and formats it with the system id, the long at
 * offset 0 in hex, and the status byte at offset 25.
 */
package unnamed;

public final class WriteRequestStatusRecord extends ProtocolFrame {

  // Declare no-arg constructor.
  private WriteRequestStatusRecord() {;}

  /**
   * Constructor.
   */
  public WriteRequestStatusRecord(byte[] rawBytes, int offset) {
    super(rawBytes);
  }

  public final String toString() {
    StringBuffer buffer = new StringBuffer();
    buffer.append(super.toString());
    buffer.append(", systemId=");
    buffer.append("0x"+Long.toHexString(getLong(0)));
    buffer.append(", status=");
    buffer.append(getByte(25));
    return buffer.toString();
  }
}
