/*
 * Table cell editor for tag cells of an AdcInst_MWX_Editor; it shows and reads values through one
 * shared ValueControl. When editing starts, an AdcDataOperand cell is reduced to its tag name data
 * before it is shown. The edited value is read back from the control, and an action event from the
 * control ends editing.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.EventObject;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

public final class MwxTagCellEditor extends AbstractCellEditor
		implements ActionListener, TableCellEditor {
	private ValueControl valueField = null;
	private AdcInst_MWX_Editor instructionEditor = null;

	public MwxTagCellEditor(final AdcInst_MWX_Editor instructionEditor,
			final ValueControl valueField) {
		this.instructionEditor = instructionEditor;
		this.valueField = valueField;
		// The editor listens to its own control, so an action on the field, such as pressing
		// Enter, commits the edit through actionPerformed.
		this.valueField.addActionListener(this);
	}

	/**
	 * Editing needs the Non-Array option selected, and in single-row mode only row 0. Mouse events
	 * use the row under the pointer, other events the selected row. The event source must be an
	 * EditableTable.
	 */
	public final boolean isCellEditable(final EventObject eventObject) {
		int row;
		final EditableTable table = (EditableTable) eventObject.getSource();
		if (eventObject instanceof MouseEvent) {
			row = table.rowAtPoint(((MouseEvent) eventObject).getPoint());
		} else {
			row = table.getSelectedRow();
		}

		if ((this.instructionEditor.isSingleRowMode() && row != 0)
				|| !this.instructionEditor.nonSeqButton.isSelected()) {
			return false;
		}

		return true;
	}

	public final Object getCellEditorValue() {
		return this.valueField.getValue();
	}

	public final Component getTableCellEditorComponent(final JTable table,
			Object value, final boolean isSelected, final int row,
			final int column) {
		// Any other value, including null, goes to the control unchanged.
		if (value != null && value instanceof AdcDataOperand) {
			value = ((AdcDataOperand) value).getTagNameData();
		}
		this.valueField.setDefaultValue(value);
		return (Component) this.valueField;
	}

	public final boolean stopCellEditing() {
		// refresh runs before the base class fires editingStopped, so the value that JTable then
		// reads through getCellEditorValue comes from the refreshed control.
		this.valueField.refresh();

		return super.stopCellEditing();
	}

	public final void actionPerformed(final ActionEvent actionEvent) {
		this.stopCellEditing();
	}
}
