/*
 * Frame subtype for edrive module data whose text form adds the bytes at positions 0 and 3 to the
 * base frame's text.
 */
package unnamed;

/**
 * Frame carrying edrive module data.
 */
public final class EdriveData extends ProtocolFrame
{
    public EdriveData()
    {
        super();
    }

    public EdriveData(byte[] pktData, int offset)
    {
        super(pktData);
    }

    @Override
    public final String toString()
    {
        StringBuffer sbStr = new StringBuffer();

        // The base frame's text comes first, then the two labelled bytes.
        sbStr.append(super.toString());
        sbStr.append(", getEdriveModuleId=");
        sbStr.append(getByte(0));
        sbStr.append(", getEdriveStatus=");
        sbStr.append(getByte(3));

        return sbStr.toString();
    }
}
