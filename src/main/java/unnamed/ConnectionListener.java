package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Window;

import javax.swing.JOptionPane;

/**
 * This callback notifies this instance whether its request to connect to a PLC was successful.
 */
final class ConnectionListener
	implements ConnectCallback
{
	private AdcProjectLink link;
	private ConnectionsPanel owner;

	/**
	 * Creates a new <code>ConnectCallback</code>
	 * @param link specifies the link this request has in mind.
	 */
	ConnectionListener(ConnectionsPanel owner, AdcProjectLink link)
	{
		this.owner = owner;
		this.link = link;
	}

	@Override
	public final void onSuccess(Window window, Object arg, int status)
	{
		// Status 8 is treated as a connection failure. The message depends on the port type: type
		// 0 is reported as a USB problem.
		if(status == 8)
		{
			String failureMsg;
			if (link.getPortType() == 0)
				failureMsg = "Failed to connect due to USB problem";
			else
				failureMsg = "Failed to connect due to network problems or incorrect IP setup";

			JOptionPane.showMessageDialog(	owner,
			                  				failureMsg,
			                  				"Error",
			                  				JOptionPane.ERROR_MESSAGE);
		}
		else if(PlcManager.getLink() != null)
		{
			// These steps run only when a PLC link is active: the panel's background work is
			// stopped and the link is kept for the connect-last action.
			this.owner.project.stop();
			this.owner.pendingLinks.stop();
			this.owner.connectionRefresher.stop();
			ProjectService.getInstance().setLink(link);
		}
		// The controller, if any, is told in every case, including after the failure dialog.
		if(this.owner.controller != null)
			this.owner.controller.onSuccess(window, arg, status);
	}

	@Override
	public final void onFailure(Window window, Object arg, int status)
	{
		if(this.owner.controller != null)
			this.owner.controller.onFailure(window, arg, status);
	}
}
