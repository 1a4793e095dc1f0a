package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08ND3S_View;

import javax.swing.table.DefaultTableModel;

/**
 * Table model in which only the second column is editable.
 */
public final class Module08ND3SPointTableModel extends DefaultTableModel {
    /**
     * Table columns that are editable are marked with "true" and
     * others are marked with "false"
     */
    private boolean[] editableColumns = {false, true};

    /**
     * Construct a table model with the given rows and column names.
     */
    public Module08ND3SPointTableModel(AdcModule_P3_08ND3S_View view, Object[][] rows, Object[] columnNames) {
        super(rows, columnNames);
    }

    /**
     * Return true if a table cell is editable
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        // Only columns 0 and 1 are covered, so any column index of 2 or more throws
        // ArrayIndexOutOfBoundsException; the model must keep exactly two columns.
        return editableColumns[column];
    }
}
