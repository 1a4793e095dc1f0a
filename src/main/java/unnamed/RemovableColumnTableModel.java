package unnamed;

import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

/**
 * This class adds a method to remove a column from a table model by its
 * index in the table view.
 */
public final class RemovableColumnTableModel extends DefaultTableModel {
    public RemovableColumnTableModel() {
        super();
    }

    public RemovableColumnTableModel(Object[][] newData, Object[] newColumnNames) {
        super(newData, newColumnNames);
    }

    public final void removeColumn(JTable table, int colIndex) {
        // colIndex is a view index. The data is addressed by the column's model index, which
        // differs once columns are moved or removed.
        TableColumn column = table.getColumnModel().getColumn(colIndex);
        //Get the model index for this column, which will identify which data in
        //the vector must be removed:
        int modelIndex = column.getModelIndex();
        Vector data = getDataVector();
        Vector newColumnIdentifiers = this.columnIdentifiers;
        //Now remove the column from the table view:
        table.removeColumn(column);
        newColumnIdentifiers.removeElementAt(modelIndex);
        //Now remove the cell from each of the rows that are in the table
        for (int i = 0; i < data.size(); i++) {
            Vector row = (Vector) data.get(i);
            row.removeElementAt(modelIndex);
        }
        this.setDataVector(data, newColumnIdentifiers);
        //Now we have to adjust the values of each column's model index
        //so they match the data again:
        Enumeration enu = table.getColumnModel().getColumns();
        while (enu.hasMoreElements()) {
            TableColumn c = (TableColumn) enu.nextElement();
            // Shifts later columns down by one. Removing model index 2 of 5 turns indices 3 and 4
            // into 2 and 3.
            if (c.getModelIndex() >= modelIndex) {
                c.setModelIndex(c.getModelIndex() - 1);
            }
        }
        this.fireTableStructureChanged();
    }
}
