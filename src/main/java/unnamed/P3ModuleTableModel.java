/*
 * Table model for the P3 64ND3 module view in which column 0 is read-only and column 1 is
 * editable; the view argument is not kept.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64ND3_View;

import javax.swing.table.DefaultTableModel;

public final class P3ModuleTableModel extends DefaultTableModel
{
    /**
     * Looked up by column in isCellEditable; its two entries cover columns 0 and 1.
     */
    private boolean[] editable = new boolean[] { false, true };

    public P3ModuleTableModel(final AdcModule_P3_64ND3_View adcip364nd3view, final Object[][] data, final Object[] col)
    {
        super(data, col);
    }

    @Override
    public final boolean isCellEditable(final int row, final int column)
    {
        return this.editable[column];
    }
}
