/*
 * Decodes a received protocol frame that reports three system identifiers and a status byte, and
 * formats them for logging; the raw bytes go to ProtocolFrame and are read back through its
 * accessors in toString.
 */
package unnamed;

public final class ArrayElementWriteStatusPacket extends ProtocolFrame
{
    
    private ArrayElementWriteStatusPacket()
    {
    }
    
    public ArrayElementWriteStatusPacket(byte[] dataIdxArray, int byteIdx)
    {
        super(dataIdxArray);
    }
 
    @Override
    public final String toString()
    {
        StringBuffer buff;
        (buff = new StringBuffer()).append(super.toString());
        buff.append(", systemIds=[");
        long alongs[] = getLongs(0, 3);
        for (int i = 0; i < 3; i++)
        {
            // Each id is printed in hex with a trailing separator, so the list ends as ", ]".
            buff.append("0x" + Long.toHexString(alongs[i]) + ", ");
        }
 
        buff.append("]");
        buff.append(", status=");
        buff.append(getByte(25));
        return buff.toString();
    }
}
