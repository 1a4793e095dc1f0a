/*
 * Table model with three columns, the first two read-only Strings and the third an editable
 * Object; any column index past 2 throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GSW_Editor;

import javax.swing.table.DefaultTableModel;

public final class GswReadOnlyTableModel extends DefaultTableModel {
	public GswReadOnlyTableModel(AdcInst_GSW_Editor editor,
			Object[][] data, Object[] columnNames) {
		super(data, columnNames);
	}

	private Class[] columnClasses = { String.class, String.class, Object.class };
	private boolean[] editableColumns = { false, false, true };

	public final Class getColumnClass(int column) {
		return this.columnClasses[column];
	}

	public final boolean isCellEditable(int row, int column) {
		return this.editableColumns[column];
	}
}
