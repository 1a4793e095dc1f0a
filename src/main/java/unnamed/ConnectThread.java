package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

final class ConnectThread
	extends Thread
{
	private ConnectionsPanel owner;
	private AdcProjectLink link;

	ConnectThread(ConnectionsPanel owner, AdcProjectLink link)
	{
		super();
		this.owner = owner;
		this.link = link;
	}

	@Override
	public final void run()
	{
		// Enables the panel on this thread with a fresh ConnectHelper for the link.
		ConnectionsPanel.updateLinkFromScan(owner, new ConnectHelper(), link);
	}
}
