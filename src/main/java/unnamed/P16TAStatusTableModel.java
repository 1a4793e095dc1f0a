/*
 * Two-column table model built from given rows and column names. The first column reports String
 * and cannot be edited; the second reports Object and is editable. The view argument is unused.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TA_View;

import javax.swing.table.DefaultTableModel;

public final class P16TAStatusTableModel extends DefaultTableModel {
	private Class[] columnClasses = new Class[]
	{String.class, Object.class};
	private boolean[] editableColumns = new boolean[]
	{false, true};

	public P16TAStatusTableModel(AdcModule_P3_16TA_View view, Object[][] data, Object[] columns) {
		super(data, columns);
	}

	@Override
	public final Class getColumnClass(int columnIndex) {
		// Renderers and editors are chosen by these classes, so the second column gets the generic
		// Object handling.
		return columnClasses[columnIndex];

	}

	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		return editableColumns[columnIndex];
	
}
}
