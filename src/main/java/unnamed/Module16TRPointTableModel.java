package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TR_View;

import javax.swing.table.DefaultTableModel;

public final class Module16TRPointTableModel extends DefaultTableModel {
    private boolean[] editableColumns = {false, true};

    public Module16TRPointTableModel(AdcModule_P3_16TR_View owner, Object[][] rows, Object[] columns) {
        super(rows, columns);
    }

    /**
     * Prevent editing of the first column of data; the second column is always editable.
     *
     * @param rowIndex a row
     * @param colIndex a column
     * @return true if the cell is editable
     */
    public final boolean isCellEditable(int rowIndex, int colIndex) {
        return editableColumns[colIndex];
    }
}
