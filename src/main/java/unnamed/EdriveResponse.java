/*
 * A protocol frame built from a byte array whose text form adds byte 0 of the frame, labelled as
 * the edrive module id.
 */
package unnamed;

public final class EdriveResponse
  extends ProtocolFrame
{
  public EdriveResponse()
  {
  }

  public EdriveResponse(byte[] buffer, int offset)
  {
    super(buffer);
  }

  @Override
  public final String toString()
  {
    StringBuffer buffer = new StringBuffer();
    buffer.append(super.toString());
    buffer.append(", edriveModuleId=");
    buffer.append(getByte(0));

    return buffer.toString();
  }
}
