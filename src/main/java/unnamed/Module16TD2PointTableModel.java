package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD2_View;

import javax.swing.table.DefaultTableModel;

public final class Module16TD2PointTableModel extends DefaultTableModel {
    private boolean[] columnFlags;

    /**
     * Creates a table model where only the second column is editable.
     *
     * @param parent owning view (not used)
     * @param rowData row data
     * @param columnNames column titles
     */
    public Module16TD2PointTableModel(AdcModule_P3_16TD2_View parent,
                               Object[][] rowData,
                               Object[] columnNames) {
        super(rowData, columnNames);

        // Only column 1 is editable. The array covers two columns, so the model must have exactly
        // two.
        columnFlags = new boolean[]{ false, true };
    }

    /**
     * Delegates the editability query to the flag array.
     *
     * @param row row index
     * @param column column index
     * @return true if the column is editable
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        // The row is ignored; editability depends on the column alone.
        return columnFlags[column];
    }
}
