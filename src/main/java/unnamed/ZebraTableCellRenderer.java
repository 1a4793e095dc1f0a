package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Cell renderer that paints unselected rows in two alternating background colors: even rows in
 * the first, odd rows in the second.
 */
public class ZebraTableCellRenderer extends DefaultTableCellRenderer {
	private Color evenColor;
	private Color oddColor;

	public ZebraTableCellRenderer(Color evenColor, Color oddColor) {
		this.evenColor = evenColor;
		this.oddColor = oddColor;
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
			boolean hasFocus, int row, int column) {
		super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		if (!isSelected) {
			setBackground(row % 2 == 0 ? evenColor : oddColor);
		}
		return this;
	}
}
