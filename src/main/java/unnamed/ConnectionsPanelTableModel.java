/*
 * Serves a table from the given row data and column names, and answers each column's class and
 * editability from two fixed seven-entry arrays indexed by the column number.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

/**
 * All seven columns are String and read-only. A column index above 6 throws
 * ArrayIndexOutOfBoundsException.
 */
final class ConnectionsPanelTableModel extends DefaultTableModel
{
    private Class[] columnClasses = new Class[]
    {
        String.class, String.class, String.class, String.class, String.class,
                String.class, String.class
    };
    private boolean[] editableColumns = new boolean[]
    {
        false, false, false, false, false, false, false
    };

    /**
     * The panel argument is not stored or used.
     */
    ConnectionsPanelTableModel(ConnectionsPanel panel, Object[][] data, Object[] columnNames)
    {
        super(data, columnNames);
    }

    @Override
    public final Class getColumnClass(int column)
    {
        // A negative column index also throws ArrayIndexOutOfBoundsException.
        return this.columnClasses[column];
    }

    @Override
    public final boolean isCellEditable(int row, int column)
    {
        return this.editableColumns[column];
    }
}
