package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.tree.TreePath;

final class TreePopupMouseAdapter extends MouseAdapter
{
	private BaseGroupTree tree;

	TreePopupMouseAdapter(BaseGroupTree baseGroupTree)
	{
		this.tree = baseGroupTree;
	}

	@Override
	public final void mousePressed(final MouseEvent evt)
	{
		evt.getComponent().requestFocusInWindow();
		TreePath path;
		// A right-press on an unselected node selects only that node. A press inside the existing
		// selection keeps the selection as it is.
		if ((evt.getButton() == MouseEvent.BUTTON3) && ((path = this.tree.getPathForLocation(evt.getX(), evt.getY())) != null) 
				&& (!this.tree.isPathSelected(path)))
			this.tree.setSelectionPath(path);
		// On X11 the press is the popup trigger; the popup follows the focus request above.
		if (evt.isPopupTrigger())
			javax.swing.SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					mouseReleased(evt);
				}
			});
	}

	@Override
	public final void mouseReleased(MouseEvent evt) 
	{
		BaseTreeNode n = null;
		TreePath path;
		// The popup is rendered only when the event is a popup trigger and lands over a node.
		if (evt.isPopupTrigger() && ((path = tree.getPathForLocation(evt.getX(), evt.getY())) != null) 
				&& ((n = (BaseTreeNode)path.getLastPathComponent()) != null))
			n.renderInto(evt.getComponent(), evt.getX(), evt.getY());
	}
}
