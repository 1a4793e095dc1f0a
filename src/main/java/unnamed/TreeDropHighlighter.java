/*
 * Drop-target listener that selects whichever tree row is under the pointer while a drag moves
 * over the tree. Every other drag callback, drop included, does nothing.
 */
package unnamed;

import java.awt.Point;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;

import javax.swing.tree.TreePath;

final class TreeDropHighlighter implements DropTargetListener 
{
	private BaseGroupTree tree;

	TreeDropHighlighter(BaseGroupTree baseGroupTree)
	{
		this.tree = baseGroupTree;
	}

	@Override
	public final void dragEnter(DropTargetDragEvent event)
	{
	}

	@Override
	public final void dragOver(DropTargetDragEvent event)
	{
		Point location = event.getLocation();
		TreePath path = this.tree.getPathForLocation(location.x, location.y);
		// A position over empty space gives a null path and leaves the current selection as it is.
		if (path != null)
			this.tree.setSelectionPath(path);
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
