package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Buttons of the "Debug Breakpoints" dialog: "Show Breakpoint" opens the selected breakpoint's
 * task at its rung, "Close" closes the dialog.
 */
final class GotoRungListener implements ActionListener
{
	BaseDialog dialog;
	JButton gotoButton;
	JButton cancelButton;
	DataTable table;

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		if (e.getSource() == gotoButton)
		{
			int row = table.getSelectedRow();
			if (row < 0)
			{
				return;
			}
			BreakpointRow breakpoint = (BreakpointRow) ((RowTableModel) table.getModel()).getRow(row);
			AdcTask task = (AdcTask) breakpoint.getValue2(2);
			TaskKey key = (TaskKey) breakpoint.getValue2(3);
			int rungIndex = task.getProgram().findRungIndex(key.rungNumber, key.subRungNumber);
			// The desktop opens the current task and moves to the position (event 12, state 17).
			ProjectState.setCurrentTask(task);
			ListenerRegistry.dispatchOnEdt(new int[] {rungIndex, 0}, 12, Integer.valueOf(17));
		}
		else if (e.getSource() == cancelButton)
		{
			dialog.dispose();
		}
	}
}
