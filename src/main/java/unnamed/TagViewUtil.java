/*
 * Maps tag view types to their names and numeric limits for editing and checking values.
 * createViewTypeTable builds a list of names and a parallel list of codes. applyRangeVerifier fits
 * a text field's NumericInputVerifier to a view type and display format. isValueInRange parses one
 * value and tests it against the same limits through NumericInputVerifier.inRange, and
 * isArrayInRange applies that test to each element of a 1D or 2D array. The numeric limit groups
 * in applyRangeVerifier and isValueInRange repeat the same case codes, so a change to one range
 * must be made in both.
 */
package unnamed;

import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcHex16;
import com.renlalio.common.model.tag.AdcUint8;

import java.text.NumberFormat;
import java.util.Vector;

import javax.swing.JTextField;

/**
 * Helpers for tag view types and their value ranges.
 */
public final class TagViewUtil
{
    /**
     * Creates the table of view type names (index 0) and their codes (index 1).
     * 
     * @return the view type table
     */
    public static Vector[] createViewTypeTable()
    {
        // Index i of types[0] and index i of types[1] form one pair, so entries must be added to
        // both vectors in step; 39 pairs result.
        Vector[] types = new Vector[2];
        types[0] = new Vector();
        types[1] = new Vector();
        
        types[0].add("VIEW_DI");
        types[1].add(new Integer(11));
        
        types[0].add("VIEW_DO");
        types[1].add(new Integer(12));
        
        types[0].add("VIEW_BOOL");
        types[1].add(new Integer(14));

        types[0].add("VIEW_MST");
        types[1].add(new Integer(180));

        types[0].add("VIEW_1D_BOOL");
        types[1].add(new Integer(15));

        types[0].add("VIEW_2D_BOOL");
        types[1].add(new Integer(16));

        types[0].add("VIEW_AIS");
        types[1].add(new Integer(41));

        types[0].add("VIEW_AOS");
        types[1].add(new Integer(42));

        types[0].add("VIEW_INT32");
        types[1].add(new Integer(43));

        types[0].add("VIEW_1D_INT32");
        types[1].add(new Integer(45));

        types[0].add("VIEW_2D_INT32");
        types[1].add(new Integer(46));

        types[0].add("VIEW_AIF");
        types[1].add(new Integer(61));

        types[0].add("VIEW_AOF");
        types[1].add(new Integer(62));

        types[0].add("VIEW_FLOAT");
        types[1].add(new Integer(63));

        types[0].add("VIEW_1D_FLOAT");
        types[1].add(new Integer(65));

        types[0].add("VIEW_2D_FLOAT");
        types[1].add(new Integer(66));

        types[0].add("VIEW_INT16");
        types[1].add(new Integer(23));

        types[0].add("VIEW_1D_INT16");
        types[1].add(new Integer(25));

        types[0].add("VIEW_2D_INT16");
        types[1].add(new Integer(26));

        types[0].add("VIEW_UINT16");
        types[1].add(new Integer(33));

        types[0].add("VIEW_1D_UINT16");
        types[1].add(new Integer(35));

        types[0].add("VIEW_2D_UINT16");
        types[1].add(new Integer(36));

        types[0].add("INTERNAL_US8");
        types[1].add(new Integer(173));

        types[0].add("US8_1D_ARRAY");
        types[1].add(new Integer(175));

        types[0].add("US8_2D_ARRAY");
        types[1].add(new Integer(176));

        types[0].add("VIEW_BCD");
        types[1].add(new Integer(93));

        types[0].add("VIEW_1D_BCD");
        types[1].add(new Integer(95));

        types[0].add("VIEW_2D_BCD");
        types[1].add(new Integer(96));

        // Names repeat here and below (VIEW_BCD, VIEW_1D_BCD, VIEW_2D_BCD, VIEW_SYS_BITS,
        // VIEW_SYS_INT16), each time with a different code, so a name does not identify a single
        // code, while every code appears once.
        types[0].add("VIEW_BCD");
        types[1].add(new Integer(103));

        types[0].add("VIEW_1D_BCD");
        types[1].add(new Integer(105));

        types[0].add("VIEW_2D_BCD");
        types[1].add(new Integer(106));

        // Codes 113, 115, 116 and 160 below, like 180 above, have no case in applyRangeVerifier,
        // which removes the field's verifier for them.
        types[0].add("VIEW_STRING");
        types[1].add(new Integer(113));

        types[0].add("VIEW_1D_STR");
        types[1].add(new Integer(115));

        types[0].add("VIEW_2D_STR");
        types[1].add(new Integer(116));

        types[0].add("VIEW_SYS_BITS");
        types[1].add(new Integer(141));

        types[0].add("VIEW_SYS_BITS");
        types[1].add(new Integer(142));

        types[0].add("VIEW_SYS_INT16");
        types[1].add(new Integer(151));

        types[0].add("VIEW_SYS_INT16");
        types[1].add(new Integer(152));

        types[0].add("VIEW_SYS_STR");
        types[1].add(new Integer(160));
        
        return types;
    }

