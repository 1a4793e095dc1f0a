package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_View;

import javax.swing.table.DefaultTableModel;

/**
 * Two-column model. Column 0 is a read-only String, and column 1 is an editable Object.
 */
public final class P08TRSStatusTableModel extends DefaultTableModel {
	
	/**
	 * First column is of string type, next of object type.
	 * */
	private Class[] columnClasses = new Class[] {
		String.class, Object.class
	};
	
	/**
	 * First column is not editable, the next, is.
	 * */
	private boolean[] editable = new boolean[] {
		false, true	
	};
	
	/**
	 * @param obj Row data.
	 * @param obj1 Column header objects.
	 * */
	public P08TRSStatusTableModel(AdcModule_P3_08TRS_View view, Object[][] obj, Object[] obj1) {
		super(obj, obj1);
	}
	
	/**
	 * @param i
	 * @return The class of the input column of the underlying
	 * data structure.
	 * */
	public Class getColumnClass(int i) {
		// Only columns 0 and 1 are valid. Others throw ArrayIndexOutOfBoundsException.
		return columnClasses[i];
	}

	/**
	 * @param i
	 * @param j
	 * @return True if the column is editable (only 1 is).
	 * */
	public boolean isCellEditable(int i, int j) {
		// Editability depends only on the column, never on the row.
		return editable[j];
	}
}
