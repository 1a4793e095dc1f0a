/*
 * A DefaultTableModel built from the given rows and titles in which column 0 is read-only and
 * columns 1 to 3 are editable. The view argument is not kept.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08AD_View;

import javax.swing.table.DefaultTableModel;

public final class Ad08TableModel
    extends DefaultTableModel
{
    /**
     * Holds one flag per column, so the model has flags for exactly four columns.
     */
    private boolean[] editable = new boolean[] {
        false, true, true, true
    };
    
    public Ad08TableModel(final AdcModule_P3_08AD_View win, final Object[][] data, final Object[] titles)
    {
        super(data, titles);
    }
    
    public final boolean isCellEditable(final int row, final int col)
    {
        return editable[col];
    }
}
