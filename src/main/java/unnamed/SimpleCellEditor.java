/*
 * Table cell editor that shows the raw cell value in a ValueControl and returns that control's
 * value. An action event from the control stops editing, and the control is refreshed first.
 */
package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractCellEditor;
import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

final class SimpleCellEditor extends AbstractCellEditor implements
		ActionListener, TableCellEditor {
	private ValueControl valueField = null;

	protected SimpleCellEditor(final EditableTable table,
			final ValueControl valueField) {
		this.valueField = valueField;
		this.valueField.addActionListener(this);
	}

	public final Object getCellEditorValue() {
		return this.valueField.getValue();
	}

	public final Component getTableCellEditorComponent(final JTable table,
			final Object value, final boolean isSelected, final int row,
			final int column) {
		// The cell value is passed on as it is, with no unwrapping of operands.
		this.valueField.setDefaultValue(value);
		return (Component) this.valueField;
	}

	/**
	 * Refresh comes first so that the listeners notified by super read the updated value.
	 */
	public final boolean stopCellEditing() {
		this.valueField.refresh();

		return super.stopCellEditing();
	}

	public final void actionPerformed(final ActionEvent actionEvent) {
		this.stopCellEditing();
	}
}
