/*
 * Holds a single data value together with its raw text, a bad-value flag and a default display
 * format. As written here, every value accessor returns a fixed default: intValue 0, dataSize 4,
 * getValue and toBytes null, and no available formats. toString and toFormattedString build text
 * on top of getValue, and copy and clone carry the raw text, flag and format to another instance.
 * Static helpers parse decimal, hex and BCD text and pad or trim digit strings. A static pair of
 * vectors maps legacy format names to int codes, and each constructor fills it again.
 */
package com.renlalio.common.model.tag;

import java.util.Vector;

import unnamed.Copyable;
import unnamed.LabelHolder;

public class AdcDataType implements Copyable
{
    /**
     * Text kept as given; toString returns it ahead of the value whenever it is non-null.
     */
    private String raw;
    private boolean badValue = false;
    /**
     * Null means no format is chosen; AdcConstTag pushes its own format here through
     * setDefaultFormat.
     */
    private DisplayFormat defaultFormat = null;

    // Empty datastore for DisplayFormats array
    private static final DisplayFormat[] emptyFormats = new DisplayFormat[0];

    /**
     * Defines all possible formats for displaying data
     */
    public enum DisplayFormat
    {
        Decimal("Decimal"),
        Hex("Hex"),
        Binary("Binary"),
        SignMag("Signed Magnitude");

        private final String formatName;
        DisplayFormat(String formatName) { this.formatName = formatName; }
        public final String getFormatName() { return formatName; }
        public final String toString() { return formatName; }
    };

    // Legacy display format names and their int codes
    private static Vector oldDisplayFormats[] = new Vector[2];

    /**
     * Always the shared zero-length array here, so callers get no formats rather than null.
     */
    public DisplayFormat[] getAvailableDisplayFormats()
    {
        return emptyFormats;
    }

    public static Vector[] OldGetAvailableDisplayFormats()
    {
        return oldDisplayFormats;
    }

    // Returns the legacy int code of the default display format.
    public Integer OldGetDefaultFormat() {

        DisplayFormat currentFormat = getDefaultFormat();
        Integer stepFormat = 1000; // Default value

        // Matches on the format's display name, so Hex gives 1005; with no format set the result
        // stays 1000.
        if (this.defaultFormat != null) {
            if ("Decimal".equals(currentFormat.getFormatName()))
                stepFormat = 1007;
            else if ("Hex".equals(currentFormat.getFormatName()))
                stepFormat = 1005;
            else if ("Binary".equals(currentFormat.getFormatName()))
                stepFormat = 1006;
            else if ("Signed Magnitude".equals(currentFormat.getFormatName()))
                stepFormat = 1008;
        }
        return stepFormat;
    }

    // Translates a legacy int code to a DisplayFormat; unknown codes give null.
    public DisplayFormat OldDisplayFormatToNew(Integer oldFormat) {

        Integer newFormat = 1000;
        DisplayFormat outputFormat = null;

        // Unboxing means a null code throws NullPointerException. An unknown code such as 1000
        // matches no case and yields null; 1008 is the last case, so it needs no break.
        switch (oldFormat) {
            case 1005: { DisplayFormat currentFormat = getDefaultFormat(); outputFormat = DisplayFormat.Hex; break; }
            case 1006: { DisplayFormat currentFormat = getDefaultFormat(); outputFormat = DisplayFormat.Binary; break; }
            case 1007: { DisplayFormat currentFormat = getDefaultFormat(); outputFormat = DisplayFormat.Decimal; break; }
            case 1008: { DisplayFormat currentFormat = getDefaultFormat(); outputFormat = DisplayFormat.SignMag;  }
        }

        return outputFormat;
    }

    public AdcDataType()
    {
        // Both static vectors are replaced on every construction, pairing each name with the code
        // at the same index ("VIEW_HEX" with 1005). Until the first instance exists,
        // OldGetAvailableDisplayFormats returns an array holding two nulls.
        oldDisplayFormats[0] = new Vector();
        oldDisplayFormats[1] = new Vector();
        oldDisplayFormats[0].add("VIEW_DECIMAL");
        oldDisplayFormats[1].add(new Integer(1007));
        oldDisplayFormats[0].add("VIEW_HEX");
        oldDisplayFormats[1].add(new Integer(1005));
        oldDisplayFormats[0].add("VIEW_BINARY");
        oldDisplayFormats[1].add(new Integer(1006));
        oldDisplayFormats[0].add("VIEW_SIGN");
        oldDisplayFormats[1].add(new Integer(1008));
    }

