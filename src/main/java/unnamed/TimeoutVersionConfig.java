/*
 * Protocol frame built with 13, 3 and 8 passed to ProtocolFrame. It carries a timeout int at
 * offset 0 and a software version int at offset 4, and can be built from values or from received
 * bytes. toString appends both fields.
 */
package unnamed;

public final class TimeoutVersionConfig extends ProtocolFrame
{
    private TimeoutVersionConfig()
    {
    }

    public TimeoutVersionConfig(int timeOut, int swVersion)
    {
        super((short)13, (short)3, 8);
        // A timeout of zero or less is replaced by 30, so 0 becomes 30 while 45 stays 45.
        this.setInt(0, timeOut <= 0 ? 30 : timeOut);
        this.setInt(4, swVersion);
        this.rewind();
    }

    public TimeoutVersionConfig(byte[] bytes, int offset)
    {
        super(bytes);
    }

    @Override
    public final String toString()
    {
        StringBuffer xbuff = new StringBuffer();
        xbuff.append(super.toString());
        xbuff.append(", TimeOut=");
        xbuff.append(this.getInt(0));
        xbuff.append(", SW Version=");
        xbuff.append(this.getInt(4));
        return xbuff.toString();
    }
}
