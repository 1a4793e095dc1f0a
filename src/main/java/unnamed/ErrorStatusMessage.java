/*
 * Protocol frame that carries error flags as single bits of its first data byte, and toString
 * reads them back one bit at a time.
 */
package unnamed;

public final class ErrorStatusMessage extends ProtocolFrame {

  private ErrorStatusMessage() {}

  public ErrorStatusMessage(byte critical, byte nonCritical) {
    super((short)2, (short)64, 4);
    setFlag(7, critical);
    setFlag(6, nonCritical);
    rewind();
  }

  public ErrorStatusMessage(byte[] data, int offset) {
    super(data);
  }

  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(", criticalErrorFlag=");
    sb.append(getFlag(7));
    sb.append(", nonCriticalErrorFlag=");
    sb.append(getFlag(6));
    sb.append(", rs232CommErrorFlag=");
    sb.append(getFlag(5));
    sb.append(", rs485CommErrorFlag=");
    sb.append(getFlag(4));
    sb.append(", ethernetCommErrorFlag=");
    sb.append(getFlag(3));
    return sb.toString();
  }

  /**
   * Shifts the byte right by i and keeps bit 0. For byte 0x80, getFlag(7) is 1 and getFlag(6) is
   * 0.
   */
  private byte getFlag(int i) { return (byte) (getByte(0) >> i & 0x1); }
  /**
   * Only the low bit of b is ORed in at position i, so a bit that is already set stays set. From
   * 0x00, setFlag(7, 1) gives 0x80.
   */
  private void setFlag(int i, byte b) { setByte(0, (byte) ( (b & 0x1) << i | getByte(0)) ); }

}
