/*
 * Clipboard or drag-and-drop payload for a macro. The constructor snapshots the name, author, type
 * and a shallow copy of the rung list. getTransferData builds a fresh Macro from that snapshot for
 * each request in the single supported flavor. Later changes to the source macro's rung list don't
 * reach the snapshot, but the rung objects themselves are shared.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

/**
 * MacroTransferable carries a copy of a macro's name, author, type and rungs
 * for data transfer.
 */
public final class MacroTransferable implements Transferable
{
	/**
	 * Shared by all instances and filled once by the static block; a MacroObjectFlavor is the only
	 * flavor offered.
	 */
	private static DataFlavor[] flavors;
	private String name;
	private String author;
	private int macroType;

	// The rungs of the macro being transferred
	private Vector rungs = null;

	static
	{
		MacroTransferable.flavors = new DataFlavor[1];
		MacroTransferable.flavors[0] = new MacroObjectFlavor();
	}

	public MacroTransferable(final Macro macro)
	{
		this.name = macro.getName();
		this.author = macro.getAuthor();
		this.macroType = macro.getType();
		this.rungs = (Vector) macro.getRungs().clone();
	}

	@Override
	public final DataFlavor[] getTransferDataFlavors()
	{
		return MacroTransferable.flavors;
	}

	@Override
	public final boolean isDataFlavorSupported(final DataFlavor flavor)
	{
		return flavor.equals(MacroTransferable.flavors[0]);
	}

	@Override
	public final Object getTransferData(final DataFlavor flavor) throws UnsupportedFlavorException, IOException
	{
		Macro clonedMacro = null;
		if (this.isDataFlavorSupported(flavor))
		{
			try
			{
				clonedMacro = new Macro();
				clonedMacro.setName(this.name);
				clonedMacro.setAuthor(this.author);
				clonedMacro.setType(this.macroType);
				// The list is cloned again so each pasted macro gets its own list and separate
				// pastes don't change one another.
				clonedMacro.setRungs((Vector) this.rungs.clone());
			}
			catch (Exception ex)
			{
				// Any failure while building the macro is reported as an IOException that carries
				// only the original message.
				throw new IOException(ex.getMessage());
			}
			return clonedMacro;
		}
		// Reached for any flavor other than the macro flavor.
		throw new UnsupportedFlavorException(flavor);
	}

	@Override
	public final String toString()
	{
		final StringBuffer str = new StringBuffer();
		str.append("AdcMacro - name is ");
		str.append(this.name);
		str.append(" author is ");
		str.append(this.author);
		str.append(" Macro Type is ");
		str.append(this.macroType);
		return str.toString();
	}
}
