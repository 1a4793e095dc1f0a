/*
 * Table renderer that grays the text of read-only cells in column 3 and gives read-only,
 * unselected cells the tag model's background.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

final class GrayedTableCellRenderer extends DefaultTableCellRenderer {

    private TagTable tagTable;


    GrayedTableCellRenderer(TagTable tagTable, TableContext tableContext) {
        this.tagTable = tagTable;
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        boolean readOnly = !table.isCellEditable(row, column);

        // DefaultTableCellRenderer keeps colors set on it as its unselected colors, so clearing
        // them first stops the previous cell's gray text or background leaking into this one.
        setForeground(null);
        setBackground(null);

        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

        if (column == 3 && readOnly) {
            setForeground(Color.gray);
        }

        if (readOnly && !isSelected) {
            setBackground(this.tagTable.tagModel.getBackground());
        }

        return this;
    }
}
