/*
 * Protocol frame wrapped around received bytes; its toString adds the value of getInt(4) as the
 * session id.
 */
package unnamed;

public final class SessionResponse extends ProtocolFrame {

  private SessionResponse() {}

  public SessionResponse(byte[] data, int offset) {
    super(data);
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
