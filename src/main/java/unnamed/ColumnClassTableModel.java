package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TR_View;

import javax.swing.table.DefaultTableModel;

public final class ColumnClassTableModel extends DefaultTableModel {
    private Class[] columnClasses = new Class[]{String.class, Object.class};
    private boolean[] editableColumns = {false, true};

    public ColumnClassTableModel(AdcModule_P3_16TR_View owner, Object[][] rows, Object[] columns) {
        super(rows, columns);
    }

    public final Class getColumnClass(int column) {
        return columnClasses[column];
    }

    /**
     * Prevent editing of the first column of data; the second column is always editable.
     */
    public final boolean isCellEditable(int row, int col) {
        return editableColumns[col];
    }
}
