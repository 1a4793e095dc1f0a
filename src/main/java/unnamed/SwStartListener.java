package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * "Write Tunable Changes": sends the changed constant values to the PAC.
 */
final class SwStartListener implements ActionListener
{
	private TuneConstantsDialog dialog;

	SwStartListener(TuneConstantsDialog dialog, InstructionEditor editor)
	{
		this.dialog = dialog;
	}

	@Override
	public final void actionPerformed(ActionEvent e)
	{
		dialog.writeChanges();
	}
}
