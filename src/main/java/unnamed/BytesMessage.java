/*
 * Byte message created either empty and rewound, or wrapping given bytes.
 */
package unnamed;

public final class BytesMessage
  extends ByteMessage
{
  public BytesMessage()
  {
    super(15, 0);
    rewind();
  }
  
  public BytesMessage(byte[] data, int length)
  {
    super(data);
  }
}
