/*
 * A table model that holds the given rows and columns but reports every cell as read-only.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_DWX_Editor;

import javax.swing.table.DefaultTableModel;

public final class EditableColumnsTableModel extends DefaultTableModel {

    private boolean[] editable = new boolean[] { false, false };

    public EditableColumnsTableModel(AdcInst_DWX_Editor editor, Object[][] rows, Object[] cols) {
        super(rows, cols);
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int colIndex) {
        // The flag array has only two entries, so a column index above 1 throws
        // ArrayIndexOutOfBoundsException.
        return editable[colIndex];
    }

}
