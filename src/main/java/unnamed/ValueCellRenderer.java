package unnamed;

import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.UIResource;
import javax.swing.table.TableCellRenderer;

/**
 * ValueCellRenderer is responsible for rendering the cells of the data table, marking the value cell of active rows with an icon
 */
final class ValueCellRenderer extends CheckBoxRenderer implements UIResource, TableCellRenderer {
    /** icon shown on the value cell of active rows */
    private LockIcon icon = new LockIcon(this);

    /** owner of the data set this belongs to */
    private DataViewTable owner;

    /**
     * Constructor for the ValueCellRender object
     *
     * @param   host  table displaying our data
     */
    public ValueCellRenderer(DataViewTable host) {
        owner = host;
    }

    /**
     * Construct the rendering section
     *
     * @param   table      master table for the cell
     * @param   value      value of the cell
     * @param   isSelected whether the cell is selected
     * @param   hasFocus   whether the cell has the focus
     * @param   row        row location
     * @param   col        column location
     * @return             The tableCellRendererComponent value
     */
    @Override
    public Component getTableCellRendererComponent(JTable table,
                                                   Object value,
                                                   boolean isSelected,
                                                   boolean hasFocus,
                                                   int row,
                                                   int col) {
        // String values get a new centred JLabel on each call. The icon and border handling below
        // never applies to them.
        if (value instanceof String) {
            JLabel obj = new JLabel((String) value);
            obj.setOpaque(true);
            obj.setHorizontalAlignment(SwingConstants.CENTER);
            applyRowColors(obj, table, isSelected, row, col);

            return obj;
        } else {
            // This one component is reused for every non-String cell. So every call must set the
            // icon and border, either to a value or back to null/EMPTY_BORDER, or the previous
            // cell's settings would show.
            applyRowColors(this, table, isSelected, row, col);

            // Get text from data cell
            setValue(value);

            // If this is a ValueCell that is enabled
            if (ViewColumn.Value.toString().equals(owner.getColumnName(col))
                    && DataViewTable.isRowActive(owner, row)) {
                // Only the Value column, found by matching its header text, of an active row gets
                // the icon.
                setIcon(icon);
            } else {
                setIcon(null);
            }

            // Setup Cell Border
            if (hasFocus) {
                setBorder(UIManager.getBorder("Table.focusCellHighlightBorder"));
            } else {
                // Resets any focus border left over from a previously rendered cell.
                setBorder(EMPTY_BORDER);
            }

            return this;
        }
    }
}