    /**
     * Installs or updates the range verifier of given field for given view type
     * and display format, or removes it for view types without range.
     * 
     * @param nViewType the view type
     * @param nDisplay the display format
     * @param field the text field
     */
    public static void applyRangeVerifier(int nViewType, int nDisplay, JTextField field)
    {
        // The cast expects any installed verifier to be a NumericInputVerifier, and another
        // verifier type throws ClassCastException; reusing the installed one means repeated calls
        // update one object instead of stacking new ones.
        NumericInputVerifier verifier = (NumericInputVerifier)field.getInputVerifier();

        if(verifier == null)
        {
            verifier = new NumericInputVerifier();
            field.setInputVerifier(verifier);
        }

        // These two fields are written before the switch, so they change even when the default
        // branch then detaches the verifier.
        verifier.numberType = nViewType;
        verifier.formatCode = nDisplay;

        // Besides the codes from createViewTypeTable, the groups below also take 20, 30, 40, 60,
        // 90, 100, 150 and 170, which the table does not list.
        switch(nViewType)
        {
            // boolean types
            case 11:
            case 12:
            case 14:
            case 15:
            case 16:
            case 141:
            case 142:
            {
                // Boolean codes allow only 0 or 1 in base 10, whatever nDisplay is.
                verifier.setMaximum(new Integer(1));
                verifier.setMinimum(new Integer(0));
                verifier.radix = 10;
                break;
            }
            // signed 16-bit types
            case 20:
            case 23:
            case 25:
            case 26:
            {
                // Limits are -32768 to 32767, and the radix follows nDisplay in the same way as in
                // the other integer groups.
                verifier.setMaximum(new Integer(Short.MAX_VALUE));
                verifier.setMinimum(new Integer(Short.MIN_VALUE));

                // 1005: hexadecimal display, 1006: binary display
                if(nDisplay == 1005)
                {
                    verifier.radix = 16;
                }
                else if(nDisplay == 1006)
                {
                    verifier.radix = 2;
                }
                else
                {
                    verifier.radix = 10;
                }
                break;
            }
            // unsigned 16-bit types
            case 30:
            case 33:
            case 35:
            case 36:
            // 150, 151 and 152 share the unsigned limits, so the VIEW_SYS_INT16 codes 151 and 152
            // accept 0 to 65535 rather than a signed range.
            case 150:
            case 151:
            case 152:
            {
                verifier.setMaximum(new Integer(0xFFFF));
                verifier.setMinimum(new Integer(0));

                if(nDisplay == 1005)
                {
                    verifier.radix = 16;
                }
                else if(nDisplay == 1006)
                {
                    verifier.radix = 2;
                }
                else
                {
                    verifier.radix = 10;
                }
                break;
            }
            // signed 32-bit types
            case 40:
            case 41:
            case 42:
            case 43:
            case 45:
            case 46:
            {
                // This group covers the 32-bit codes, including 41 and 42 (VIEW_AIS, VIEW_AOS) and
                // the array codes 45 and 46.
                verifier.setMaximum(new Integer(Integer.MAX_VALUE));
                verifier.setMinimum(new Integer(Integer.MIN_VALUE));

                if(nDisplay == 1005)
                {
                    verifier.radix = 16;
                }
                else if(nDisplay == 1006)
                {
                    verifier.radix = 2;
                }
                else
                {
                    verifier.radix = 10;
                }
                break;
            }
            // floating point types
            case 60:
            case 61:
            case 62:
            case 63:
            case 65:
            case 66:
            {
                verifier.setMaximum(new Double(Double.MAX_VALUE));
                // The float range is asymmetric: the upper limit is Double.MAX_VALUE but the lower
                // limit is -2^31, that is -2147483648.0, so -3.0E9 is below the minimum while
                // 3.0E9 is under the maximum.
                verifier.setMinimum(new Double(-Math.pow(2, 31)));
                verifier.radix = 10;
                break;
            }
            // 4-digit BCD types
            case 90:
            case 93:
            case 95:
            case 96:
            {
                // 9999 is the largest value four decimal digits hold; only 1006 switches to base
                // 2, and both 1013 and any other display give base 10.
                verifier.setMaximum(new Integer(9999));
                verifier.setMinimum(new Integer(0));

                // 1013: BCD display
                if(nDisplay == 1013)
                {
                    verifier.radix = 10;
                }
                else if(nDisplay == 1006)
                {
                    verifier.radix = 2;
                }
                else
                {
                    verifier.radix = 10;
                }
                break;
            }
            // 8-digit BCD types
            case 100:
            case 103:
            case 105:
            case 106:
            {
                // 99999999 is the eight-digit maximum, matching the limit noted on
                // ProjectEntry.packDigits.
                verifier.setMaximum(new Integer(99999999));
                verifier.setMinimum(new Integer(0));

                if(nDisplay == 1013)
                {
                    verifier.radix = 10;
                }
                else if(nDisplay == 1006)
                {
                    verifier.radix = 2;
                }
                else
                {
                    verifier.radix = 10;
                }
                break;
            }
            // unsigned 8-bit types
            case 170:
            case 173:
            case 175:
            case 176:
            {
                // 0xFF is 255. Unlike the other integer types, the radix falls back to 16 for
                // displays other than 1007, 1008 and 1006.
                verifier.setMaximum(new Integer(0xFF));
                verifier.setMinimum(new Integer(0));

                // 1007, 1008: decimal display
                if((nDisplay == 1007) || (nDisplay == 1008))
                {
                    verifier.radix = 10;
                }
                else if(nDisplay == 1006)
                {
                    verifier.radix = 2;
                }
                else
                {
                    verifier.radix = 16;
                }
                break;
            }
            default:
            {
                // Clearing the field's verifier drops the NumericInputVerifier whose numberType
                // and formatCode were just set; a later call for a ranged type creates a new one.
                field.setInputVerifier(null);
                break;
            }
        }
    }

