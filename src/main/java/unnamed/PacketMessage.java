/*
 * Protocol frame that is either built from fixed header values and then rewound, or wrapped around
 * an existing message array; its text form is just the parent's.
 */
package unnamed;

public final class PacketMessage extends ProtocolFrame
{
    public PacketMessage()
    {
        super((short) 141, (short) 20, 0);
        this.rewind();
    }

    public PacketMessage(byte[] message, int length)
    {
        super(message);
    }

    @Override
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        return buffer.toString();
    }
}
