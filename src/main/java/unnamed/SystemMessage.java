package unnamed;

//====
// <P>A system service type message.</P>
//
//====
public final class SystemMessage extends ProtocolFrame
{
	//========================================================================
	//== CONSTRUCTORS & INITIALIZERS
	//========================================================================
	/**
	 * <P>This is the private constructor designed just for the
	 * Class instantiation methods to use. This done because
	 * it allows us to create the fields in a superclass and
	 * have something call <code>init()</code> which reads
	 * them in from the data.</P>
	 *
	 */
	private SystemMessage()
	{
	}

	/**
	 * <P>Constructs a new message from the given data.</P>
	 *
	 * @param buffer the value bytes
	 * @param length the number of value bytes
	 *
	 */
  public SystemMessage(long systemId, byte activeFlag, byte[] buffer, int length)
	{
	  // systemId fills bytes 4-11, the flag byte 12, and the value starts at 13, so length 4 gives
	  // a 17-byte body.
	  super((short) 7, (short) 32, length + 13);

    // Copy the values to the message.
    setLong(4, systemId);
    setByte(12, activeFlag);
    setBytes(13, buffer, length);
    rewind();
	}

  /**
 	 * <P>Constructs a new message from the given data.</P>
   *
 	 * @param value actual bytes from the message
   *
 	 */
   public SystemMessage(long systemId, byte activeFlag, int value)
 	{
 	  // Fixed-size variant: the int value fills bytes 13-16, giving length 17.
 	  super((short) 7, (short) 32, 17);

     // Copy the values to the message.
     setLong(4, systemId);
     setByte(12, activeFlag);
     setInt(13, value);
     rewind();
 	}

  /**
 	 * <P>Constructs a new message from the given data.</P>
   *
 	 * @param buffer
   *
 	 */
  public SystemMessage(byte[] buffer, int offset)
	{
	  // Only buffer is passed on; offset is ignored.
	  super(buffer);
	}

	/**
	 * <P>Returns a description of this object.</P>
	 */
  @Override
  final public String toString()
	{
	  StringBuffer stringBuffer = new StringBuffer();

	  stringBuffer.append(super.toString());

	  stringBuffer.append(", systemId=");
		// systemId is shown in hex.
		stringBuffer.append("0x" + Long.toHexString(getLong(4)));

    stringBuffer.append(", activeFlag=");
    stringBuffer.append(getByte(12));

    stringBuffer.append(", value=[");
    // The value byte count is capacity minus 12 minus 13; for example, capacity 42 shows 17 bytes.
    stringBuffer.append(DottedAddressCodec.formatBytes(getBytes(13, buffer.capacity() - 12 - 13), " ", 16));
    stringBuffer.append("]");

    return (stringBuffer.toString());
  }
}
