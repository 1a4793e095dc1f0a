/*
 * Table model over the given rows and column names: column 0 is a read-only String column and
 * column 1 is an editable Object column.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32TD1P_View;

import javax.swing.table.DefaultTableModel;

public final class P332ColumnTableModel extends DefaultTableModel {

    private Class[] columnClasses = new Class[] {String.class, Object.class};
    private boolean[] editable = new boolean[] {false, true};

    public P332ColumnTableModel(AdcModule_P3_32TD1P_View view, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        // Both lookups index two-element arrays, so a third column throws
        // ArrayIndexOutOfBoundsException.
        return this.columnClasses[columnIndex];
    }

    @Override
    public final boolean isCellEditable(int row, int column) {
        return this.editable[column];
    }
}
