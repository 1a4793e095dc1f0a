package unnamed;

/**
 * Group and base number record.
 */
public final class GroupBaseNumberInfo extends ProtocolFrame
{
    private GroupBaseNumberInfo()
    {
    }


    /**
     * Initialize object from packet.
     * 
     * @param buf
     */
    public GroupBaseNumberInfo(byte [] buf, int size)
    {
        // size is not used. The whole buffer goes to ProtocolFrame.
        super(buf);
    }


    /**
     * Get object description.
     * 
     * @return string representation
     */
    @SuppressWarnings("synthetic-access")
    public final String toString()
    {
        StringBuffer mBuf = new StringBuffer();

        mBuf.append(super.toString());
        mBuf.append(", groupNumber=");
        // groupNumber is the byte at offset 0.
        mBuf.append(this.getByte(0));
        mBuf.append(", baseNumber=");
        mBuf.append(this.getByte(1));

        return mBuf.toString();
    }
}
