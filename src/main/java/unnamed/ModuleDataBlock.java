package unnamed;

import com.renlalio.common.model.plc.AdcModuleKey;

/**
 * A frame that carries data for a module, addressed by the module's group, base and slot.
 */
public final class ModuleDataBlock extends ProtocolFrame
{
	/**
	 * Creates an empty module data block.
	 */
	public ModuleDataBlock()
	{
	}

	/**
	 * Creates a data block for the given module holding the given data.
	 * @param aModID the module key; its group, base and slot address the block.
	 * @param aData the data to associate with this module block.
	 */
	public ModuleDataBlock(AdcModuleKey aModID, byte[] aData)
	{
		// The frame length follows aData, so an empty array gives an empty block and a null array
		// throws NullPointerException.
		super((short) 8, (short) 17, aData.length);
		// set the origin inside the frame data block
		setRoute(aModID.getGroup(), aModID.getBase(), aModID.getSlot());
		// add the module data
		setBytes(0, aData);
		rewind(); // move cursor to start of data block
	}

	/**
	 * Creates a module data block from raw frame bytes.
	 * @param theData the raw frame bytes.
	 */
	public ModuleDataBlock(byte[] theData, int dataType)
	{
		// dataType is not used; the frame is built from theData alone.
		super(theData);
	}
}
