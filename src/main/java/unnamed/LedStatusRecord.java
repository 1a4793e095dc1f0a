/*
 * Read-only view over a raw LED status frame, whose toString appends three 32-bit fields at
 * offsets 0, 4 and 8 to the base frame description.
 */
package unnamed;

public final class LedStatusRecord extends ProtocolFrame
{

    private LedStatusRecord()
    {
    }

    public LedStatusRecord(byte rawData[], int address)
    {
        super(rawData);
    }

    @Override
    public final String toString()
    {
        StringBuffer buffer = new StringBuffer();
        buffer.append(super.toString());
        buffer.append(", ledActionStatus=");
        buffer.append(getInt(0));
        buffer.append(", ledType=");
        buffer.append(getInt(4));
        buffer.append(", ledControlFunction=");
        buffer.append(getInt(8));
        return buffer.toString();
    }
}
