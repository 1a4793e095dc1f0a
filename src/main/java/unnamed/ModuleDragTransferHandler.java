package unnamed;

import java.awt.datatransfer.Transferable;
import java.util.Vector;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * Transfer handler that only exports the payload it has been given
 * and never accepts drops or imports.
 */
public final class ModuleDragTransferHandler
	extends ComponentTransferHandler
{
	/**
	 * Supported data flavors.
	 */
	private static Vector flavors = new Vector();
	
	/**
	 * The chassis and module flavors are registered once, when the class loads, and are shared by
	 * all instances.
	 */
	static
	{
		ModuleDragTransferHandler.flavors.add(ChassisDataFlavor.INSTANCE);
		ModuleDragTransferHandler.flavors.add(ModuleDataFlavor.MODULE_FLAVOR);
	}

	private Object payload;
	
	/**
	 * Sets the data that is exported by this handler.
	 */
	public final void setPayload(Object o)
	{
		this.payload = o;
	}
	
	@Override
	public final boolean canAcceptDrop(JComponent comp, Transferable transferable, PointDropLocation dropInfo)
	{
		// Drops are always refused, so this handler only acts as a drag source.
		return false;
	}
	
	@Override
	protected final void onExportDone(JComponent comp, Transferable t, PointDropLocation info, StateHolder state)
	{
	}

	@Override
	protected final Transferable buildTransferable(JComponent c, PointDropLocation info)
	{
		Transferable t = null;
		// With no payload set, no transferable is produced.
		if (payload != null)
			t = TransferableFactory.createTransferable(payload);
		return t;
	}
	
	@Override
	public final int getSourceActions(JComponent c)
	{
		// copy is the only supported mode
		return TransferHandler.COPY;
	}
	
	@Override
	public final Icon getVisualRepresentation(Transferable t)
	{
		// No drag image is supplied.
		return null;
	}
	
	@Override
	protected final PointDropLocation createDropInfo(JComponent target, TransferHandler.DropLocation dinfo)
	{
		// No drop information is created, since drops are never accepted.
		return null;
	}
	
	@Override
	public final boolean importTransfer(JComponent c, Transferable t, PointDropLocation info, PointDropLocation dropInfo, StateHolder state)
	{
		return false;
	}
}
