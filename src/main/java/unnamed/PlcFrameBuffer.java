/*
 * A protocol frame whose no-argument constructor passes fixed arguments to the base frame and then
 * calls rewind, and whose other constructor wraps the given bytes.
 */
package unnamed;

@SuppressWarnings("serial")
public final class PlcFrameBuffer extends ProtocolFrame
{


  public PlcFrameBuffer()
  { 
    super((short)129, (short)245, 0);
    rewind();
  }
  public PlcFrameBuffer(byte[] data, int size)
  {
    super(data);
  }
  
  @Override
  public final String toString()
  {
    // The output is exactly the base frame's toString.
    StringBuffer sb = new StringBuffer();
    sb.append(super.toString());
    return sb.toString();
  }
};
