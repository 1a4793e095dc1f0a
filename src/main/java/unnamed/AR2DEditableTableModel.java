/*
 * Table model for the AR2D editor, built from a data array and column names; the editor argument
 * is not kept.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AR2D_Editor;

import javax.swing.table.DefaultTableModel;

public final class AR2DEditableTableModel extends DefaultTableModel
{
    /**
     * Looked up by column in isCellEditable; its single entry marks column 0 as read-only.
     */
    private boolean[] editable = new boolean[] { false };

    public AR2DEditableTableModel(final AdcInst_AR2D_Editor adciarray2d, final Object[][] data, final Object[] col)
    {
        super(data, col);
    }

    @Override
    public final boolean isCellEditable(final int row, final int column)
    {
        return this.editable[column];
    }
}
