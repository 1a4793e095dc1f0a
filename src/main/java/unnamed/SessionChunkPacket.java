package unnamed;

/**
 * Frame used for constructing session chunks
 */
public final class SessionChunkPacket extends ProtocolFrame
{
  private SessionChunkPacket()
  {
  }

  /**
   * Constructor used for sending empty chunk
   * @param sessionId  the selected session id
   * @param chunkId    the chunk id
   */
  public SessionChunkPacket(int sessionId, int chunkId)
  {
    // The header is 16 bytes: session id at offset 4, chunk id at 8 and chunk length at 12. An
    // empty chunk has length 0 and no payload.
    super((short)15, (short)0x21, 16);
    setInt(4, sessionId);
    setInt(8, chunkId);
    setInt(12, 0);
    rewind();
  }

  /**
   * Constructor used for sending non empty chunk
   * @param sessionId    the selected session id
   * @param chunkId      the chunk id
   * @param chunkLength  the chunk length
   * @param ba           the chunk record
   */
  public SessionChunkPacket(int sessionId, int chunkId, int chunkLength, byte[] ba)
  {
    // The payload starts at offset 16 in a buffer of 16 + chunkLength bytes. All of ba is copied,
    // so ba.length must not exceed chunkLength.
    super((short)15, (short)0x21, 16 + chunkLength);

    setInt(4, sessionId);
    setInt(8, chunkId);
    setInt(12, chunkLength);

    if(ba.length > 0)
      setBytes(16, ba, ba.length);

    rewind();
  }

  /**
   * Wraps an already received frame. The int argument is ignored.
   */
  public SessionChunkPacket(byte[] ba, int unused)
  {
    super(ba);
  }

  @Override
  public final String toString()
    {
    StringBuffer sb = new StringBuffer();

    sb.append(super.toString());

    sb.append(", sessionId=");
    sb.append(getInt(4));
    sb.append(", chunkId=");
    sb.append(getInt(8));
    sb.append(", chunkLength=");
    sb.append(getInt(12));
    return sb.toString();
  }
}
