/*
 * Protocol frame whose text form adds the getByte(0) value as its status; outside code can only
 * build it from a byte buffer.
 */
package unnamed;

public final class ModuleStatusReplyMessage extends ProtocolFrame
{
    private ModuleStatusReplyMessage()
    {
        super();
    }


    public ModuleStatusReplyMessage(byte[] buf, int offset)
    {
        super(buf);
    }


    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", status=");
        sb.append(getByte(0));

        return sb.toString();
    }
}
