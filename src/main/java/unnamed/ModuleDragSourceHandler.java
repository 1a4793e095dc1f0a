package unnamed;

import java.awt.datatransfer.Transferable;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.InvalidDnDOperationException;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Starts the drag that ComponentTransferHandler.exportAsDrag recognised and finishes the export
 * when the drop ends, with the action the drop target performed.
 */
final class ModuleDragSourceHandler extends DragSourceAdapter implements DragGestureListener
{
	private ComponentTransferHandler handler;

	ModuleDragSourceHandler(ComponentTransferHandler handler)
	{
		this.handler = handler;
	}

	@Override
	public final void dragGestureRecognized(DragGestureEvent dge)
	{
		JComponent comp = (JComponent) dge.getComponent();
		Transferable trans = this.handler.buildTransferable(comp, ComponentTransferHandler.dropInfo);
		if (trans == null)
		{
			// Nothing to drag at this point; the export still has to be finished.
			this.handler.exportDone(comp, null, TransferHandler.NONE);
			return;
		}
		try
		{
			dge.startDrag(null, trans, this);
		}
		catch (InvalidDnDOperationException idoe)
		{
			this.handler.exportDone(comp, trans, TransferHandler.NONE);
		}
	}

	@Override
	public final void dragDropEnd(DragSourceDropEvent dsde)
	{
		JComponent comp = (JComponent) dsde.getDragSourceContext().getComponent();
		int action = dsde.getDropSuccess() ? dsde.getDropAction() : TransferHandler.NONE;
		this.handler.exportDone(comp, dsde.getDragSourceContext().getTransferable(), action);
	}
}
