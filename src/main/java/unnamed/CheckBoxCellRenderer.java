/*
 * Renders Boolean table cells as one centered check box that is reconfigured and returned for
 * every cell, taking its colors from the table and, when asked, custom icons from HsoTestPanel.
 */
package unnamed;

import java.awt.Component;

import javax.swing.JCheckBox;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.EmptyBorder;
import javax.swing.plaf.UIResource;
import javax.swing.table.TableCellRenderer;


 final class CheckBoxCellRenderer
	extends JCheckBox
	implements UIResource, TableCellRenderer
{
	private final Border emptyBorder = new EmptyBorder(1, 1, 1, 1);

	public CheckBoxCellRenderer(HsoTestPanel accessToControllerSymbols,boolean hasCheckCube)
	{
		super();
		setHorizontalAlignment(SwingConstants.CENTER);

		setBorderPainted(true);
		setBorder(emptyBorder);

		// With hasCheckCube set, clearIcon is drawn for the unchecked state and resetIcon for the
		// checked one.
		if(hasCheckCube)
		{
			setIcon(HsoTestPanel.clearIcon);
			setSelectedIcon(HsoTestPanel.resetIcon);
		}
 	}

	@Override
	public final Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column)
	{
		if (isSelected)
		{
			setForeground(table.getSelectionForeground());
			super.setBackground(table.getSelectionBackground());
		}
		else
		{
			setForeground(table.getForeground());
			setBackground(table.getBackground());
		}

		// Null counts as unchecked; any other value must be a Boolean or the cast throws.
		setSelected((value != null && ((Boolean) value).booleanValue()));

		return this;
	}
}
