/*
 * Table model for a module's point table in which only the second column is editable; the view
 * passed to the constructor is not kept.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16NA_View;

import javax.swing.table.DefaultTableModel;

public final class Module16NAPointTableModel
extends DefaultTableModel {
    private boolean[] editable;

    public Module16NAPointTableModel(AdcModule_P3_16NA_View adcModule_P3_16NA_View, Object[][] rows, Object[] columnNames) {
        super(rows, columnNames);
        // Column 0 is read-only and column 1 editable; a column index of 2 or more makes
        // isCellEditable throw ArrayIndexOutOfBoundsException.
        this.editable = new boolean[]{false, true};
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return this.editable[column];
    }
}
