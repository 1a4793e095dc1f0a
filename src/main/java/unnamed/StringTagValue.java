/*
 * Data value for a string tag. Its byte length follows the string's length on each setValue until
 * setIndex fixes it, and getBytes2 pads or cuts the string to that length before encoding it.
 */
package unnamed;

import java.util.Vector;

public final class StringTagValue extends DataValue
{
    private boolean lengthFixed;
    private int length;

    public StringTagValue(String value, ValueOperand elem)
    {
        super(value, elem);
    }

    public final void setIndex(int length)
    {
        this.length = length;
        lengthFixed = true;
    }

    public final int getByteLength()
    {
        return length;
    }

    public final Vector getBytes2()
    {
        Vector ret = new Vector();
        StringBuffer str = new StringBuffer( (String) value );
        // setLength pads with NUL characters or truncates: at length 4, "AB" becomes A, B and two
        // NULs, and "ABCDE" becomes "ABCD".
        str.setLength( length );

        byte[] str_bytes = str.toString().getBytes();
        for( int i = 0; i < str_bytes.length; i++ )
            ret.add( new Byte( str_bytes[i] ));

        return ret;
    }

    public final void setValue( Object value )
    {
        super.setValue( value );
        if( !lengthFixed )
            this.length = ((String)value).length();
    }
}
