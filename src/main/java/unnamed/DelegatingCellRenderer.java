package unnamed;

import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.TableCellRenderer;

/**
 * Renderer that installs itself on one column and delegates by the class of each cell value: a
 * null value goes to the column's original renderer (or the default renderer of the column
 * class), any other value to the table's default renderer for the value's runtime class. The
 * renderer counterpart of DelegatingCellEditor.
 */
public class DelegatingCellRenderer implements TableCellRenderer {

	private TableCellRenderer defaultRenderer;

	public DelegatingCellRenderer(int col, JTable table) {
		defaultRenderer = table.getColumnModel().getColumn(col).getCellRenderer();
		if (defaultRenderer == null) {
			defaultRenderer = table.getDefaultRenderer(table.getColumnClass(col));
		}
		table.getColumnModel().getColumn(col).setCellRenderer(this);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		TableCellRenderer renderer = value == null ? defaultRenderer : table.getDefaultRenderer(value.getClass());
		return renderer.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
	}
}
