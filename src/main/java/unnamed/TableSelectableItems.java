/*
 * Collects the rows of a data table's row model that carry a non-empty value name and whose value
 * editor reports a modification. The model is fetched and cast once, in the constructor, so later
 * model swaps on the table are not seen.
 */
package unnamed;

import java.util.Iterator;
import java.util.Vector;

public final class TableSelectableItems {
    /**
     * Result order follows getRows(); rows with a null or empty value name are skipped before
     * their editor is touched.
     */
    public final Vector getSelectableItems() {
        Vector items = new Vector();

        Iterator iter = this.model.getRows().iterator();
        while (iter.hasNext()) {
            ModuleParameterRow row_r = (ModuleParameterRow) iter.next();
            String uniqueId = row_r.getValueName();
            if ((uniqueId != null) && (uniqueId.length() > 0)) {
                AbstractValueEditor editor = row_r.getValueModel();
                if (editor.isModified()) {
                    items.add(row_r);
                }
            }
        }
        return items;
    }

    DataTable table = null;

    private RowTableModel model = null;

    public TableSelectableItems(DataTable table_p) {
        this.table = table_p;
        // Throws ClassCastException if the table's model is not a RowTableModel.
        this.model = (RowTableModel) table_p.getModel();
    }
}
