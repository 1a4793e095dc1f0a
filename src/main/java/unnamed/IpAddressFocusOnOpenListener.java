package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

/**
 * Transfer focus to the IP address text field of the 'enter ip address' dialog box
 */
final class IpAddressFocusOnOpenListener
	extends WindowAdapter
{
	private IpAddressField focusTarget;
	
	IpAddressFocusOnOpenListener(ConnectionsPanel owner, IpAddressField c)
	{
		super();
		this.focusTarget = c;
	}
	
	@Override
	public final void windowOpened(WindowEvent e)
	{
		// Focus is requested only once the window is open, because it cannot go to a component
		// that is not yet shown.
		this.focusTarget.requestFocus();
	}
}
