package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/*
 * Stops the owner's refresh timer when the mouse is dragged.
 */

final class DragStopListener extends MouseMotionAdapter
{
	private DateTimePanel owner;

	
	DragStopListener(DateTimePanel d)
	{
		owner = d;
	}
	
	@Override
	public final void mouseDragged(MouseEvent e)
	{
		// Only dragging stops the timer; this listener never restarts it.
		owner.refreshTimer.stop();
	}
}
