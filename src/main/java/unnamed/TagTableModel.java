/*
 * Table model over IoTagRemovalRow objects, with columns for tag name, system ID, new data type,
 * user tag name and a delete checkbox. addRows appends rows, setValueAt edits the display name or
 * delete flag, and allRowsSelected checks every row's delete flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Set;

import javax.swing.table.AbstractTableModel;

final class TagTableModel extends AbstractTableModel {

    private static final int TAG_COL = 0;
    private static final int SYSTEM_ID_COL = 1;
    private static final int TYPE_COL = 2;
    private static final int DISPLAY_COL = 3;
    private static final int DELETE_COL = 4;

    /**
     * Edited display names longer than this are cut to their first 32 characters.
     */
    private static final int MAX_DISPLAY_NAME_SIZE = 32;
    
    private String[] columnNames = 
        new String [] {
            "IO Tagname",
            "System ID",
            "<html><center>New<br>Datatype</Center></html>",
            "User Tagname",
            "Delete"
            
        };
    
    protected ArrayList rows = new ArrayList();

    private TagTableModel(TableContext owner, byte unused) {}

    TagTableModel(TableContext owner) {
        this(owner, (byte) 0);
    }

    /** 
     * Returns the column name of the specified column.
     * 
     * @param col - the column index.
     */
    @Override
    public final String getColumnName(int col) {
        return columnNames[col];    
    } // getColumnName
    
    @Override
    public final Class getColumnClass(int col) {
        // Reporting Boolean for the delete column lets JTable show that column as a checkbox.
        return (col == DELETE_COL) ? Boolean.class : String.class;
    } // getColumnClass
    
    @Override
    public final boolean isCellEditable(int row, int col) {
        // The delete column is always editable, while a row's display name is editable only when
        // that row is not marked for deletion.
        return col == DELETE_COL ||
            ((col == DISPLAY_COL) && !((IoTagRemovalRow)rows.get(row)).selected);
    } // isCellEDitable

    @Override
    public final int getRowCount() { return rows.size(); }
    
    @Override
    public final int getColumnCount() { return columnNames.length; }
    
    @Override
    public final void setValueAt (Object value, int row, int col) {

        if (col == DISPLAY_COL) {
            String newDisplayName = String.valueOf(value);
            // A 40-character name keeps its first 32 characters; a null value becomes the text
            // "null" through String.valueOf.
            if (newDisplayName.length() > MAX_DISPLAY_NAME_SIZE) {
                newDisplayName = 
                    newDisplayName.substring(0, MAX_DISPLAY_NAME_SIZE);
            }
            ((IoTagRemovalRow) rows.get(row)).displayName = newDisplayName;
        } else if (col == DELETE_COL) {
            ((IoTagRemovalRow)rows.get(row)).selected = (Boolean)value;
            // Toggling delete changes whether the display cell is editable, so that cell is
            // refreshed too.
            fireTableCellUpdated (row, DISPLAY_COL);
        }
        fireTableCellUpdated (row, col);
    } // setValueAt
    
    @Override
    public final Object getValueAt (int row, int col) {
        IoTagRemovalRow theRow = (IoTagRemovalRow)rows.get (row);
        
        // Any column index past DISPLAY_COL returns the delete flag.
        if (col == TAG_COL)          return theRow.tag.getTagName();
        else if (col == SYSTEM_ID_COL) return theRow.tag.getSystemId();
        else if (col == TYPE_COL)    return theRow.dataTypeName;
        else if (col == DISPLAY_COL) return theRow.displayName;
        else                         return theRow.selected;
    } // getValueAt

    void addRows (Set someRows) {
        // An empty set fires no event; three rows added to a model of three fire an insertion
        // covering rows 3 to 5.
        if (someRows.size() > 0) {
            int startRow = rows.size();
            rows.addAll (someRows);
            fireTableRowsInserted (startRow, rows.size()-1);
        }
    }

    /**
     * Returns whether every row of the model is selected for deletion.
     */
    static boolean allRowsSelected(TagTableModel model) {
        for (Object row : model.rows) {
            if (!((IoTagRemovalRow) row).selected) {
                return false;
            }
        }
        // A model with no rows counts as all selected.
        return true;
    }
}
