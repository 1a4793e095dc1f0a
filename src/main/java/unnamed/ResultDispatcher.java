package unnamed;

import javax.swing.SwingUtilities;

// Passes the held result on to the Swing event thread
final class ResultDispatcher implements OperationResultListener
{
	final UpgradeDialog owner;

	ResultDispatcher(UpgradeDialog dialog)
	{
		owner = dialog;
	}

	@Override
	public final void onChanged(Object event, ValueHolder holder)
	{
		// Hands the holder itself to the handler, which runs later on the event thread.
		SwingUtilities.invokeLater(new PacRebootHandler(this, holder));
	}
}
