package unnamed;

import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

/**
 * Selects the base or slot under the cursor of the base group panel while something is dragged
 * over it, so the user sees where the drop will go. The other callbacks do nothing.
 */
final class PanelDropHandler implements DropTargetListener
{
	private BaseGroupPanel panel;

	PanelDropHandler(BaseGroupPanel panel)
	{
		this.panel = panel;
	}

	@Override
	public final void dragEnter(DropTargetDragEvent event)
	{
	}

	@Override
	public final void dragOver(DropTargetDragEvent event)
	{
		this.panel.selectAtPoint(event.getLocation());
	}

	@Override
	public final void dropActionChanged(DropTargetDragEvent event)
	{
	}

	@Override
	public final void drop(DropTargetDropEvent event)
	{
	}

	@Override
	public final void dragExit(DropTargetEvent event)
	{
	}
}
