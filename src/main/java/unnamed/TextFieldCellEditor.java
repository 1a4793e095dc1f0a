/*
 * DefaultCellEditor over a JTextField whose delegate is replaced by one that shows null as empty
 * text and returns blank input as "0". Text that fails the field's InputVerifier is returned
 * wrapped in a LabelHolder.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.InputVerifier;

public class TextFieldCellEditor extends DefaultCellEditor {

	public TextFieldCellEditor(JTextField textField) {
		super(textField);

		// The superclass constructor registered its own delegate; removing it first means an
		// action on the field reaches only the new delegate.
		textField.removeActionListener(this.delegate);
		this.delegate = new TextFieldEditorDelegate(this, textField);
		textField.addActionListener(this.delegate);
	}

	public Component getTableCellEditorComponent(JTable table, Object value,
			boolean isSelected, int row, int column) {
		return super.getTableCellEditorComponent(table, value,
				isSelected, row, column);
	}

	final class TextFieldEditorDelegate extends DefaultCellEditor.EditorDelegate {

		private JTextField tf;
	
		TextFieldEditorDelegate(TextFieldCellEditor cellEditor, JTextField tf) {
			// The qualified super call binds the inner delegate to the given editor instance.
			cellEditor.super();
			this.tf = tf;
		}

		public final void setValue(Object value) {
			tf.setText((value != null) ? value.toString() : "");
		}

		public final Object getCellEditorValue() {
			String value = tf.getText();
			// The substitution happens before verification, but the verifier checks the field's
			// own text, not this "0".
			if (value.length() == 0) {
				value = "0";
			}
			InputVerifier verifier = tf.getInputVerifier();
			if (verifier != null) {
				boolean ret = verifier.verify(tf);
				if (!ret) {
					// wrap values that fail verification
					return new LabelHolder(value);
				}
			}
			return value;
		}
	}
}
