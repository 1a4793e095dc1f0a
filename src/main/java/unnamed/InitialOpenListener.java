package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Window listener for kicking off the update check.
 */
final class InitialOpenListener extends WindowAdapter
{
	private FirmwareUpgradeDialog owner;
	/**
	 * Constructor.
	 *
	 * @param owner The dialog that needs to be updated
	 */
	InitialOpenListener(FirmwareUpgradeDialog owner)
	{
		this.owner = owner;
	}

	/**
	 * Window opened processor.
	 *
	 * @param e The window event
	 */
	public final void windowOpened(WindowEvent e)
	{
		// If we are online, connect; otherwise handle a simulated 903 reply
		if (SystemState.isOnline())
		{
			owner.connect();
		}
		else
		{
			// No connection is attempted. Only the status is set on the reply passed to
			// handleReply.
			FtpTransferReplyData data = new FtpTransferReplyData();
			data.status = 903;
			owner.handleReply(owner.projectLink, data);
		}
	}
}
