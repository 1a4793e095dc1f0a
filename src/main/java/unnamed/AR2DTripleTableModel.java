/*
 * Three-column table model for the AR2D editor, built from a data array and column names; the
 * editor argument is not kept.
 */
package unnamed;

import com.renlalio.apps.pac.editor.instruction.AdcInst_AR2D_Editor;

import javax.swing.table.DefaultTableModel;

public final class AR2DTripleTableModel extends DefaultTableModel
{
    /**
     * Looked up by column; all three columns are read-only.
     */
    private boolean[] editable = new boolean[] { false, false, false };

    public AR2DTripleTableModel(final AdcInst_AR2D_Editor adciarray2d, final Object[][] data, final Object[] col)
    {
        super(data, col);
    }

    @Override
    public final boolean isCellEditable(final int row, final int column)
    {
        return this.editable[column];
    }
}
