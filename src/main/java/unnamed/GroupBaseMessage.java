/*
 * Wraps a received protocol frame whose first two data bytes are a group number and a base number,
 * and appends both to the frame's own text in toString.
 */
package unnamed;

/**
 * This class defines an Group/base message.
 */
public final class GroupBaseMessage extends ProtocolFrame
{
    private GroupBaseMessage()
    {
        super();
    }

    public GroupBaseMessage(byte[] msgData, int resultLen)
    {
        super(msgData);
    }

    @Override
    public final String toString()
    {
        StringBuffer b = new StringBuffer();

        b.append(super.toString())
        .append(", groupNumber=")
        .append(this.getByte(0))
        .append(", baseNumber=")
        .append(this.getByte(1))
        ;

        return b.toString();
    }
}
