/*
 * Edits a table cell in a JTextArea wrapped in a blue-bordered scroll pane. Value loading, value
 * reading and the start-editing decision go to a TextAreaField handler, and stop and cancel fire
 * their events through the handler's editor field. The same scroll pane is returned for every cell
 * edited.
 */
package unnamed;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.table.TableCellEditor;

public final class TextAreaCellEditor extends AbstractCellEditor
	implements TableCellEditor {

	private JComponent editorComponent;
	private CellEditorAdapter handler;
	protected int rowHeight = 1;
	
	
	public TextAreaCellEditor(JTextArea textArea, boolean immediate) {
		super();
		editorComponent = 
			new JScrollPane(textArea, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
				JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// The table focuses its editor (Tab to the next cell); the text area is what takes the keys.
		editorComponent.addFocusListener(new FocusAdapter() {
			public void focusGained(FocusEvent e) { textArea.requestFocusInWindow(); }
		});
		// handler.editor is what stopCellEditing and cancelCellEditing fire through.
		handler = new TextAreaField(this, textArea);
		editorComponent.setBorder(BorderFactory.createLineBorder(Color.
				blue));
	}
	
	public final void setRowHeight(int h) {
		rowHeight = h;
	}
	
	@Override
	public final Object getCellEditorValue() {
		return handler.getValue();
	}	
	@Override
	public final boolean isCellEditable(EventObject event) {
		return handler.shouldStartEditing(event);
	}


	@Override
	public final boolean shouldSelectCell(EventObject event) {
		// Returning true lets the click that starts editing also select the cell.
		return true;
	}
	
	@Override
	public final boolean stopCellEditing() {
        // Always returns true without checking the text, so the table accepts whatever
        // getCellEditorValue yields.
        handler.editor.fireEditingStopped();		
		return true;
	}
	@Override
	public final void cancelCellEditing() {
		handler.editor.fireEditingCanceled();
	}	

	@Override
	public final Component getTableCellEditorComponent(JTable table, Object value,
		    boolean isSelected, int row, int column) {
		// The value is loaded before the shared component is returned, so the text area shows the
		// cell now being edited.
		handler.setValue(value);
		return editorComponent;
		}	
	
}
