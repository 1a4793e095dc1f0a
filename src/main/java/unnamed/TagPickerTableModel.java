/*
 * Read-only model for the tag picker's three columns: two text columns and a Boolean column, which
 * JTable renders as a check box; no cell can be edited.
 */
package unnamed;

import javax.swing.table.DefaultTableModel;

final class TagPickerTableModel extends DefaultTableModel {
    
    private Class[] columnClasses = new Class[] {String.class, String.class, Boolean.class};
    private boolean[] editable = new boolean[] { false, false, false };

    TagPickerTableModel(TagPickerDialog owner, Object[][] data, Object[] columnNames) {
        super(data, columnNames);
    }
    
    @Override
    public final Class getColumnClass(int columnIndex) {
        // A column index outside 0..2 overruns this array.
        return columnClasses[columnIndex];
    }
    
    @Override
    public final boolean isCellEditable(int row, int column) {
        return editable[column];
    }
}
