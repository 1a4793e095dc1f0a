/*
 * Forwards window activation and deactivation to the given WindowTitleBar, calling setActive(true)
 * on activation and setActive(false) on deactivation.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class ActivationListener
	extends WindowAdapter
{
	@Override
	public final void windowActivated(WindowEvent event)
	{
		owner.setActive(true);
	}

	@Override
	public final void windowDeactivated(WindowEvent event)
	{
		owner.setActive(false);
	}

	ActivationListener(WindowTitleBar titleBar)
	{
		owner = titleBar;
	}

	private WindowTitleBar owner;
}
