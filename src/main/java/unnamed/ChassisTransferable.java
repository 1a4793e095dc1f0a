package unnamed;

import com.renlalio.common.model.plc.AdcBaseChassis;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;

/** Provides support for transferring AdcBaseChassis objects via cut/copy/paste. */
public final class ChassisTransferable implements Transferable {
	/**
	 * One flavor array shared by all instances; changing it affects every transferable.
	 */
	private static DataFlavor flavors[] = new DataFlavor[1];
	
	static {
		flavors[0] = ChassisDataFlavor.INSTANCE;
	}
	
	/**
	 * Only the chassis class, base number and slot count are kept, not the chassis itself.
	 */
	private int baseNumber, numSlots;
	private Class chassisClass;

	/** Constructor */
	public ChassisTransferable(AdcBaseChassis chassis) {
		chassisClass = chassis.getClass();
		baseNumber = chassis.getBaseNumber();	
		numSlots = chassis.getNumSlots();
	}

	/**
	 * Get a list of the flavors supported by this transferable
	 * @return An array of size 1 is used because this object supports only one flavor
	*/
	public final DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	/**
	 * Test the flavor against the flavors this object supports
	 * @param flavor The flavor in question
	 * @return boolean True if this object can transfer this data flavor; false otherwise
	 */
	public final boolean isDataFlavorSupported(DataFlavor flavor) {
		boolean result = false;
		if (flavor.equals(flavors[0])) result = true;
		return result;
	}

	/**
	 * Return the data associated with this flavor
	 * @param flavor The flavor associated with the data in question
	 * @return The data associated with the flavor
	 */
	public final Object getTransferData(DataFlavor flavor)
		throws UnsupportedFlavorException, IOException {

		AdcBaseChassis chassis = null;

		if(isDataFlavorSupported(flavor)) {
			try {
				// The chassis class needs an accessible no-argument constructor. Each call builds
				// a fresh chassis, and init runs before setBaseNumber so it cannot override the
				// copied base. The slot count is not applied; it is only printed by toString.
				chassis = ( AdcBaseChassis )chassisClass.newInstance();
				chassis.init();
                chassis.setBaseNumber( baseNumber );
			} catch (Exception theException) {
				theException.printStackTrace();
				// Any failure to build the chassis reaches the caller as an IOException carrying
				// the cause's message.
				throw new IOException( theException.getMessage() );
			}
		} else {
			throw new UnsupportedFlavorException(flavor);
		}
		return chassis;
	}

	/** Dumps transferable contents. */
	public final String toString() {
		StringBuffer buffer = new StringBuffer();
		buffer.append("AdcChassisTransferable - class is ");
		buffer.append(chassisClass);
		buffer.append(" base number is ");
		buffer.append(baseNumber);
		buffer.append(" number of slots is ");
		buffer.append(numSlots);
		return buffer.toString();
	}
}
