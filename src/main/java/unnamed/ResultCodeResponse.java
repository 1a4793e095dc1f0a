/*
 * Protocol frame that reads its result code as the int at index 0 and appends it as ",
 * ResultCode=" to the base frame's text.
 */
package unnamed;

public final class ResultCodeResponse extends ProtocolFrame
{
  private ResultCodeResponse()
  {
  }

  public ResultCodeResponse(byte[] paramArrayOfByte, int paramInt)
  {
    super(paramArrayOfByte);
  }

  @Override
  public final String toString()
  {
    StringBuffer localStringBuffer;
    (localStringBuffer = new StringBuffer()).append(super.toString());
    localStringBuffer.append(", ResultCode=");
    localStringBuffer.append(getInt(0));
    return localStringBuffer.toString();
  }
}
