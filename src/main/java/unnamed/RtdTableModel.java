/*
 * Two-column table model over the given data: in every row, column 0 reports the String class and
 * is read-only, while column 1 reports Object and is editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08RTD_View;

import javax.swing.table.DefaultTableModel;

public final class RtdTableModel extends DefaultTableModel {

    private Class[] columnClasses = new Class[]{String.class, Object.class};
    private boolean[] columnEditable = new boolean[]{false, true};

    public RtdTableModel(AdcModule_P3_08RTD_View axv, final Object[][] data, final Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final Class getColumnClass(int columnIndex) {
        // Column indexes above 1 throw ArrayIndexOutOfBoundsException, because both lookup arrays
        // have two entries.
        return columnClasses[columnIndex];
    } // end getColumnClass

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex) {
        return columnEditable[columnIndex];
    } // end isCellEditable

}
