package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Close": offers to put the changed constants into the project, then closes the dialog.
 */
final class SwStopListener implements ActionListener
{
	private TuneConstantsDialog dialog;

	SwStopListener(TuneConstantsDialog dialog, InstructionEditor editor)
	{
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		dialog.confirmAndApply();
	}
}
