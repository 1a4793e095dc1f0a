/*
 * Swing table model with three columns: the first two report String and cannot be edited, and the
 * third reports Object and can be edited. The rows and column names passed in are handed straight
 * to DefaultTableModel.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_GSW_Editor;

import javax.swing.table.DefaultTableModel;

public final class InstGswTableModel3 extends DefaultTableModel {

    private Class[] columnClasses = new Class[] {String.class, String.class, Object.class};

    private boolean[] cellEditable = new boolean[] {false, false, true};

    public InstGswTableModel3(AdcInst_GSW_Editor editor_p, Object[][] rowData_p, Object[] columnNames_p) {
        super(rowData_p, columnNames_p);
    }

    @Override
    public final Class getColumnClass(int col_p) {
        // col_p must be 0, 1 or 2; any other index throws ArrayIndexOutOfBoundsException.
        return columnClasses[col_p];
    }

    @Override
    public final boolean isCellEditable(int row_p, int col_p) {
        // Only the column decides; every row of column 2 can be edited, and no row of columns 0
        // and 1 can.
        return cellEditable[col_p];
    }
}
