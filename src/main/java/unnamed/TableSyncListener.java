/*
 * Wraps another action listener for a sequencer output dialog. It first passes the event on, then,
 * if the dialog has been hidden, copies the dialog's table into the drum instruction's output row
 * under rowKey.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.table.TableModel;

final class TableSyncListener implements ActionListener {
	private ActionListener listener;
	private SeqOutputDialog dialog;

	TableSyncListener(SeqOutputDialog dialog, ActionListener listener) {
	  this.dialog = dialog;
	  this.listener = listener;
	}

	public final void actionPerformed(ActionEvent event) {
	  this.listener.actionPerformed(event);
	  // Checked after the wrapped listener runs, so the copy happens only once that listener has
	  // hidden the dialog.
	  if (!this.dialog.isVisible()) {
		SeqOutputDialog dialog1 = this.dialog;
		Vector rows = new Vector();
		TableModel model = dialog1.table.getModel();
		int numRows = model.getRowCount();

		for (int row = 0; row < numRows; ++row) {
		  Vector data = new Vector();
		  // Each row becomes three operands from columns 0 to 2. A row empty in column 0 becomes
		  // three nulls, which keeps rows aligned.
		  if (dialog1.table.getValueAt(row, 0) != null) {
			  data.add((AdcDataOperand) dialog1.table.getValueAt(row, 0));
			  data.add((AdcDataOperand)dialog1.table.getValueAt(row, 1));
			  data.add((AdcDataOperand)dialog1.table.getValueAt(row, 2));
		  } else {
			  data.add(null);
			  data.add(null);
			  data.add(null);
		  }
		  rows.add(data);
		}

		dialog1.drumInstruction.setOutputTableRow(dialog1.rowKey, rows);
	  }
	}
  }
