/*
 * Table model for the DWX instruction editor whose two columns are both read-only, so users can
 * view the rows but never edit them in place.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_DWX_Editor;

import javax.swing.table.DefaultTableModel;

public final class DwxEditableTableModel extends DefaultTableModel {

    private boolean editableColumns[] = {false, false};

    public DwxEditableTableModel(AdcInst_DWX_Editor editor,
                                 Object[][] tableData, Object[] colNames) {
        super(tableData, colNames);
    }

    /**
     * Any column index of 2 or more throws ArrayIndexOutOfBoundsException.
     */
    public final boolean isCellEditable(int row, int column) {
        return (editableColumns[column]);
    }
}
