package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_2_View;

import javax.swing.table.DefaultTableModel;

/**
 * The table model that supports an array of columns that have predefined
 * types.  This class can be used to create a table with non-<code>String</code>
 * column classes.
 */
public final class ColumnTypedTableModel extends DefaultTableModel {
    /**
     * Two columns: labels as String, values as Object so the table picks renderers by value type.
     */
    private Class[] columnClasses = { String.class, Object.class};
    private boolean[] editableColumns = { false, true};

    /**
     * Create a table model for the table of output values.
     * 
     */
    public ColumnTypedTableModel(AdcModule_P3_16DA_2_View p, Object[][] data, Object[] names) {
        super(data, names);
    }

    /**
     * Indicates the appropriate class for each column.
     * Can be used by UI form builders and table components to configure
     * components according to column type.
     *
     * @param column the column to get the class of.
     */
    public final Class getColumnClass(int column) {
        // The column index must be 0 or 1.
        return columnClasses[column];
    }

    /**
     * Indicates whether a cell is editable. 
     * <code>DefaultTableModel.isCellEditable</code> always returns true.
     * 
     * @param rowIndex the index of the row.
     * @param columnIndex the index of the column.
     */
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return editableColumns[columnIndex];
    }
}
