package unnamed;

import com.renlalio.common.model.tag.AdcBoolean;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.JTable;
import javax.swing.event.CellEditorListener;
import javax.swing.table.TableCellEditor;

/**
 * A CellEditor which delegates to a default editor based on the class of the
 * cell value. If the value is null the original editor of the column (or the
 * default editor of the column class) is used.
 * This class installs itself as the editor of the column.
 */
public class DelegatingCellEditor implements TableCellEditor {

	private TableCellEditor defaultEditor;
	private TableCellEditor activeEditor;
	/**
	 * With the default of 1, any click count passes.
	 */
	private int minClickCount = 1;
	private int clickCount = 0;

	/**
	 * constructor.
	 * @param col column
	 * @param table JTable
	 */
	public DelegatingCellEditor(int col,  JTable table) {
		// The original editor must be read before this object replaces it on the column.
		defaultEditor = table.getColumnModel().getColumn(col).getCellEditor();
		if (defaultEditor == null) {
			defaultEditor = table.getDefaultEditor(table.getColumnClass(col));
		}
		table.getColumnModel().getColumn(col).setCellEditor(this);
	}

	/**
	 * - Set the minimum number of clicks to force the delegate editors.
	 * @param clickCount number of click
	 */
	public final void setMinClickCount(int clickCount) {
		minClickCount = clickCount;
	}

	/**
	 * - Look for a delegate editor based on the class in the cell.
	 * If the value is null, use the original default editor.
	 * Boolean values are edited regardless of the click count.
	 * @param table JTable
	 * @param value Object
	 * @param row the row
	 * @param col column
	 * @param isSelected selected
	 * @return the editor component, or null if there were too few clicks
	 */
	public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int col) {
		Component component = null;
		// Too few mouse clicks give no editor. A count of 0 (a start that is not a mouse event)
		// and AdcBoolean values always edit.
		if (clickCount != 0 && !(value instanceof AdcBoolean) && clickCount < minClickCount) {
			return null;
		}
		if (value == null) {
			activeEditor = defaultEditor;
		} else {
			// The delegate follows the runtime class of each value; JTable searches superclasses
			// for a default editor.
			activeEditor = table.getDefaultEditor(value.getClass());
		}
		component = activeEditor.getTableCellEditorComponent(table, value, isSelected, row, col);
		return component;
	}

	/**
	 * - Delegate to the active editor.
	 * @param cel the CellEditorListener
	 */
	public void addCellEditorListener(CellEditorListener cel) {
		// Every delegating method needs getTableCellEditorComponent to have run first; the assert
		// checks this only when assertions are enabled.
		assert activeEditor != null;
		activeEditor.addCellEditorListener(cel);
	}

	/**
	 * - Delegate to the active editor.
	 */
	public void cancelCellEditing() {
		assert activeEditor != null;
		activeEditor.cancelCellEditing();
	}

	/**
	 * - Delegate to the active editor.
	 * @return the active editor value
	 */
	public Object getCellEditorValue() {
		assert activeEditor != null;
		return activeEditor.getCellEditorValue();
	}

	/**
	 * Records the click count of a mouse event; always editable.
	 * @param anEvent EventObject
	 * @return if edit
	 */
	public boolean isCellEditable(EventObject anEvent) {
		if (anEvent instanceof MouseEvent) {
			// The count is kept for the next getTableCellEditorComponent call, which decides
			// whether editing starts.
			clickCount = ((MouseEvent) anEvent).getClickCount();
		} else {
			clickCount = 0;
		}
		return true;
	}

	/**
	 * - Delegate to the active editor.
	 * @param cel the CellEditorListener
	 */
	public void removeCellEditorListener(CellEditorListener cel) {
		assert activeEditor != null;
		activeEditor.removeCellEditorListener(cel);
	}

	/**
	 * - Delegate to the active editor.
	 * @param anEvent EventObject
	 * @return the select cell
	 */
	public boolean shouldSelectCell(EventObject anEvent) {
		assert activeEditor != null;
		return activeEditor.shouldSelectCell(anEvent);
	}

	/**
	 * - Delegate to the active editor.
	 * @return the selected cell
	 */
	public boolean stopCellEditing() {
		assert activeEditor != null;
		return (activeEditor.stopCellEditing());
	}

}
