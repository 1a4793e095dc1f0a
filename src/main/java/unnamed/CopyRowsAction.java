/*
 * Copies rows of the DataTable held in userData to the system clipboard through that table's
 * RowTransferHandler, and perform simply delegates to actionPerformed.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;

import javax.swing.TransferHandler;

/**
 * Copy action implementation for DataTable
 */
public final class CopyRowsAction extends BaseAction
{
  protected CopyRowsAction(DataTable dataTable)
  {
    super(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "COPY_ROWS_ACTION"));
    this.userData = dataTable;
  }

  @Override
  public final void perform(ActionEvent event)
  {
    actionPerformed(event);
  }

  @Override
  public final void actionPerformed(ActionEvent event)
  {
    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

    // The instanceof test also turns a null or non-table userData into a no-op.
    if(userData instanceof DataTable)
    {
      DataTable table = (DataTable)userData;

      // An open cell edit is committed first, so the edited value reaches the model before the
      // rows are exported.
      if(table.isEditing())
        table.getCellEditor().stopCellEditing();

      // The cast requires the table's transfer handler to be a RowTransferHandler.
      RowTransferHandler transferHandler = (RowTransferHandler)table.getTransferHandler();
      transferHandler.exportToClipboard(table, clipboard, TransferHandler.COPY);
    }
  }
}
