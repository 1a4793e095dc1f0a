/*
 * Received protocol frame whose toString adds the value of getInt(0) as the result.
 */
package unnamed;

public final class ResultResponse extends ProtocolFrame {

 public ResultResponse(byte[] data, int offset) {
  super(data);
 }

 @Override
 public final String toString() {
  StringBuffer sb = new StringBuffer();
  sb.append(super.toString());
  sb.append(", result=");
  sb.append(getInt(0));
  return sb.toString();
 }
}
