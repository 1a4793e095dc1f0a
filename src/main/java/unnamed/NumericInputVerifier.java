package unnamed;

import java.awt.Color;
import java.text.NumberFormat;

import javax.swing.InputVerifier;
import javax.swing.JComponent;
import javax.swing.JTextField;

/**
 * InputVerifier for  numeric values.
 * <p>
 * Used to keep track of the minimum and maximum values for the input range.
 *
 */
public final class NumericInputVerifier extends InputVerifier
{
// ********************************************************************
//                       Public Instance Data
// ********************************************************************

    /** Minimum number values for range. */
    public Number[] minimums = {Integer.valueOf(Integer.MIN_VALUE)};

    /** Maximum number values for range. */
    public Number[] maximums = {Integer.valueOf(Integer.MAX_VALUE)};

    /** The radix of the integer. */
    public int radix = 10;

    /** The numnber type. */
    public int numberType = -1;

    /** The numnber format. */
    public int formatCode = -1;


// ********************************************************************
//                      Public Instance Methods
// ********************************************************************

    /**
     * Sets a minimum value.
     *
     * @param minimum single minimum value to check input against
     */
    public final void setMinimum(Number minimum)
    {
        // Collapses any multi-range array to one entry. Set the maximum as well: the range loops
        // index both arrays with the same index.
        if (minimums.length != 1)
            minimums = new Number[1];

        minimums[0] = minimum;
    }

    /**
     * Sets a maximum value.
     *
     * @param maximum single maximum value to check input against
     */
    public final void setMaximum(Number maximum)
    {
        if (maximums.length != 1)
            maximums = new Number[1];

        maximums[0] = maximum;
    }

    /**
     * Checks whether input component is valid, and if it is, will turn the
     * text as it normally was.  or will turn the text red if there is an error.
     *
     * @param component the component to check
     * @return true, if input is valid; false, otherwise.
     */
    @Override
    public final boolean shouldYieldFocus(JComponent component)
    {
        // Returning false keeps focus in the field, with its text shown in red until it is valid.
        boolean ok = verify(component);

        // The ok flag
        if (ok)
            component.setForeground(null);

        // Not ok
        else
            component.setForeground(Color.red);

        return ok;

    } // end of shouldYieldFocus() method

    /**
     * Checks whether a string component's input value is between the defined
     * minimums and maximums.
     *
     * @param component the component to check
     * @return true for an empty or valid text field; false otherwise
     */
    @Override
    public final boolean verify(JComponent component)
    {
        if (component instanceof JTextField)
        {
            String text = ((JTextField)component).getText();
            // Empty text is accepted, so a field may be left blank.
            if (text == null || text.length() <= 0)
                return true;

            // Try to get a double
            if ((minimums[0] instanceof Float) || (minimums[0] instanceof Double))
                return checkDouble(text);

            // Try to get a numerical value in integer format
            else
            {
                // The parser is chosen by the type of the first minimum and by formatCode. Binary
                // BCD checking applies only to BCD16 and BCD32 number types.
                if (formatCode == 1008)
                    return checkLocalized(text);
                else if ((formatCode == 1006) &&
                         (TagUtils.isBcd16Type(numberType) ||
                          TagUtils.isBcd32Type(numberType)))
                    return checkBinary(text);
                else     // any other format
                    return checkLong(text);
            }
        }

        // Components other than JTextField are always rejected.
        return false;

    } // end of verify() method


// ********************************************************************
//                       Private Instance Methods
// ********************************************************************

    /**
     * Returns whether a number is within a range.
     *
     * @param text the double value inside the text field
     * @return true if in proper range; false otherwise
     */
    private boolean checkDouble(String text)
    {
        try
        {
            // Get the double value to check
            double value = Double.parseDouble(text);

            // For each range
            for (int ii = 0; ii < minimums.length; ++ii)
            {
                // See if within it
                if ((value >= minimums[ii].doubleValue()) &&
                    (value <= maximums[ii].doubleValue()))
                    return true;
            }

            // Outside all the ranges
            return false;
        }
        catch (Throwable e)
        {
            AppLogger.logError(e);
            return false;
        }

    } // end of checkDouble() method

    /**
     * Returns whether a number is within a range.
     *
     * @param text the integer value inside the text field
     * @return true if in proper range; false otherwise
     */
    private boolean checkLong(String text)
    {
        try
        {
            // Parse as a hex value
            if (formatCode == 1005)
            {
                // "0x" is removed wherever it occurs and the hex value is turned into decimal
                // text: "0x1F" becomes "31". Above 0x7FFFFFFF it throws, and verify() returns
                // false.
                String justValue = text.replace("0x", "");
                text = Integer.valueOf(justValue, 16).intValue() + "";
            }
            Long value = new Long(Long.parseLong(text, radix));

            // For each range
            for (int ii = 0; ii < minimums.length; ++ii)
            {
                // See if within it
                if (inRange(value, minimums[ii], maximums[ii], radix))
                    return true;
            }

            // Outside all the ranges
            return false;
        }
        catch (Throwable e)
        {
            AppLogger.logError(e);
            return false;
        }

    } // end of checkLong() method

