/*
 * Transfer handler for the group tree that takes part in no transfers. It builds no transferable
 * or drop info, accepts no drop, imports nothing and does nothing when an export ends. The tree
 * passed to the constructor is not stored.
 */
package unnamed;

import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

final class TreeTransferHandler extends ComponentTransferHandler
{

	TreeTransferHandler(BaseGroupTree baseGroupTree)
	{
	}

	@Override
	protected final Transferable buildTransferable(JComponent component, PointDropLocation location)
	{
		return null;
	}

	@Override
	protected final void onExportDone(JComponent component, Transferable transferable, PointDropLocation location, StateHolder state)
	{
	}

	@Override
	public final boolean canAcceptDrop(JComponent component, Transferable transferable, PointDropLocation location)
	{
		return false;
	}

	@Override
	public final boolean importTransfer(JComponent component, Transferable transferable, PointDropLocation location, PointDropLocation targetLocation, StateHolder state)
	{
		return false;
	}

	@Override
	protected final PointDropLocation createDropInfo(JComponent component, TransferHandler.DropLocation dropLocation)
	{
		return null;
	}
}
