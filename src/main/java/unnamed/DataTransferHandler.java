/*
 * Import-only transfer handler for a HardwarePanel. Building, drop info and export cleanup are
 * stubs that return null or do nothing. Imports read an Integer carried under the flavor field,
 * which must be assigned before use; while it is null, hasFlavor finds no match.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

abstract class DataTransferHandler extends ComponentTransferHandler
{
	protected DataFlavor flavor;
	private HardwarePanel owner;
	
	DataTransferHandler(HardwarePanel owner)
	{
		this.owner = owner;
	}
	
	@Override
	protected final Transferable buildTransferable(JComponent c, PointDropLocation source)
	{
		return(null);
	}
	
	@Override
	protected final PointDropLocation createDropInfo(JComponent c, TransferHandler.DropLocation location)
	{
		return(null);
	}
	
	@Override
	protected final void onExportDone(JComponent c, Transferable data, PointDropLocation pointDropLocation, StateHolder stateHolder)
	{
		// nothing
	}
	
	protected final boolean hasFlavor(Transferable data)
	{
		boolean match = false;
		for(DataFlavor f : data.getTransferDataFlavors())
		{
			if(f.equals(this.flavor))
			{
				match = true;
				break;
			}
		}
		return(match);
	}
	
	protected final boolean importData2(Transferable data)
	{
		try
		{
			// a positive value is handed to the owner, anything else to its picker
			int index;
			boolean isNext;
			// A positive index adds a drive through the owner. Zero or a negative value asks the
			// picker for a remote group and, if that succeeds, focuses the rack panel.
			if((index = (Integer)(data.getTransferData(this.flavor))) > 0)
			{
				isNext = this.owner.addGsDrive(index);
			}
			else if((isNext = this.owner.picker.addRemoteGroup()))
			{
				this.owner.rackPanel.requestFocusInWindow();
			}
			return(isNext);
		}
		catch(Exception e)
		{
			AppLogger.logError(e);
			return(false);
		}
	}
}
