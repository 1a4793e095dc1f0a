/*
 * Wraps the given bytes as a protocol frame and reports the frame's byte at index 0 as the status
 * in toString.
 */
package unnamed;

/*
  PLC status packet.
*/

@SuppressWarnings("serial")
public final class SystemRecordStatusPacket extends ProtocolFrame
{


  public SystemRecordStatusPacket()
  {
  }
  
  public SystemRecordStatusPacket(byte[] data, int size)
  {
    // The size argument is not passed to the base frame; only the byte array is.
    super(data);
  }
  
  @Override
  public final String toString()
  {
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    sb.append(", status=");
    // The status is the frame's byte at index 0, appended after the base frame's text.
    sb.append(getByte(0));
    return sb.toString();
  }
}