    public AdcDataType(LabelHolder holder)
    {
        oldDisplayFormats[0] = new Vector();
        oldDisplayFormats[1] = new Vector();
        oldDisplayFormats[0].add("VIEW_DECIMAL");
        oldDisplayFormats[1].add(new Integer(1007));
        oldDisplayFormats[0].add("VIEW_HEX");
        oldDisplayFormats[1].add(new Integer(1005));
        oldDisplayFormats[0].add("VIEW_BINARY");
        oldDisplayFormats[1].add(new Integer(1006));
        oldDisplayFormats[0].add("VIEW_SIGN");
        oldDisplayFormats[1].add(new Integer(1008));

        // A value built from a label keeps the label text as raw and is flagged bad, so toString
        // shows that text.
        raw = holder.text;
        badValue = true;
    }

    public void setRaw(String s) { raw = s; }
    public String getRaw() { return raw; }

    public boolean isBadValue() { return badValue; }
    public void setBadValue(boolean true_or_false) { badValue = true_or_false; }

    /**
     * Same as intValue at this level.
     */
    public int intBits()
    {
        return intValue();
    }

    public int intValue()
    {
        return(0);
    }

    /*
     * Defines the data size for the data type.
     *
     * @returns The size of the data type.
     */
    public int dataSize()
    {
        return(4);
    }

    /**
     * Gets the bytes the represents the value of this datatype.
     *
     * @return The bytes or NULL if not implemented.
     */
    public byte[] toBytes()
    {
        byte[] tmp = null;

        return(tmp);
    }

    public Object getValue()
    {
        return(null);
    }

    /**
     * Each character must be one decimal digit, added after shifting the total left four bits:
     * "123" gives 0x123, which is 291. Any non-digit, such as "-", makes the whole result 0.
     */
    public static int parseBcd(String in)
    {
        int value = 0;
        int length = in.length();
        int ii = 0;
        while (ii < length)
        {
            String str = in.substring(ii, ii+1);
            try
            {
                value = value << 4;
                value = value + Integer.parseInt(str);
                ii++;
            }
            catch (Exception e)
            {
                return 0;
            }
        }
        return value;
    }

    /**
     * Radix 16 parses the text as hex, so "11" gives 17. A failed parse leaves 0, and any other
     * radix falls through to the single-argument parser.
     */
    public static Number ParseNumber(String in, int numType)
    {
        if (numType != 16)
        {
            return ParseNumber(in);
        }
        Number number = new Integer(0);
        try
        {
            number = new Integer(Integer.parseInt(in, 16));
        }
        catch (Exception e)
        {
        }
        return(number);
    }

    public static Number ParseNumber(String in)
    {
        Number number = new Integer(0);
        try
        {
            // The tests run in order: true/false text first, then a dot (Float), then any letter a
            // to f (hex), then plain decimal. "1.5" gives 1.5, "1a" gives 26 and "10" gives 10.
            // Text that only contains "true", such as "istrue", gives 0, because Boolean accepts
            // only the exact word. Any failure, including null input, also gives 0.
            String str = in.toLowerCase();
            if (str.indexOf("true") > -1 || str.indexOf("false") > -1)
            {
                Boolean b1 = new Boolean(in);
                number = new Integer(b1.booleanValue() ? 1 : 0);
            }
            else if (in.indexOf(".") > -1)
            {
                number = new Float(in);
            }
            else
            {
                if (str.indexOf("a") > -1 ||
                    str.indexOf("b") > -1 ||
                    str.indexOf("c") > -1 ||
                    str.indexOf("d") > -1 ||
                    str.indexOf("e") > -1 ||
                    str.indexOf("f") > -1)
                {
                    /* contains hex digits, so parse as hex */
                    number = new Integer(Integer.parseInt(in, 16));
                }
                else
                {
                    number = new Integer(in);
                }

            }
        }
        catch (Exception e)
        {
        }
        return(number);
    }

