/*
 * Renders a cell by translating its value through two parallel lists. The value's position in keys
 * picks the entry at the same position in values, and values not found in keys fall back to the
 * first entry. Both lists are copied into Vectors when the renderer is built.
 */
package unnamed;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class MappedCellRenderer extends DefaultTableCellRenderer {

    private Vector keys;
    private Vector values;

    protected MappedCellRenderer(EditableTable owner, List values, List keys) {
        this.values = new Vector(values);
        this.keys = new Vector(keys);
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean selected, boolean focus, int row, int column) {
        Object cellValue;
        int i;
        // For example, with keys [0, 1, 2] and values [Off, On, Auto], a cell value of 1 shows On
        // and 7 shows Off. values needs at least one entry for that fallback.
        if ((i = this.keys.indexOf(value)) >= 0) {
            cellValue = this.values.get(i);
        } else {
            cellValue = this.values.get(0);
        }
        return super.getTableCellRendererComponent(table, cellValue, selected, focus, row, column);
    }
}
