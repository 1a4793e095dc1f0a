/*
 * Protocol frame for a control request, either built fresh and rewound for sending or wrapped
 * around received bytes.
 */
package unnamed;

public final class ControlRequest extends ProtocolFrame {

  public ControlRequest() {
    super((short)13, (short)20, 0);
    rewind();
  }

  public ControlRequest(byte[] data, int offset) {
    super(data);
  }

  @Override
  public final String toString() {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    return sb.toString();
  }

}
