package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_View;

import javax.swing.table.DefaultTableModel;

/**
 * Two-column table model whose first column is read-only.
 * */
public final class Module08TRSPointTableModel extends DefaultTableModel {
	
	/**
	 * Columns 0 is uneditable, 1 is editable.
	 * */
	private boolean editable[] = new boolean[] {
		false, true
	};
	
	/**
	 * The view is not used; the rows and column names are passed on.
	 * */
	public Module08TRSPointTableModel(AdcModule_P3_08TRS_View view, Object docInfo[][], Object columnNames[]) {
		super(docInfo, columnNames);
	}

	/**
	 * @return True if the column is editable (only column 1 is).
	 * */
	public boolean isCellEditable(int i, int j) {
		// The row index is ignored. A column other than 0 or 1 throws
		// ArrayIndexOutOfBoundsException.
		return editable[j];
	}
}
