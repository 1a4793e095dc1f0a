/*
 * Moves editing in a JTable back to the previous editable cell. actionPerformed records the cell
 * being edited, committing that edit first, or else the selected cell. If a cell was recorded, it
 * queues run on the Swing event thread. run steps backwards through the table with wrap-around,
 * selects the first editable cell it finds and starts editing it with focus.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.TableCellEditor;

public final class TableEditNavigator extends BaseAction implements Runnable
{
    private JTable table;
    /**
     * Start cell, shared by actionPerformed and run; set just before run is queued.
     */
    private int editingRow;
    private int editingColumn;

    public TableEditNavigator(final JTable table)
    {
        this.table = table;
    }

    @Override
    public final void perform(final ActionEvent event)
    {
        this.actionPerformed(event);
    }

    @Override
    public final void actionPerformed(final ActionEvent event)
    {
        TableCellEditor cellEditor;

        if (this.table.isEditing())
        {
            this.editingRow = this.table.getEditingRow();
            this.editingColumn = this.table.getEditingColumn();
            cellEditor = this.table.getCellEditor();
            // Stopping the edit first commits the typed value before editing moves on.
            cellEditor.stopCellEditing();
        }
        else
        {
            this.editingRow = this.table.getSelectedRow();
            this.editingColumn = this.table.getSelectedColumn();
        }

        // With no selection, getSelectedRow or getSelectedColumn returns -1, and nothing is
        // queued.
        if (this.editingRow > -1 && this.editingColumn > -1)
        {
            // invokeLater defers the move until the current event has been handled.
            SwingUtilities.invokeLater(this);
        }
    }

    /**
        Moves the selection backwards to the previous editable cell,
        wrapping around the table, and starts editing it.
    */

    @Override
    public final void run()
    {
        boolean searching = true;
        int col;
        int row;

        row = this.editingRow;
        col = this.editingColumn;

        do
        {
            // Steps left, and from column 0 to the last column of the previous row; from row 0 it
            // wraps to the last row. Example: in a 3 by 4 table starting at (0, 0), the next cell
            // tried is (2, 3).
            if (col > 0)
            {
                col--;
            }
            else
            {
                col = this.table.getColumnCount() - 1;

                if (row > 0)
                {
                    row--;
                }
                else
                {
                    row = this.table.getRowCount() - 1;
                }
            }

            if (this.table.isCellEditable(row, col))
            {
                searching = false;
            }
            else
            {
                // Coming back to the start cell means a full loop found no other editable cell, so
                // the search stops there.
                if (row == this.editingRow && col == this.editingColumn)
                {
                    searching = false;
                }
            }
        } while (searching);

        if (! searching)
        {
            this.table.setColumnSelectionInterval(col, col);
            this.table.getSelectionModel().setSelectionInterval(row, row);

            // Checked again because the loop also ends on a non-editable start cell; in that case
            // the cell is only selected.
            if (this.table.isCellEditable(row,col))
            {
                if (this.table.editCellAt(row, col))
                {
                    this.table.getEditorComponent().requestFocusInWindow();
                }
            }
        }
    }
}
