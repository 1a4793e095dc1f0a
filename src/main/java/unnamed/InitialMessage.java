/*
 * Protocol frame that is either built with fixed header values and rewound, or wrapped around
 * received bytes. Its text form is exactly ProtocolFrame's.
 */
package unnamed;

public final class InitialMessage extends ProtocolFrame {
    
    public InitialMessage()
    {
        super((short) 1, (short) 239, 0);
        rewind();
    }
    
    public InitialMessage(final byte[] data, int flags)
    {
        super(data);
    }
    
    @Override
    public final String toString()
    {
        // Adds nothing beyond the text that ProtocolFrame already produces.
        StringBuffer out = new StringBuffer();
        out.append(super.toString());
        return out.toString();
    }

}
