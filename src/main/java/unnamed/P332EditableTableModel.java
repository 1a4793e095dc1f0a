/*
 * Table model over the given rows and column names in which only column 1 is editable; column 0 is
 * read-only and higher indexes throw.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD1P_View;

import javax.swing.table.DefaultTableModel;

public final class P332EditableTableModel extends DefaultTableModel {

    private boolean[] editable = new boolean[] {false, true};

    public P332EditableTableModel(AdcModule_P3_32TD1P_View view, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return this.editable[column];
    }
}