    /**
     * Reads four nibbles from the top and writes each as a decimal digit, so 0x0123 becomes "0123"
     * and then "123". Zero trims to the empty string.
     */
    public static String toBcdString(short value)
    {
        StringBuffer bcdString = new StringBuffer();
        for (int i = 0; i < 4; i++)
        {
            int digit = value & 0xf000;
            int tmp = (digit >>> 12);
            bcdString.append( Character.forDigit(tmp, 10) );
            value = (short)(value << 4);
        }
        return trimLeadingZero(bcdString.toString());
    }

    public static String toBcdString(int value)
    {
        StringBuffer bcdString = new StringBuffer();
        for (int i = 0; i < 8; i++)
        {
            // The unsigned shift keeps the top nibble from sign-extending when bit 31 is set.
            int digit = value & 0xf0000000;
            int tmp = (digit >>> 28);
            bcdString.append( Character.forDigit(tmp, 10) );
            value = value << 4;
        }
        return trimLeadingZero(bcdString.toString());
    }

    /**
     * Pads on the left or cuts from the right to reach the length: ("12", 4) gives "0012" and
     * ("12345", 3) gives "123".
     */
    public static String padZero(String str, int length)
    {
        int extraZeros = length - str.length();
        if (extraZeros > 0)
        {
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < extraZeros; i++)
            {
                stringBuffer.append("0");
            }
            stringBuffer.append(str);
            return stringBuffer.toString();
        }
        else if (extraZeros < 0)
        {
            return str.substring(0, length);
        }
        else
        {
            return str;
        }
    }

    /**
     * A string of zeros alone, such as "000", comes back empty.
     */
    public static String trimLeadingZero(String bcdString)
    {
        int len = bcdString.length();
        int i = 0;

        for (i = 0; (i < len) && (bcdString.charAt(i) == '0'); i++)
        {
        }
        return bcdString.substring(i, len);
    }

    /**
     * A shallow field copy made by Object.clone. If CloneNotSupportedException is thrown, the
     * trace is printed and null is returned, which callers such as AdcConstTag.copy pass on.
     */
    public Object clone()
    {
        try
        {
            return(super.clone());
        }
        catch (CloneNotSupportedException cnse)
        {
            cnse.printStackTrace();
            return(null);
        }
    }

    /**
     * Copies only the raw text, flag and format into the target. A target that is not an
     * AdcDataType comes back unchanged.
     */
    public Object copy(Object tag)
    {
        if (tag instanceof AdcDataType)
        {
            AdcDataType adcTag = (AdcDataType) tag;

            adcTag.raw = raw;
            adcTag.badValue = badValue;
            adcTag.defaultFormat = defaultFormat;
        }

        return(tag);
    }

    /**
     * The raw text is preferred, then the value's text, then the empty string.
     */
    public String toString()
    {
        if (raw != null) { return raw; }
        if (getValue() != null) { return getValue().toString(); }
        return "";
    }

    /**
     * Gets the tag in the default format
     *
     * @return The number as contained in the tag.
     */
    public String toFormattedString()
    {
        return(this.toFormattedString(this.defaultFormat));
    }

    /**
     * Gets the tag in the selected format
     *
     * @return The number as contained in the tag.
     */
    public String toFormattedString(DisplayFormat formatType)
    {
        // The format argument is not used at this level; the value's own text is returned.
        return(this.getValue().toString());
    }

    /**
     * Gets the tag in the default format; the given format code is ignored.
     *
     * @return The number as contained in the tag.
     */
    public String toFormattedString(int formatType)
    {
        // The int format code is ignored; the stored default format is used instead.
        return(this.toFormattedString(this.defaultFormat));
    }

    /**
     * Gets the maximum width of a formatted value.
     *
     * @return The maximum width.
     */
    public int maxFormattedStringWidth()
    {
        // A fixed width of 15 characters at this level.
        return(15);
    }

    /**
     * Sets the tag from a string.
     *
     * @param b The string describing the value.
     */
    public void setValue(String b)
    {
    }

    public void setValue(Object value)
    {}

    public void setDefaultFormat(DisplayFormat f)
    {
        this.defaultFormat = f;
    }

    public DisplayFormat getDefaultFormat()
    {
        return(this.defaultFormat);
    }

}
