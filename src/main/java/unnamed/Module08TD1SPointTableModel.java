package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD1S_View;

import javax.swing.table.DefaultTableModel;

/**
  * Table model in which only the second column is editable.
  *
  */
public final class Module08TD1SPointTableModel extends DefaultTableModel {
    private boolean[] editableColumns = { false, true };

    /**
     *  Create the model with the specified data and column names.
     */
    public Module08TD1SPointTableModel(AdcModule_P3_08TD1S_View view, Object[][] data, Object[] columnNames) {
        // The view argument is not used.
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int col) {
        // Only column 1 is editable. A column index of 2 or more throws
        // ArrayIndexOutOfBoundsException.
        return editableColumns[col];
    }
}
