package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_04ADS_View;

import javax.swing.table.DefaultTableModel;

/**
 * The key column must not be editable. The value column can be edited.
 */
public final class TypedEditableTableModel
    extends DefaultTableModel
{
    private Class[]  columnClasses = {String.class, Object.class};
    private boolean  editable[] = new boolean[] {false, true};

    /**
     * Call the default constructor.
     */
    public TypedEditableTableModel(AdcModule_P3_04ADS_View table, Object[][] data, Object[] names)
    {
        super(data, names);
    }

    /**
     * Return the data type for a table column.
     */
    @Override
    public final Class getColumnClass(int columnIndex)
    {
        // Keys are Strings and values are plain Objects. The table picks renderers and editors
        // from these classes.
        return columnClasses[columnIndex];
    }

    /**
     * Return a flag indicating if a table column is editable.
     */
    @Override
    public final boolean isCellEditable(int rowIndex, int columnIndex)
    {
        // Column 0 is read-only and column 1 is editable for every row. Only indices 0 and 1
        // exist.
        return editable[columnIndex];
    }
} // TypedEditableTableModel
