package unnamed;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.ArrayList;

import javax.swing.CellEditor;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * Moves the selection, and editing, to the next or previous row of a table,
 * wrapping around at the ends. The cell is selected later on the event
 * dispatch thread.
 */
public class TableNavigator extends BaseAction implements Runnable {
	private JTable table;
	private int currentRow;
	private int currentColumn;
	private boolean isSingleTable;
	private int currentTableIndex;
	private JTable currentTable;
	private boolean reverse = false;

	/**
	 * Constructor for forward navigation through a single table.
	 */
	public TableNavigator(JTable table) {
		this.table = table;
		isSingleTable = true;
	}

	/**
	 * Constructor that specifies forward or reverse navigation through the
	 * table's cells.
	 */
	public TableNavigator(JTable table, boolean reverse) {
		this.table = table;
		isSingleTable = true;
		this.reverse = reverse;
	}

	/**
	 * Performs the action through {@link #actionPerformed}.
	 */
	@Override
	public final void perform(ActionEvent ev) {
		actionPerformed(ev);
	}

	/**
	 * Computes the target cell in forward or backward order and schedules its
	 * selection with {@link SwingUtilities#invokeLater}.
	 */
	@Override
	public void actionPerformed(ActionEvent ev) {
		JTable previousTable;

		if (isSingleTable) {

			/*
			 * Stop any pending edit.
			 */

			previousTable = table;
			// With nothing selected the indices are -1 and getCellEditor may throw; that case is
			// ignored so the row step below still runs.
			try {
				CellEditor editor = previousTable.getCellEditor(previousTable
						.getSelectedRow(), previousTable.getSelectedColumn());
				if (editor != null) {
					editor.stopCellEditing();
				}
			} catch (ArrayIndexOutOfBoundsException e) {
			}
			// If stopCellEditing succeeded the table is no longer editing and the selected cell is
			// used; the editing cell is used only when the editor kept editing.
			if (previousTable.isEditing()) {
				currentRow = previousTable.getEditingRow();
				currentRow += reverse ? -1 : 1;
				currentColumn = previousTable.getEditingColumn();
			} else {
				currentRow = previousTable.getSelectedRow();
				currentRow += reverse ? -1 : 1;
				currentColumn = previousTable.getSelectedColumn();
			}

			/* target valid location */

			if (currentColumn > -1) {
				int scroll = currentRow;
				// This only picks the row to scroll to; wrapping the selection is left to
				// selectCell. With 5 rows, forward from row 4 gives row 5 and scrolls to row 0,
				// while reverse from row 0 gives -1 and scrolls to row 5.
				if (!reverse) {
					scroll = previousTable.getRowCount() == currentRow ? 0
							: currentRow;
				} else {
					scroll = (previousTable.getRowCount() != currentRow && currentRow != -1) ? currentRow
							: previousTable.getRowCount();
				}
				previousTable.scrollRectToVisible(previousTable.getCellRect(
						scroll, 0, true));
				// The selection runs later in run(). currentRow may still be out of range here;
				// selectCell wraps it.
				SwingUtilities.invokeLater(this);
			}
			// this is one table
			return;
		}

		for (int i = 0; i < ((ArrayList) null).size(); i++) {
			previousTable = (JTable) ((ArrayList) null).get(i);
			if (previousTable.getSelectedRow() > -1) {
				currentTableIndex = i;
				currentTable = previousTable;
				currentRow = currentTable.getSelectedRow();
				currentRow += reverse ? -1 : 1;
				currentColumn = currentTable.getSelectedColumn();
				if (currentColumn > -1) {
					SwingUtilities.invokeLater(this);
				}
				return;
			}
		}
	}

	/**
	 * Called on the event dispatch thread after
	 * {@link SwingUtilities#invokeLater}: selects the cell and starts editing
	 * it, in forward or reverse order.
	 */
	@Override
	public void run() {

		if (isSingleTable) {
			selectCell(table);
			return;
		}

		if ((reverse && currentRow >= 0)
				|| (!reverse && currentRow < currentTable.getRowCount())) {
			selectCell(currentTable);
		} else {
			if (currentTable != null) {
				currentTable.clearSelection();
				if (reverse) {
					currentTableIndex = currentTableIndex <= 0 ? ((ArrayList) null)
							.size() - 1
							: currentTableIndex - 1;
				} else {
					currentTableIndex = currentTableIndex >= ((ArrayList) null).size() ? 0
							: currentTableIndex + 1;
				}
				currentTable = (JTable) ((ArrayList) null)
						.get(currentTableIndex);
				currentTable.setColumnSelectionInterval(currentColumn,
						currentColumn);
				int row = reverse ? currentTable.getRowCount() - 1 : 0;
				currentTable.getSelectionModel().setSelectionInterval(row, row);
				if (currentTable.isCellEditable(row, currentColumn)) {
					boolean success = currentTable.editCellAt(row, currentColumn);
					if (success) {
						Component editor = currentTable.getEditorComponent();
						editor.requestFocusInWindow();
					}
				}
			}
		}
	}

	/**
	 * Select the cell at the current position (as defined in this object),
	 * wrapping around at the ends of the table.
	 */
	private void selectCell(JTable table) {
		int change;

		if (reverse) {
			// Wraps at the ends. With 5 rows, -1 becomes 4 and 5 becomes 0. On an empty table
			// reverse still gives -1.
			change = currentRow < 0 ? table.getRowCount() - 1 : currentRow;
		} else {
			change = currentRow >= table.getRowCount() ? 0 : currentRow;
		}
		currentRow = change;
		table.setColumnSelectionInterval(currentColumn, currentColumn);
		table.getSelectionModel().setSelectionInterval(currentRow, currentRow);
		// Editing starts only on editable cells, and focus moves to the editor only when
		// editCellAt succeeds; otherwise the cell is just selected.
		if (table.isCellEditable(currentRow, currentColumn)) {
			boolean success = table.editCellAt(currentRow, currentColumn);
			if (success) {
				Component editor = table.getEditorComponent();
				editor.requestFocusInWindow();
			}
		}
	}
}