    /**
     * Checks whether given value lies within the range of given view type.
     * 
     * @param nViewType the view type
     * @param value the value
     * @return true if the value is within range
     */
    public static boolean isValueInRange(int nViewType, AdcDataType value)
    {
        // booleans are always within range
        if(value instanceof AdcBoolean)
        {
            return true;
        }

        try
        {
            Number number = null;

            // handle vary byte types
            if((value instanceof AdcUint8) ||
               (value instanceof AdcHex16))
            {
                // Their text is hex (AdcUint8) or decimal (AdcHex16), so the number is taken
                // from the value itself rather than parsed.
                number = new Integer(value.intValue());
            }
            else
            {
                // Other values are parsed from their text with the default locale's NumberFormat,
                // which yields a Long or Double; text that does not start with a number throws
                // ParseException, which is caught below so the method returns false.
                number = NumberFormat.getInstance().parse(value.toString());
            }

            Number min = null;
            Number max = null;
            // nBase stays 10 except for the unsigned 8-bit group, which passes 16 to inRange.
            int nBase = 10;

            // Boolean view codes have no case here, so a value that is not an AdcBoolean with such
            // a code, like any code without a case, leaves min and max null.
            switch(nViewType)
            {
                case 20:
                case 23:
                case 25:
                case 26:
                {
                    max = new Integer(Short.MAX_VALUE);
                    min = new Integer(Short.MIN_VALUE);
                    break;
                }
                case 30:
                case 33:
                case 35:
                case 36:
                case 150:
                case 151:
                case 152:
                {
                    max = new Integer(0xFFFF);
                    min = new Integer(0);
                    break;
                }
                case 40:
                case 41:
                case 42:
                case 43:
                case 45:
                case 46:
                {
                    max = new Integer(Integer.MAX_VALUE);
                    min = new Integer(Integer.MIN_VALUE);
                    break;
                }
                case 60:
                case 61:
                case 62:
                case 63:
                case 65:
                case 66:
                {
                    max = new Double(Double.MAX_VALUE);
                    min = new Double(-Math.pow(2, 31));
                    break;
                }
                case 90:
                case 93:
                case 95:
                case 96:
                {
                    max = new Integer(9999);
                    min = new Integer(0);
                    break;
                }
                case 100:
                case 103:
                case 105:
                case 106:
                {
                    max = new Integer(99999999);
                    min = new Integer(0);
                    break;
                }
                case 170:
                case 173:
                case 175:
                case 176:
                {
                    max = new Integer(0xFF);
                    min = new Integer(0);
                    nBase = 16;
                    break;
                }
            }

            if((min != null) && (max != null))
            {
                return (NumericInputVerifier.inRange(number, min, max, nBase));
            }

            // view types without range are rejected
            return false;
        }
        catch(Exception e)
        {
            // Any exception, including a NullPointerException from calling toString on a null
            // value, is logged, and the value counts as out of range.
            AppLogger.logError(e);
        }

        return false;
    }
    
