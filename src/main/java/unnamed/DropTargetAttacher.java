package unnamed;

import java.awt.dnd.DropTarget;
import java.util.TooManyListenersException;

import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

/**
 * Adds the drop listener to the panel's drop target once the panel is shown in a window. The
 * drop target is the one installed with the panel's transfer handler, so it exists only then.
 */
final class DropTargetAttacher implements AncestorListener
{
	private BaseGroupPanel panel;
	private PanelDropHandler dropHandler;

	DropTargetAttacher(BaseGroupPanel panel, PanelDropHandler dropHandler)
	{
		this.panel = panel;
		this.dropHandler = dropHandler;
	}

	@Override
	public final void ancestorAdded(AncestorEvent event)
	{
		DropTarget target = this.panel.getDropTarget();
		if (target == null)
			return;
		// Removed first so that showing the panel again does not add the listener twice.
		target.removeDropTargetListener(this.dropHandler);
		try
		{
			target.addDropTargetListener(this.dropHandler);
		}
		catch (TooManyListenersException tmlEx)
		{
			AppLogger.logError(tmlEx);
		}
	}

	@Override
	public final void ancestorRemoved(AncestorEvent event)
	{
	}

	@Override
	public final void ancestorMoved(AncestorEvent event)
	{
	}
}
