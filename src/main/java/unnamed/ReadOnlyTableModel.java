package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * Table model with 7 rows and two columns whose cells
 * cannot be edited.
 *
 */
final class ReadOnlyTableModel extends DefaultTableModel {
	
	/**
	 * Instance creator; the arguments are ignored.
	 */
	public ReadOnlyTableModel(ModuleInfoDialog owner, int rows, int columns) {
	      super(7, 2);
	  }
	
	/**
	 * Determination if a cell can be modified. There is no way
	 * to make this table editable.
	 * @param row the row.
	 * @param column the column.
	 * @return <code>false</code>
	 */
	@Override
	public final boolean isCellEditable(int row, int column) {
        // This only stops edits through a JTable; setValueAt on the model still changes cells.
        return false;
    }
}
