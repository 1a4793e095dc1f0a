/*
 * Table model whose column class and editability come from two parallel two-entry arrays indexed
 * by column, while rows and column names go straight to DefaultTableModel.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import javax.swing.table.DefaultTableModel;

/**
 * Two-column model: a read-only String column and an editable Object column. Any column index past
 * 1 throws.
 */
public final class P3550TwoColumnTableModel extends DefaultTableModel {
	
	private Class[] columnClasses = new Class[] {
			String.class, Object.class};

	private boolean[] columnEditable = new boolean[] {                    
			false, true
	};
	
	public P3550TwoColumnTableModel(AdcModule_P3_550_View view, 
			Object[][] dataVector, Object[] columnIdentifiers) {
		super(dataVector, columnIdentifiers);
	}
	
	@Override
	public final Class getColumnClass(int columnIndex) {
		// Column 0 gives String.class and column 1 Object.class; a negative index also throws
		// ArrayIndexOutOfBoundsException.
		return columnClasses[columnIndex];
	}
	@Override
	public final boolean isCellEditable(int rowIndex, int columnIndex) {
		// The row index is ignored, so every row of a column shares one editability.
		return columnEditable[columnIndex];
	}
	
}
