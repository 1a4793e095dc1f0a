package unnamed;

public final class SessionStatusResponse extends ProtocolFrame
{
    private SessionStatusResponse()
    {
        super();
    }

    /**
     * The offset argument is not used; the whole frame is handed to ProtocolFrame.
     */
    public SessionStatusResponse(byte[] frame,int offset)
    {
        super(frame);
    }

    /**
     * sessionId is read as an int at offset 4, and status as a byte at offset 8.
     */
    @Override
    public final String toString()
    {
        StringBuffer buff = new StringBuffer();
        buff.append(super.toString());
        buff.append(", sessionId=");
        buff.append(getInt(0x4));
        buff.append(", status=");
        buff.append(getByte(0x8));
        return buff.toString();
    }
}
