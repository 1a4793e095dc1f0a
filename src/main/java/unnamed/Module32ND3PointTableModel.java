package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_32ND3_View;

import javax.swing.table.DefaultTableModel;

/**
 * Defines the set of cells that the table allowed to edit. Only cells in column
 * 1 are editable.
 *
 */
@SuppressWarnings("serial")
public final class Module32ND3PointTableModel extends DefaultTableModel {

    private boolean[] editable;

    public Module32ND3PointTableModel(AdcModule_P3_32ND3_View view, Object data[][], Object columnNames[]) {
        super(data, columnNames);
        editable = (new boolean[]{false, true});
    }

    /**
     * Returns a value indicating whether or not the requested cell location is
     * editable.
     *
     * @param row The row of the evaluated cell.
     * @param column The column of the evaluated cell.
     * @return True if cell is editable. False otherwise.
     */
    @Override
    public final boolean isCellEditable(int row, int column) {
        // Only columns 0 and 1 are defined: column 1 is editable and column 0 is not. Any higher
        // column index throws ArrayIndexOutOfBoundsException.
        return editable[column];
    }
}
