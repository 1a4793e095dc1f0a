package unnamed;

//====
// <P>Concrete instance of ByteMessage.</P>
//
//====
public final class Type13Message extends ByteMessage
{
	//========================================================================
	//== CONSTRUCTORS & INITIALIZERS
	//========================================================================
	/**
	 * <P>Constructs a new message.<P>
	 *
	 */
	public Type13Message()
	{
	  // No fields are written before rewind; the message carries no payload of its own.
	  super(13, 0);
	  rewind();
	}

	/**
	 * <P>Constructs a new message from the given data.</P>
	 *
	 * @param buffer
	 *
	 */
	public Type13Message(byte[] buffer, int offset)
	{
	  // offset is ignored; the buffer is passed whole.
	  super(buffer);
	}
}
