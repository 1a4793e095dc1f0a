/*
 * A two-column DefaultTableModel built from the given rows and titles: column 0 reports String and
 * is read-only, and column 1 reports Object and is editable. The view argument is accepted but
 * never stored.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TAS_View;

import javax.swing.table.DefaultTableModel;

public final class Tas08TableModel
    extends DefaultTableModel
{
    /**
     * Both arrays are indexed directly by column, so they hold entries only for columns 0 and 1.
     */
    private Class[] columnClasses = new Class[] {
        String.class, Object.class
    };
    
    private boolean[] editable = new boolean[] {
        false, true
    };
    
    public Tas08TableModel(final AdcModule_P3_08TAS_View win, final Object[][] data, final Object[] titles)
    {
        super(data, titles);
    }
    
    public final Class getColumnClass(final int col)
    {
        return columnClasses[col];
    }
    
    public final boolean isCellEditable(final int row, final int col)
    {
        return editable[col];
    }
    

}
