/*
 * Builds an outgoing frame carrying one int mode value, or wraps received bytes, and prints that
 * value as the mode.
 */
package unnamed;

//----------------------------- ModeMessage -----------------------------//

public final class ModeMessage extends ProtocolFrame
{
    //---------------------------- constructors -----------------------------//

    public ModeMessage(int value)
    {
        super((short)13, (short)1, 4);

		setInt(0, value);
        rewind();
    }

    public ModeMessage(byte[] bytes, int offset)
    {
        super(bytes);
    }

    //----------------------------- methods ---------------------------------//

    @Override
    public final String toString() 
    {
        StringBuffer result = new StringBuffer();
        result.append(super.toString());
        result.append(", mode=");
        // The int at position 0 is the same field the value constructor writes with setInt.
        result.append(getInt(0));

        return result.toString();
    }
}
