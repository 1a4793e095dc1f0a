/*
 * Builds ProtocolFrame write messages: the payload holds a system id at offset 0 and the value
 * from offset 24, sized 24 plus the value's width. Each building constructor fills the payload and
 * then rewinds. The buffer constructor wraps an existing frame, and toString prints the id in hex
 * plus every byte after offset 24.
 */
package unnamed;

/**
* WriteRequest carries a system id and a data value.
*/
public final class WriteRequest extends ProtocolFrame{
  private WriteRequest()
  {
  }

  public WriteRequest(final long systemId, final byte value)
  {
    // A byte value makes a 25-byte payload.
    super((short) 7, (short) 6, 24 + 1);
    setLong(0, systemId);
    setByte(24, value);
    rewind();
  }

  public WriteRequest(final long systemId, final int value)
  {
    // An int value takes four bytes, so the payload is 28 bytes.
    super((short) 7, (short) 6, 24 + 4);
    setLong(0, systemId);
    setInt(24, value);
    rewind();
  }

  public WriteRequest(final long systemId, final byte[] value, final int length)
  {
    super((short) 7, (short) 6, 24 + length);
    setLong(0, systemId);
    setBytes(24, value, length);
    rewind();
  }

  public WriteRequest(final byte[] buffer, final int length)
  {
    super(buffer);
  }

  @Override
  public final String toString()
  {
    StringBuffer buff= new StringBuffer();
    buff.append(super.toString());
    buff.append(", systemId=");
    buff.append("0x");
    buff.append(Long.toHexString(getLong(0)));
    buff.append(", value=[");
    // The value spans from offset 24 to the end of the payload, for example four bytes for the int
    // form.
    buff.append(DottedAddressCodec.formatBytes(getBytes(24, getPayloadLength()-24), " ", 16));
    buff.append("]");
    return buff.toString();
  }

}
