package unnamed;

public final class ModuleStatusMessage2 extends ProtocolFrame
{
    private ModuleStatusMessage2()
    {
        super();
    }


    public ModuleStatusMessage2(byte[] buf, int offset)
    {
        // The offset argument is ignored; the whole buffer goes to the superclass.
        super(buf);
    }


    @Override
    public final String toString()
    {
        StringBuffer sb = new StringBuffer();
        sb.append(super.toString());
        sb.append(", status=");
        // Status is taken from getByte(0).
        sb.append(getByte(0));

        return sb.toString();
    }
}
