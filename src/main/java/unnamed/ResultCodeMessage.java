/*
 * Protocol frame whose text form appends the byte at offset 2, labelled as the result code, to the
 * base frame's description.
 */
package unnamed;

public final class ResultCodeMessage extends ProtocolFrame {

  public ResultCodeMessage(byte[] frame, int msg) {
    super(frame);
  }
  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(", ResultCode=");
    sb.append(getByte(2));
    return sb.toString();
  }
}
