package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16DA_2_View;

import javax.swing.table.DefaultTableModel;

public final class DaOutputTableModel extends DefaultTableModel {
    /**
     * One flag per column, so the table must have no more than three columns. The first column is
     * read-only.
     */
    private boolean[] editableColumns = { false, true, true};

    /**
     * Create a table model for the table of output values.
     * 
     */
    public DaOutputTableModel(AdcModule_P3_16DA_2_View p, Object[][] data, Object[] names) {
        super(data, names);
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
