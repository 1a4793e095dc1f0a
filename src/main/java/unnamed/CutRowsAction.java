package unnamed;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.KeyStroke;
import javax.swing.TransferHandler;

/** DataTable shortcut for cutting rows to the clipboard for moving/copying elsewhere. */
public final class CutRowsAction extends BaseAction {
	private boolean enabled = false;

	/** Constructor */
	protected CutRowsAction ( DataTable table ) {
		super( ResourceUtil.getText ("apps/uilabels/AdcViewSpace", "CUT_ROWS_ACTION") );

		// Ctrl+X triggers the cut.
		putValue(ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_X, KeyEvent.CTRL_DOWN_MASK));

		// Save the table that will supply the rows.
		userData = table;
	}

	/** Run the action. */
	public final void perform ( ActionEvent e ) {
		// Both entry points share one path.
		actionPerformed( e );
	}

	/** This is the method called when the action is run */
	public final void actionPerformed ( ActionEvent e ) {
		// The table's transfer handler must be a RowTransferHandler. MOVE tells the handler this
		// is a cut, not a copy.
		Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();

		if ( userData instanceof DataTable ) {
			RowTransferHandler rowTransferHandler =
				( RowTransferHandler) ((DataTable)userData).getTransferHandler();
			rowTransferHandler.exportToClipboard( (DataTable) userData, 
				clipboard, TransferHandler.MOVE);
		} 
	}

}
