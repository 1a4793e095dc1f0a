/*
 * Table model whose column types and editability come from two parallel arrays indexed by column;
 * the row index never affects the answer.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_1_View;

import javax.swing.table.DefaultTableModel;

/**
 * Two-column model: column 0 is a read-only String, column 1 is editable. Any column index above 1
 * throws ArrayIndexOutOfBoundsException.
 */
public final class Module16AD1StatusTableModel extends DefaultTableModel
{

    private Class columnClasses[] = {
        String.class, Object.class
    };
    private boolean cellEditable[] = {
        false, true
    };

    /**
     * The view argument is not stored; only the rows and column names reach DefaultTableModel.
     */
    public Module16AD1StatusTableModel(AdcModule_P3_16AD_1_View view, Object data[][], Object columnNames[])
    {
        super(data, columnNames);
    }

    @Override
    public final Class getColumnClass(int i)
    {
        return columnClasses[i];
    }

    @Override
    public final boolean isCellEditable(int row, int column)
    {
        return cellEditable[column];
    }
}
