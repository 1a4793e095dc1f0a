package unnamed;

import java.util.StringTokenizer;

public final class DottedAddressCodec {

    private DottedAddressCodec() {
        // uninstantiable
    }

    /**
     * Converts a dotted decimal string to a long, most significant byte first.
     *
     * @param value dotted decimal text
     * @return long
     */
    public static long dottedToLong(String value) {
        byte[] base10Bytes = dottedToBytes(value);
        long longValue = 0x00;

        int index = base10Bytes.length - 1;
        for (int i = 0; i < base10Bytes.length; i++) {
            // Masking with 0xFFL stops a negative byte from sign-extending over the higher bytes.
            longValue |= ((base10Bytes[i] & 0xFFL) << (index << 3));
            index--;
        }
        return longValue;
    }

    /**
     * Parses a dotted decimal string into bytes.
     *
     * @param value dotted decimal text
     * @return bytes
     */
    public static byte[] dottedToBytes(String value) {
        return parseBytes(value, ".", 10);
    }

    /**
     * Splits the text at the delimiter and parses each token in the given radix.
     *
     * @see StringTokenizer
     * @param text text to parse
     * @param delimiter token delimiter
     * @param radix number radix of the tokens
     * @return the parsed bytes, empty for null or empty text
     */
    public static byte[] parseBytes(String text, String delimiter, int radix) {
        // Null or empty text gives an empty array, which dottedToLong turns into 0.
        if (text == null || text.length() == 0) {
            return new byte[0];
        }

        // StringTokenizer skips empty tokens, so "1..2" yields two bytes, not three.
        StringTokenizer st = new StringTokenizer(text, delimiter);
        int count = st.countTokens();
        byte[] parsed = new byte[count];
        for (int i = 0; i < count; i++) {
            // Only the low 8 bits are kept: "255" becomes -1 and "300" becomes 44. A non-numeric
            // token throws NumberFormatException.
            parsed[i] = Integer.valueOf(st.nextToken(), radix).byteValue();
        }
        return parsed;
    }

    public static String bytesToDotted(byte[] bytes) {
        return formatBytes(bytes, ".", 10);
    }

    /**
     * Converts an array of bytes to a string of unsigned numbers in the given
     * radix, separated by the delimiter.
     *
     * @param bytes bytes to format
     * @param delimiter separator between the numbers
     * @param radix number radix
     * @return string
     */
    public static String formatBytes(byte[] bytes, String delimiter, int radix) {
        // An empty array gives an empty string.
        if (bytes.length == 0) {
            return new String();
        }

        StringBuffer buf = new StringBuffer();
        int intVal;
        int len = bytes.length;
        for (int i = 0; i < len; i++) {
            // Bytes are printed unsigned, so -1 prints as "ff" in radix 16.
            intVal = bytes[i] & 0xFF;
            if (intVal >= 0x10) {
                buf.append(Integer.toString(intVal, radix));
            } else {
                // Only the "." delimiter prints values below 0x10 without padding. Any other
                // delimiter pads them to two characters, e.g. {0x0A, 0xFF} with ":" and radix 16
                // gives "0a:ff".
                if (delimiter.compareTo(".") == 0) {
                    if (intVal > 0) {
                        buf.append(Integer.toString(intVal, radix));
                    } else {
                        buf.append("0");
                    }
                } else {
                    if (intVal > 0) {
                        buf.append("0");
                        buf.append(Integer.toString(intVal, radix));
                    } else {
                        buf.append("00");
                    }
                }
            }
            if (i < len - 1) {
                buf.append(delimiter);
            }
        }
        return buf.toString();
    }
}
