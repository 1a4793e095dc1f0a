/*
 * Orders strings of the form "dotted[:number]". It compares first by the long that
 * DottedAddressCodec.dottedToLong gives for the text before the first colon, then by the integer
 * after the colon. When those tie, a string with no colon part sorts ahead of one that has it.
 */
package unnamed;

import java.util.Comparator;

final class ColonSeparatedComparator implements Comparator
{
    ColonSeparatedComparator(final ConnectionsPanel connectionPanel) {
        super();
    }
    
    @Override
    public final int compare(final Object o, final Object o2) {
        final String[] split = ((String)o).split(":");
        final String[] split2 = ((String)o2).split(":");
        final long dottedToLong = DottedAddressCodec.dottedToLong(split[0]);
        final long dottedToLong2 = DottedAddressCodec.dottedToLong(split2[0]);
        int n = 0;
        if (dottedToLong > dottedToLong2) {
            n = 1;
        }
        else if (dottedToLong < dottedToLong2) {
            n = -1;
        }
        else if (split.length == split2.length && split.length != 1) {
            n = Integer.valueOf(split[1]) - Integer.valueOf(split2[1]);
        }
        else {
            n = split.length - split2.length;
        }
        return n;
    }
}
