/*
 * A JIDE column filter that hides values not containing the filter text, ignoring case, and that
 * starts disabled. With filter "ab", "xABy" is kept and "xy" is hidden; Boolean values are always
 * hidden.
 */
package unnamed;

import com.jidesoft.grid.AbstractFilter;

public final class TextContainsFilter extends AbstractFilter {

    String filterText = "";

    TextContainsFilter(IoFilterTableModel model, String columnName) {
            super(columnName);
            setEnabled(false);
        }

        @Override
        public final boolean isValueFiltered(Object o) {
            // Hiding is the default: null or empty filter text, or a null value, leaves this true.
            boolean shouldFilter = true;
            if (filterText != null && filterText.length() != 0 && o != null) {
                if (o instanceof Boolean) {
                    shouldFilter = true;
                }
                else {
                    String filterValue = filterText.toUpperCase();
                    String value = o.toString().toUpperCase();
                    boolean contains = value.indexOf(filterValue) != -1;
                    shouldFilter = !contains;
                }
            }
            return shouldFilter;
        }


}
