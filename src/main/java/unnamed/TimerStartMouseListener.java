/*
 * Starts the panel's refresh timer on any mouse click if it is stopped; a running timer is left
 * alone.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class TimerStartMouseListener extends MouseAdapter
{
	private DateTimePanel panel = null;
	
	TimerStartMouseListener(DateTimePanel p)
	{
		this.panel = p;
	}
	
	// MouseListener
	public final void
	mouseClicked(MouseEvent e)
	{
		if (this.panel.refreshTimer.isRunning() == false)
		{
			this.panel.refreshTimer.start();
		}
	}
}
