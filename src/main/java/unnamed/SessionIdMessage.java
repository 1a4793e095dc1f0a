/*
 * Protocol frame whose text form appends the int read at offset 4, labelled as the session id, to
 * the base frame's description.
 */
package unnamed;

public final class SessionIdMessage extends ProtocolFrame {
  private SessionIdMessage() {}
  public SessionIdMessage(byte[] frame, int msg) {
    super(frame);
  }
  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(", sessionId=");
    sb.append(getInt(4));
    return sb.toString();
  }
}
