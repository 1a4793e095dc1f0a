package unnamed;

import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

/**
 * Stops the editing of the current table cell and moves the focus to the next
 * editable cell.
 */
public final class TableEditStopper extends BaseAction implements Runnable {

    private JTable table;
    private int editingRow;
    private int editingColumn;
    private boolean singleTableMode;

    /* The following are used when moving between tables */
    private int tableIndex;
    private JTable currentTable;

    /* Never set by any constructor, so multiple table mode has no tables */
    private ArrayList tables;

    /**
     * Construct a TableEditStopper object that manages a single table.
     *
     * @pre table != null
     * @param table The JTable whose cell editing this action stops.
     */
    public TableEditStopper(JTable table) {
        this.table = table;
        singleTableMode = true;
    }

    @Override
    public final void perform(ActionEvent event) {
        actionPerformed(event);
    }

    /**
     * Stops the cell editing and schedules the move to the next editable cell.
     */
    @Override
    public final void actionPerformed(ActionEvent event) {

        // In single table mode the target cell is the one being edited, or the selected cell when
        // nothing is being edited.
        if (singleTableMode) {
            if (table.isEditing()) {
                // Row and column are read before editing stops, because JTable resets its editing
                // row and column to -1 once the editor is removed.
                editingRow = table.getEditingRow();
                editingColumn = table.getEditingColumn();
                TableCellEditor editor = table.getCellEditor();
                editor.stopCellEditing();
            } else {
                editingRow = table.getSelectedRow();
                editingColumn = table.getSelectedColumn();
            }

            // A value of -1 means no cell is selected or edited, and then no move is scheduled.
            if (editingRow > -1 && editingColumn > -1) {
                // Deferred so the move runs after the events already queued, including those
                // raised by stopping the editor.
                SwingUtilities.invokeLater(this);
            }
            return;
        } /* else we are in multiple table mode */ {

            for (int i = 0; i < tables.size(); i++) {
                JTable table = (JTable) tables.get(i);
                if (table.isEditing()) {
                    tableIndex = i;
                    currentTable = table;
                    editingRow = currentTable.getEditingRow();
                    editingColumn = currentTable.getEditingColumn();

                    TableCellEditor editor = currentTable.getCellEditor();
                    editor.stopCellEditing();

                    if (editingRow > -1 && editingColumn > -1) {
                        SwingUtilities.invokeLater(this);
                    }
                    /* Done */
                    break;
                }
            }
        }
    }

    @Override
    public final void run() {
        if (singleTableMode) {
            moveToNextEditableCell(table);
        } else if (editingRow <= currentTable.getRowCount() - 2) {
            moveToNextEditableCell(currentTable);
        } else if (currentTable != null) {
            /* Move to the next table and edit the first row*/
            tableIndex++;
            // Wraps from the last table back to the first.
            if (tableIndex == tables.size()) {
                tableIndex = 0;
            }
            currentTable = (JTable) tables.get(tableIndex);
            currentTable.requestFocus();
            currentTable.setColumnSelectionInterval(editingColumn, editingColumn);
            currentTable.getSelectionModel().setSelectionInterval(0, 0);
            if (currentTable.isCellEditable(0, editingColumn)) {
                if (currentTable.editCellAt(0, editingColumn)) {
                    currentTable.getEditorComponent().requestFocusInWindow();
                }
            }
        }
    }

    /**
     * Walks the cells left to right, then down, wrapping from the last cell to 0,0. It stops at
     * the first editable cell, or on returning to the start cell, so the loop ends even when no
     * cell is editable. Example: in a 3x2 table, from row 1 col 1 the next cell tried is row 2 col
     * 0, and from row 2 col 1 it is row 0 col 0.
     */
    private void moveToNextEditableCell(JTable table) {

        boolean searching = true;
        int row = editingRow;
        int col = editingColumn;

        while (searching) {

            /* Move to the next cell */
            if (col + 1 < table.getColumnCount()) {
                col++;
            } else {
                col = 0;
                if (row + 1 < table.getRowCount()) {
                    row++;
                } else {
                    /* Wrap around to the first row */
                    row = 0;
                }
            }

            if (table.isCellEditable(row, col)) {
                searching = false;
            } else if (row == editingRow && col == editingColumn) {
                /* We end up back at the original cell. */
                searching = false;
            }
        }

        // This always holds after the loop, so the start cell or an editable cell is selected.
        if (!searching) {
            table.setColumnSelectionInterval(col, col);
            table.getSelectionModel().setSelectionInterval(row, row);
            // Checked again because the loop also stops on a start cell that is not editable,
            // which is then only selected.
            if (table.isCellEditable(row, col)) {
                if (table.editCellAt(row, col)) {
                    table.getEditorComponent().requestFocusInWindow();
                }
            }
        }
    }

}
