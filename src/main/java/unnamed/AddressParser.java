/*
 * Converts between address text and a packed long. parseAddress splits the text, skips the first
 * token and passes each remaining field to StringUtil.shiftMask with one of three bit ranges: bits
 * 32–55, 16–31 and 0–15. formatAddress reads the same three ranges back into text. The token count
 * picks the layout, so the last field always lands in the low 16 bits. Null, empty or one-token
 * text gives 0.
 */
package unnamed;

import java.util.StringTokenizer;

/** Parses an address value from an address string. */
public final class AddressParser {

    /** Constructor. */
    private AddressParser() { }

    /** Returns the address value of a text string. */
    public static long parseAddress(String message) {
        if ((message != null) && (message.length() > 0)) {
            String ipcToken = null, lgcDevice = null;
            // Space, hyphen, parentheses and comma all separate tokens, and empty tokens are never
            // returned, so "IPC 12(3),(4)" yields four tokens.
            StringTokenizer parser = new StringTokenizer(message, " -(,)");
            int tokens = parser.countTokens();
            if (tokens >= 2) {
                if (tokens < 3) {
                    ipcToken = parser.nextToken();
                    lgcDevice = parser.nextToken();
                    return StringUtil.shiftMask(lgcDevice, 
                      0x00FFFFFF00000000L, 32);
                } else if (tokens < 4) {
                    // The first token is read only to step past it, in every branch.
                    ipcToken = parser.nextToken();
                    lgcDevice = parser.nextToken();
                    // With three tokens, "IPC 12(4)" sets bits 32–55 from 12 and bits 0–15 from 4,
                    // leaving bits 16–31 zero.
                    String physicalMask = parser.nextToken();
                    long maskValue1 = StringUtil.shiftMask(lgcDevice, 
                      0x00FFFFFF00000000L, 32);
                    long maskValue2 = StringUtil.shiftMask(physicalMask, 
                      0x000000000000FFFFL, 0);
                    return maskValue1 | maskValue2;
                } else {
                    
                    // format: <IPC type> <LgDevice> <PhyDevice> <PhyChnnl>
                    ipcToken = parser.nextToken();
                    // Tokens after the fourth are never read, so extra fields are ignored.
                    lgcDevice = parser.nextToken();
                    String phyDevice = parser.nextToken();
                    String phyChnnl = parser.nextToken();
                    long maskValue1 = StringUtil.shiftMask(lgcDevice, 
                      0x00FFFFFF00000000L, 32);
                    long maskValue2 = StringUtil.shiftMask(phyDevice, 
                      0x00000000FFFF0000L, 16);
                    long maskValue3 = StringUtil.shiftMask(phyChnnl, 
                      0x000000000000FFFFL, 0);
                    return maskValue1 | maskValue2 | maskValue3;
                }
            }
        }
        // Reached for null or empty text and for a single token.
        return (long) 0;
    }

    /** Returns a string that formats the given address value. */
    public static String formatAddress(long address) {
        StringBuffer format = new StringBuffer();
        // a, b and c use the same masks and shifts as parseAddress, and each mask keeps at most 24
        // bits, so the int casts lose nothing.
        int a = (int) ((address & 0x00FFFFFF00000000L) >> 32);
        int b = (int) ((address & 0x000000000000FFFFL));
        int c = (int) ((address & 0x00000000FFFF0000L) >> 16);
        format.append(StringUtil.padLeft(a, 6));
        // With c set, a is followed by "(c),(b)", even when b is zero. A three-token address
        // prints a then "(b)".
        if (c > 0) {
            if (b >= 0) {
                format.append("(");
                format.append(StringUtil.padLeft(c, 0));
                format.append(")");
                format.append(",");
                format.append("(");
                format.append(StringUtil.padLeft(b, 0));
                format.append(")");
            }
        } else if (b > 0) {
            format.append("(");
            format.append(StringUtil.padLeft(b, 0));
            format.append(")");
        }
        return format.toString();
    }
}
