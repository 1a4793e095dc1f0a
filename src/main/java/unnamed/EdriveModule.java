/*
 * Protocol frame built from a byte buffer; toString appends the value of getByte(0), labelled
 * edriveModuleId, to the base text.
 */
package unnamed;

public final class EdriveModule
  extends ProtocolFrame
{
  public EdriveModule() {}
  
  public EdriveModule(byte[] buffer, int offset)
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
