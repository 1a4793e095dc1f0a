/*
 * Renders Boolean table cells as a red cross-style check box, returning one shared check box
 * instance for every cell.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.table.TableCellRenderer;

final class BooleanCellRenderer implements TableCellRenderer {

    private StyledCheckBox checkBox;
    private Border noFocusBorder;


    BooleanCellRenderer(TagTable tagTable, TableContext tableContext) {
        this.checkBox = new StyledCheckBox(IconStyle.crossStyle, Color.red, 0, 0);

        this.noFocusBorder = new EmptyBorder(1, 1, 1, 1);
    }

    @Override
    public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        // Because the same check box serves every cell, colors, border and checked state are all
        // reset on each call so nothing carries over from the previous cell.
        this.checkBox.setForeground((isSelected) ? table.getSelectionForeground() : table.getForeground());
        this.checkBox.setBackground((isSelected) ? table.getSelectionBackground() : table.getBackground());
        this.checkBox.setBorder((hasFocus) ? UIManager.getBorder("Table.focusCellHighlightBorder") : this.noFocusBorder);
        // The cell value must be a non-null Boolean, or the cast or unboxing throws.
        this.checkBox.setSelected(((Boolean) value).booleanValue());
        return this.checkBox;
    }
}
