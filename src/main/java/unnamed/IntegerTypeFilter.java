/*
 * Table filter, disabled until switched on, that lets through string values starting with one of
 * the listed prefixes and filters every other value, non-strings included.
 */
package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

final class IntegerTypeFilter
    extends AbstractTableFilter {
    IntegerTypeFilter(IoFilterTableModel tm, String tbl) {
        super(tbl);
        setEnabled(false);
    }

    public boolean isValueFiltered(Object o) {
        boolean ret = true;
        boolean accept = false;
        if (o instanceof String) {
            String s = (String)o;
            // Matching is by prefix, so "S32" and "AR2US8X" pass while "AR3S32" and "XS16" are
            // filtered; "US16" does not match "S16" but is listed on its own.
            accept = s.startsWith("S32") ||
                s.startsWith("S16") ||
                s.startsWith("US16") ||
                s.startsWith("US8") ||
                s.startsWith("BCD16") ||
                s.startsWith("BCD32") ||
                s.startsWith("AR1S32") ||
                s.startsWith("AR1S16") ||
                s.startsWith("AR1US16") ||
                s.startsWith("AR1US8") ||
                s.startsWith("AR1BCD16") ||
                s.startsWith("AR1BCD32") ||
                s.startsWith("AR2S32") ||
                s.startsWith("AR2S16") ||
                s.startsWith("AR2US16") ||
                s.startsWith("AR2US8") ||
                s.startsWith("AR2BCD16") ||
                s.startsWith("AR2BCD32");
            ret = !accept;
        }
        return ret;
    }
}
