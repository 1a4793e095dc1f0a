package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

public class TextFieldCellEditor extends DefaultCellEditor {

	public TextFieldCellEditor(JTextField textField) {
		super(textField);

		// The default delegate is removed first so one action does not reach two delegates.
		textField.removeActionListener(this.delegate);
		this.delegate = new TextFieldEditorDelegate(this, textField);
		textField.addActionListener(this.delegate);
	}

	/**
	 * Returns the superclass component unchanged.
	 */
	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		Component component = super.getTableCellEditorComponent(table, value,
				isSelected, row, column);

		return component;
	}
}
