/*
 * Wraps another table cell renderer and puts the owner's select-all toggle icon on the cells of
 * one chosen column, with the text centered above the icon.
 */
package unnamed;

import java.awt.Component;

import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

final class IconCellRenderer implements TableCellRenderer {
	IconCellRenderer( final BooleanColumnTable owner, final TableCellRenderer renderer, final int iconColumn ) {
		this.owner = owner;
		this.delegate = renderer;

		this.iconColumn = iconColumn;
		// The icon is read once here, so later changes to the toggle's icon never reach the cells.
		this.icon = this.owner.selectAllToggle.getIcon();
	}

	@Override
	public final Component getTableCellRendererComponent( final JTable table, final Object value, final boolean isSelected, final boolean hasFocus,
			final int row, final int column ) {
		// Assumes the delegate returns a JLabel, as DefaultTableCellRenderer does; any other
		// component fails the cast.
		final JLabel label = (JLabel) this.delegate.getTableCellRendererComponent( table, value, isSelected, hasFocus, row, column );
		if( column == this.iconColumn ) {
			label.setIcon( this.icon );
			label.setVerticalTextPosition( SwingConstants.TOP );
			label.setHorizontalTextPosition( SwingConstants.CENTER );
		} else {
			// The delegate may hand back the same label for every cell, so the icon must be
			// cleared on other columns or it would carry over.
			label.setIcon( null );
		}
		return label;
	}

	private BooleanColumnTable owner;
	private TableCellRenderer delegate;
	private int iconColumn;
	private Icon icon;
}
