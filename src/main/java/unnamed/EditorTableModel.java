/*
 * Two-column table model for the editor, in which the first column is read-only and the second is
 * editable in every row.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;

import javax.swing.table.DefaultTableModel;

public final class EditorTableModel extends DefaultTableModel {
    private boolean[] cellEditable = { false, true };

    public EditorTableModel(final AdcInst_MWX_Editor outerInstance, final Object[][] data, final Object[] columnNames) {
        super(data, columnNames);
    }

    @Override
    public final boolean isCellEditable(final int row, final int col) {
        // Expects a column of 0 or 1; the row is not considered.
        return this.cellEditable[col];
    }
}
