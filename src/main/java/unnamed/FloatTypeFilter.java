/*
 * Table filter, disabled until switched on, that lets through string values starting with F32,
 * AR1F32 or AR2F32 and filters every other value, non-strings included.
 */
package unnamed;

import com.jidesoft.grid.AbstractTableFilter;

final class FloatTypeFilter
    extends AbstractTableFilter {
    FloatTypeFilter(IoFilterTableModel tm, String tbl) {
        super(tbl);
        setEnabled(false);
    }

    public boolean isValueFiltered(Object o) {
        boolean ret = true;
        boolean accept = false;
        if (o instanceof String) {
            String s = (String)o;
            accept = s.startsWith("F32") ||
                s.startsWith("AR1F32") ||
                s.startsWith("AR2F32");
            ret = !accept;
        }
        return ret;
    }
}