    /**
     * Checks whether all elements of given array value lie within the range
     * of given view type.
     * 
     * @param nViewType the view type
     * @param value the array value
     * @return true if all elements are within range
     */
    public static boolean isArrayInRange(int nViewType, AdcDataType value)
    {
        // The array shape is decided by the view code alone; the casts below throw
        // ClassCastException, which this method does not catch, if the value has the other shape.
        if(TagUtils.is1DType(nViewType))
        {
            // A 1D array's length is its column count.
            int nSize = ((AdcArray1D)value).getCols();

            for(int i = 0; i < nSize; i++)
            {
                // Each element is checked with the array's own view code, so for code 45 every
                // element must lie between Integer.MIN_VALUE and Integer.MAX_VALUE; the first
                // failing element ends the scan.
                if(!isValueInRange(nViewType, ((AdcArray1D)value).get(i)))
                {
                    return false;
                }
            }
        }
        else if(TagUtils.is2DType(nViewType))
        {
            int nRowSize = ((AdcArray2D)value).getRows();
            int nColSize = ((AdcArray2D)value).getCols();

            // Rows are scanned in the outer loop and columns in the inner one; a single
            // out-of-range cell makes the whole array fail.
            for(int i = 0; i < nRowSize; i++)
            {
                for(int j = 0; j < nColSize; j++)
                {
                    if(!isValueInRange(nViewType, ((AdcArray2D)value).get(i, j)))
                    {
                        return false;
                    }
                }
            }
        }

        // Empty arrays and codes that are neither 1D nor 2D reach here unchecked and count as in
        // range.
        return true;
    }
}
