/*
 * Exports the value of the selected table cell as plain text, but only when the selected column is
 * index 1. Only copying is offered, and it cannot be dropped onto. The drop hooks refuse or return
 * nothing, and nothing is done after an export. The table comes from the constructor and is read
 * again on each export.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.TransferHandler;

final class CellTransferHandler
	extends ComponentTransferHandler
{
	/**
	 * Holds the string flavor, which the constructor adds.
	 */
	private Vector flavors = new Vector();
	/**
	 * The table whose selection is exported; set once from the constructor's DataTable argument.
	 */
	private JTable table = null;

	public CellTransferHandler(TagFilterPanel tagFilterPanel, DataTable dataTable)
	{
		super();

		this.flavors.add(java.awt.datatransfer.DataFlavor.stringFlavor);

		this.table = dataTable;
	}

	//transferHandler methods
	@Override
	public final int getSourceActions( JComponent c )
	{
		// Copy is the only action offered, so an export never removes anything from the table.
		return COPY;
	}

	//ComponentTransferHandler methods
	/**
	 * Exports the selected cell's value as a string, only for the second column
	 */
	@Override
	protected final Transferable buildTransferable(JComponent c,
                                                 PointDropLocation pdp)
	{
		// -1 matches what JTable returns when nothing is selected, so each guard below tests
		// against it.
		int row = -1;
		int col = -1;
		Transferable transferable = null;
		String data = null;

			row = this.table.getSelectedRow();

			if (row > -1)
			{
				col = this.table.getSelectedColumn();

				if (col > -1)
				{
					// Only column index 1 exports. For example, a selected cell at row 3, column 1
					// holding 42 exports the text "42", while a cell in column 0 exports nothing.
					if (col == 1)
					{
						data = String.valueOf(this.table.getValueAt( row, col ));

						transferable =
							(data == null) ? null : new StringSelection(data);
					}
				}
			}

		return transferable;
	}

	/**
	 * Nothing to undo after a copy, so the export-done hook is empty.
	 */
	@Override
	protected final void onExportDone(JComponent c, Transferable t,
                                                PointDropLocation pdp,
                                                StateHolder stateHolder)
	{
	}

	@Override
	public final boolean canAcceptDrop(JComponent c, Transferable t,
                                                PointDropLocation pdp)
	{
		// Drops are always refused, and importTransfer below reports that nothing was imported.
		return false;
	}

	@Override
        public final boolean importTransfer(JComponent c, Transferable t,
                                                PointDropLocation pdp,
                                                PointDropLocation dp,
                                                StateHolder stateHolder)
	{
		return false;
	}

	@Override
	protected final PointDropLocation createDropInfo(JComponent c,
                                                   TransferHandler.DropLocation dropLocation)
	{
		// No drop location is built, since no drop is accepted.
		return null;
	}
}
