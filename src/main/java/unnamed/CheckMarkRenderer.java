/*
 * Table cell renderer that centers each value and colors a check mark dark green, a cross mark
 * red, and any other text black.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.DefaultTableCellRenderer;

final class CheckMarkRenderer
	extends DefaultTableCellRenderer
{
	CheckMarkRenderer(UpgradeDialog owner)
	{
	}
	
	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		Component component = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);

		((JLabel)component).setHorizontalAlignment(SwingConstants.CENTER);

		// The color is set on every call because the renderer component is reused across cells;
		// without the black branch, one cell's color would carry over to the next.
		if(value.equals("\u2713"))
			setForeground(Color.GREEN.darker());
		else if(value.equals("\u2717"))
			setForeground(Color.RED);
		else
			setForeground(Color.BLACK);
		return component;
	}
}
