/*
 * Table model whose editability is fixed per column: for every row, the first column is read-only
 * and the second is editable.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16SIM_View;

import javax.swing.table.DefaultTableModel;

public final class Module16SIMPointTableModel extends DefaultTableModel 
{
    private boolean boolColumns[];
    
    public Module16SIMPointTableModel(AdcModule_P3_16SIM_View view, Object data[][], Object columnNames[])
    {
        super(data, columnNames);
        this.boolColumns = new boolean[] {
            false, true
        };
    }
    
    @Override
    public final boolean isCellEditable(int row, int column)
    {
        // Indexes the per-column flags directly, so a column index above 1 throws
        // ArrayIndexOutOfBoundsException.
        return this.boolColumns[column];
    }
}
