/*
 * Wraps a protocol frame and, when turned into text, labels the value of getByte(0) as the edrive
 * module ID.
 */
package unnamed;

public final class EdriveModuleStatus extends ProtocolFrame
{
    public EdriveModuleStatus()
    {
        super();
    }


    public EdriveModuleStatus(byte[] buf, int offset)
    {
        super(buf);
    }


    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        // The base frame's text comes first, and the module ID follows it.
        sb.append(super.toString());
        sb.append(", edriveModuleId=");
        sb.append(getByte(0));

        return sb.toString();
    }
}
