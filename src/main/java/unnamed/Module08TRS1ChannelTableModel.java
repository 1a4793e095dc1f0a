/*
 * Table model over the given rows and headers that allows cell editing only in column 1.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_1_View;

import javax.swing.table.DefaultTableModel;

public final class Module08TRS1ChannelTableModel extends DefaultTableModel {
	
	// Allow editing only on the second column
	
	private boolean[] editableColumns = new boolean[] {false, true};
	
	public Module08TRS1ChannelTableModel(AdcModule_P3_08TRS_1_View view2,
			Object[][] data, Object[] columnHeaders) {
		super(data, columnHeaders);
	}
	
	public final boolean isCellEditable(int row, int column) {
		// Only two columns have flags, so a column index of 2 or more throws
		// ArrayIndexOutOfBoundsException.
		return editableColumns[column];
	}
	
}