    /**
     * Returns whether a number is within a range.
     *
     * @param text the localizedinteger value inside the text field
     * @return true if in proper range; false otherwise
     */
    private boolean checkLocalized(String text)
    {
        try
        {
            // Parse as a localized number
            NumberFormat numberFormat = NumberFormat.getInstance();
            Number number = numberFormat.parse(text);

            // For each range
            for (int ii = 0; ii < minimums.length; ++ii)
            {
                // See if within it
                if (inRange(number, minimums[ii], maximums[ii], 10))
                    return true;
            }

            // Outside all the ranges
            return false;
        }
        catch (Throwable e)
        {
            // A parse failure here is not logged.
            return false;
        }

    } // end of checkLocalized() method

    /**
     * Returns whether a number is within a range.
     *
     * @param text the binary value inside the text field
     * @return true if in proper range; false otherwise
     */
    private boolean checkBinary(String text)
    {
        // Check the text
        int bitCount = 0;
        if (TagUtils.isBcd16Type(numberType))
            bitCount = 16;
        else if (TagUtils.isBcd32Type(numberType))
            bitCount = 32;

        // Make sure the contents contain this many bits
        int length = text.length();
        // Input is left-padded with zeros to the full width: "1001" with 16 bits becomes
        // "0000000000001001".
        int diff = bitCount - length;

        // If too few bits, prepend some 0's
        if (diff > 0)
        {
            StringBuffer theStr = new StringBuffer();
            for (int ii = 0; ii < diff; ++ii)
                theStr.append("0");
            theStr.append(text);

            text = theStr.toString();
        }

        // else if (too many bits), chop some off
        else if (diff < 0)
            text = text.substring(length - bitCount, length);

        // Make sure the nibbles are all there are BCD
        for (int num = 0; num <= bitCount - 4; num += 4)
        {
            String nibble = null;
            if (num != bitCount - 4)
                nibble = text.substring(num, (num + 4));
            else
                nibble = text.substring(num);

            // See if a BCD character
            try
            {
                int value = Integer.parseInt(nibble, 2);
                if (value > 9)
                    return false;
            }
            catch (Throwable e)
            {
                return false;
            }
        }

        return true;

    } // end of checkBinary() method

    /**
     * Returns whether a number is within a range.
     *
     * @param value      the value to be checked
     * @param minimum    the minimum range value
     * @param maximum    the maximum range value
     * @param radix      the radix of the number if integer
     * @return true if in proper range; false otherwise
     */
    public static boolean inRange(Number value, Number minimum,
                                  Number maximum, int radix)
    {
        // If integer valued
        if ((minimum instanceof Integer) &&
            (maximum instanceof Integer))
        {
            // The all interger values
            int intValue = value.intValue();
            // The short view lets a 16-bit pattern count as signed: hex FFFF is 65535 as an int
            // but -1 as a short.
            short shortValue = value.shortValue();
            long longValue = value.longValue();

            // If in decimal
            if (radix == 10)
            {
                if ((longValue >= minimum.intValue()) &&
                    (longValue <= maximum.intValue()))
                    return true;
            }

            // In another radix
            else
            {
                // Make sure the value is not too big
                double max = Math.pow(2.0, 32.0);
                // Outside decimal, anything of 2^32 or more is rejected. With a maximum below
                // Integer.MAX_VALUE, anything of 65536 or more is rejected too.
                if (longValue >= max)
                    return false;
                else if ((maximum.intValue() != Integer.MAX_VALUE) &&
                         (longValue >= (int) Math.pow(2.0, 16.0)))
                    return false;

                // Check for a positive range
                if (minimum.intValue() >= 0)
                {
                    if ((intValue >= minimum.intValue()) &&
                        (intValue <= maximum.intValue()))
                        return true;
                }

                // Check for a possible negative range
                else
                {
                    // Negative ranges accept either reading: FFFF fails as 65535 but passes as -1
                    // in -32768..32767.
                    if ((((intValue >= minimum.intValue()) &&
                          (intValue <= maximum.intValue())) ||
                         ((shortValue >= minimum.intValue()) &&
                          (shortValue <= maximum.intValue()))))
                        return true;
                }
            }
        }

        // If a double value
        else if ((minimum instanceof Double) &&
                 (maximum instanceof Double))
        {
            // For doubles, just compare values
            double doubleValue = value.doubleValue();

            if ((doubleValue >= minimum.doubleValue()) &&
                (doubleValue <= maximum.doubleValue()))
                return true;
        }

        // Mixed bound types, or Float bounds, always fail here.
        return false;

    } // end of inRange() method

} // end of NumericInputVerifier class
