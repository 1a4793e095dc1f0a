/*
 * Two-column table model whose first column holds read-only Strings and whose second column holds
 * editable values of any type.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD1_View;

import javax.swing.table.DefaultTableModel;

/**
 * Table model with fixed column classes; only the second column is editable.
 */
public final class ColumnTypeTableModel extends DefaultTableModel
{
    private Class[] columnClasses = new Class[]
    { String.class, Object.class };

    private boolean[] columnEditable = new boolean[]
    { false, true };

    public ColumnTypeTableModel(AdcModule_P3_16TD1_View view, Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }

    @Override
    public final Class getColumnClass(int columnIndex)
    {
        // Any column index other than 0 or 1 throws ArrayIndexOutOfBoundsException, both here and
        // in isCellEditable.
        return columnClasses[columnIndex];
    }

    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        return columnEditable[columnIndex];
    }
}
