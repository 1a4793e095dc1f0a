/*
 * A DefaultTableModel over the given rows and titles with a read-only first column and an editable
 * second column. The view argument is ignored, and edit flags exist for two columns only.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TAS_View;

import javax.swing.table.DefaultTableModel;

public final class Tas08EditableTableModel
    extends DefaultTableModel
{
    private boolean[] editable = new boolean[] {
        false, true
    };
    
    public Tas08EditableTableModel(
        final AdcModule_P3_08TAS_View win, final Object[][] data, final Object[] titles)
    {
        super(data, titles);
    }
    
    public final boolean isCellEditable(final int row, final int col)
    {
        return editable[col];
    }
}
