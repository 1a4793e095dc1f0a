package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellRenderer;

/**
 * Custom cell renderer for displaying table cells as text. To paint a cell
 * in the table, this class simply fills a text field, colours it according
 * to the column, centres the text and returns it for the painting engine to
 * place in the correct location.
 */

final class TextCellRenderer implements TableCellRenderer {
	private JTextField textField;
	private Window parentWindow;
	private EditableTable table;

	TextCellRenderer(final ConfigDialogBase tableholder,
			final EditableTable table) {
		// store the table, create the text field used for painting
		this.table = table;
		this.textField = new JTextField();
		// The root is read once, at construction, so the table must already sit inside a Window.
		// Otherwise the cast fails, or column 0 cannot be painted.
		this.parentWindow = (Window) SwingUtilities.getRoot(this.table);
	}  
	 
	/**
	 * One text field is reused for every cell, so each call must set every property it depends on.
	 * A null cell value throws on toString.
	 */
	@Override
	public Component getTableCellRendererComponent(final JTable table,
			final Object value, final boolean isSelected,
			final boolean hasFocus, final int row, final int col) {
		// colour the field according to the column
		this.textField.setBackground((col == 0) ? this.parentWindow
				.getBackground() : (col==1) ? Color.MAGENTA : Color.GREEN);
		// set the text, return the field for drawing
		this.textField.setText(value.toString());
		this.textField.setHorizontalAlignment(JTextField.CENTER);
		return this.textField;
	}
}
