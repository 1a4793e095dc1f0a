/*
 * Frame carrying a group, base and slot number as single bytes, built from three ints or decoded
 * from received bytes, and printed for logging.
 */
package unnamed;

/**
 * Packet carrying a group, base and slot number.
 */
public final class GroupSlotPacket
    extends ProtocolFrame
{
    public GroupSlotPacket()
    {
    }
    
    public GroupSlotPacket(int iGroup, int iBase, int iSlot)
    {
        super((short) 1, (short) 14, 4);
        // Each value is cast to a byte, so numbers above 255 wrap: 256 becomes 0 and 300 becomes
        // 44.
        setByte(0, (byte)iGroup);
        setByte(1, (byte)iBase);
        setByte(2, (byte)iSlot);
        rewind();
    }
 
    public GroupSlotPacket(byte dataIdxArray[], int byteIdx)
    {
        super(dataIdxArray);
    }
 
    @Override
    public final String toString()
    {
        StringBuffer buff;
        (buff = new StringBuffer()).append(super.toString());
        buff.append(", GroupNumber=");
        buff.append(getByte(0));
        buff.append(", BaseNumber=");
        buff.append(getByte(1));
        buff.append(", SlotNumber=");
        buff.append(getByte(2));
        return buff.toString();
    }
}
