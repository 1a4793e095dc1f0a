package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

// Transferable holding an int; its data flavor depends on whether the value is 0
final class IntTransferable implements Transferable
{
	private Integer value;
	private DataFlavor flavor;

	/**
	 * A slotType of 0 gets the GroupNodeItem flavor; any other value gets the GsDriveModuleNode
	 * flavor.
	 */
	protected IntTransferable(int slotType)
	{
		// Store the value
		value = new Integer(slotType);

		// Create the data flavor
		flavor = new DataFlavor(value.intValue() == 0? GroupNodeItem.class: GsDriveModuleNode.class, null);
	}

	// Returns an array of Flavor objects (this
	// implementation will just return one object).
	// This method must be implemented
	public final DataFlavor [] getTransferDataFlavors()
	{
		return new DataFlavor []{flavor};
	}

	// Verifies that the given flavor is the one held here.
	// This method must be implemented
	public final boolean isDataFlavorSupported(DataFlavor dataFlavor)
	{
		// Only the single flavor chosen at construction is reported as supported.
		return dataFlavor.equals(flavor);
	}

	// Returns the stored value without checking the flavor
	public final Object getTransferData(DataFlavor dataFlavor)
	{
		return value;
	}
}
