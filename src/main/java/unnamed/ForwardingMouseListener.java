package unnamed;

import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

// Forwards mouse events of drag-buttons to their default listener
final class ForwardingMouseListener implements MouseListener
{
	private ToolbarJideButton owner;
	
	ForwardingMouseListener(ToolbarJideButton owner)
	{
		this.owner = owner;
	}

	public final void mouseClicked(java.awt.event.MouseEvent theEvent)
	{
		owner.defaultListener.mouseClicked(theEvent);
	}
	
	// grab focus; only double clicks are forwarded
	public final void mousePressed(java.awt.event.MouseEvent theEvent)
	{
		ToolbarJideButton b = (ToolbarJideButton)theEvent.getComponent();
		b.grabFocus();

		// a double click on the button?
		if(theEvent.getClickCount() == 2)
		{
			// Single presses never reach the default listener, only the second press of a double
			// click; release, click, enter and exit are always forwarded.
			owner.defaultListener.mousePressed(theEvent);
		}
	}
	
	public final void mouseReleased(java.awt.event.MouseEvent theEvent)
	{
		owner.defaultListener.mouseReleased(theEvent);
	}
	
	public final void mouseEntered(java.awt.event.MouseEvent theEvent)
	{
		owner.defaultListener.mouseEntered(theEvent);
	}
	
	public final void mouseExited(java.awt.event.MouseEvent theEvent)
	{
		owner.defaultListener.mouseExited(theEvent);
	}
}
