/*
 * Pastes the system clipboard's contents into the data view's table through its row transfer
 * handler, then refreshes the view's monitored tags.
 */
package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;

public final class PasteRowsAction extends BaseAction {
	private DataViewPanel view;

	protected PasteRowsAction(DataViewPanel panel) {
		super(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "PASTE_ROWS_ACTION"));
		// The panel is kept in userData, and view is assigned only when a paste runs. If userData
		// is not a DataViewPanel, the paste does nothing.
		this.userData = panel;
	}

	public final void perform(ActionEvent event) {
		this.actionPerformed(event);
	}

	public final void actionPerformed(ActionEvent event) {
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
		if(this.userData instanceof DataViewPanel) {
			this.view = (DataViewPanel)this.userData;
			DataTable table;
			// An open cell edit is committed first, so its value is in the table before the
			// import.
			if((table = this.view.getTableView()).isEditing()) {
				table.getCellEditor().stopCellEditing();
			}

			Transferable contents = clipboard.getContents(table);
			RowTransferHandler transferHandler;
			(transferHandler = (RowTransferHandler)table.getTransferHandler()).importData(table, contents);
			this.view.refreshMonitoredTags();
		}
	}
}
