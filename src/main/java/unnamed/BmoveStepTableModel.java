package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_BMOVE_Editor;

import javax.swing.table.DefaultTableModel;

/**
 * This Model's only purpose is to override the isCellEditable method, which determines
 * whether or not a cell in the table is editable.
 *  
 */
public final class BmoveStepTableModel extends DefaultTableModel {

	/**
	 * One flag per column: column 0 is read-only and columns 1 to 4 are editable. A column index
	 * of 5 or more throws.
	 */
	private boolean[] editableColumns = { false, true, true, true, true };

	/**
	 * Constructor
	 * @param tm The BMOVE editor (not used)
	 * @param obj The table data
	 * @param names The column names
	 */
	public BmoveStepTableModel( AdcInst_BMOVE_Editor tm, Object[][] obj, Object[] names ) {
		super(obj, names);
	}
	
	/**
	 * Determine which table cells can be edited.
	 * @param row row coordinate
	 * @param col column coordinate value
	 * @return true if the cell can be edited, false otherwise.
	 */
	@Override
	public final boolean isCellEditable( int row, int col ) {
		// The row is ignored; only the column decides whether a cell is editable.
		return this.editableColumns[ col ];
	}

}
