/*
 * Edits table cells with the given text field; on each edit start it queues a TextFieldSelector
 * for the editor component on the event thread, so it runs after this method returns. The panel
 * argument is not kept, and cancelCellEditing only delegates.
 */
package unnamed;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Text field cell editor.
 */
final class TagEditorTextFieldCellEditor extends DefaultCellEditor{
	
	public TagEditorTextFieldCellEditor(TagTypeEditorPanel tagEditorPanel, JTextField txt_JTextField)
	{
		super(txt_JTextField);
	}

	public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected,
		int row, int column)
	{
		Component comp = super.getTableCellEditorComponent(table, value, isSelected, row, column);

		// Highlight all text.
		SwingUtilities.invokeLater(new TextFieldSelector(comp));
		return comp;
	}

	public final void cancelCellEditing()
	{
		super.cancelCellEditing();
	}
}
