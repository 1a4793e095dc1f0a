/*
 * Adapts a ValueControl into a table cell editor whose editability follows the owning editor's
 * check box. Any action event from the control ends editing, so committing in the control commits
 * the cell.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BVMOVE_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public final class BvMoveCellEditor extends AbstractCellEditor implements ActionListener, TableCellEditor {
	private ValueControl editorComponent;
	private AdcInst_BVMOVE_Editor editor;

	public BvMoveCellEditor(AdcInst_BVMOVE_Editor editor, ValueControl editorComponent) {
		this.editor = editor;
		this.editorComponent = editorComponent;
		this.editorComponent.addActionListener(this);
	}

	/**
	 * The event is ignored: editing is allowed only while editCheckBox of the editor given to the
	 * constructor is selected.
	 */
	public final boolean isCellEditable(EventObject event) {
		AdcInst_BVMOVE_Editor owner;
		return (owner = this.editor).editCheckBox.isSelected();
	}

	public final Object getCellEditorValue() {
		return this.editorComponent.getValue();
	}

	public final Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
		// An operand is shown by its tag name data rather than the operand object. Any other
		// value, null included, is passed through unchanged.
		if (value != null && value instanceof AdcDataOperand) {
			value = ((AdcDataOperand)value).getTagNameData();
		}

		this.editorComponent.setDefaultValue(value);
		return (Component)this.editorComponent;
	}

	public final boolean stopCellEditing() {
		// The control is refreshed before super notifies listeners, which then read the value
		// through getCellEditorValue.
		this.editorComponent.refresh();
		return super.stopCellEditing();
	}

	public final void actionPerformed(ActionEvent event) {
		this.stopCellEditing();
	}
}
