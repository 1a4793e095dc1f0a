package unnamed;

//====
// <P>A counter event message..</P>
//
//====
public final class CounterEventMessage extends ProtocolFrame
{
	//========================================================================
	//== CONSTRUCTORS & INITIALIZERS
	//========================================================================
	/**
   * <P>Constructs a new message.<P>
   *
	 *
	 */
  public CounterEventMessage()
	{
	}

	/**
	 * <P>Constructs a new message.</P>
   *
	 *
	 */
  public CounterEventMessage(short counter, short eventUpdate)
	{
	  // The 4-byte body holds two shorts, at offsets 0 and 2.
	  super((short) 13, (short) 2, 4);

    setShort(0, counter);
    // The event update field is written at offset 2.
    setShort(2, eventUpdate);
    // Rewinds after the field writes, as the other message constructors do.
    rewind();
	}

	/**
	 * <P>Constructs a new message from the given data.</P>
   *
	 * @param buffer
	 *
	 */
  public CounterEventMessage(byte[] buffer, int offset)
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

	  stringBuffer.append(", counter=");
	  stringBuffer.append(getShort(0));
    stringBuffer.append(", eventUpdate=");
    stringBuffer.append(getShort(2));

    return (stringBuffer.toString());
  }
}
