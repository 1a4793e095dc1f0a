/*
 * Gives a readable form of a breakpoint status message by reading four ints from the message bytes
 * at offsets 0, 4, 8 and 12.
 */
package unnamed;

public final class BreakpointStatus extends ByteMessage
{
    private BreakpointStatus() {}

    public BreakpointStatus(byte[] buffer, int offset)
    {
        super(buffer);
    }

    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", breakpoint1=0x");
        // Printed in hex, so 255 shows as 0xff.
        sb.append(Integer.toHexString(getInt(0)));
        sb.append(", breakpoint2=0x");
        sb.append(Integer.toHexString(getInt(4)));
        sb.append(", outputOption=");
        sb.append(getInt(8));
        sb.append(", status=");
        sb.append(getInt(12));
        return sb.toString();
    }
}
