package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.Map;

/**
 * Instruction clipboard transferable.
 */
public final class InstrumentTransferable implements Transferable {

    /** List of flavors supported by transferable. */
    private static DataFlavor[] flavors = null;

    /** Transferred instructions. */
    private ClipboardInstructionTable instances = null;

    /** Type of insert occurring. */
    private int insertType = 0;

    static {
        flavors = new DataFlavor[1];
        // One flavor array is shared by every instance.
        flavors[0] = new ClipboardFlavor();
    }

    /**
     * <p>Construct an instrument transferable for the specified set of
     * instructions.</p>
     *
     * @param instances map of the instructions to transfer.
     */
    public InstrumentTransferable(Map instances) {
        // Every transferable created through this constructor has insert type 0.
        insertType = 0;
        // The map is wrapped in an ClipboardInstructionTable when the transferable is created.
        this.instances = new ClipboardInstructionTable(instances);
    }

    /**
     * <p>Get the data flavor/s that this transferable can provide. The ordering
     * is significant when more than one data flavor is supported.</p>
     *
     * @return the data flavor/s that this transferable can provide.
     */
    public final DataFlavor[] getTransferDataFlavors() {
        // The shared array itself is returned, so changing its contents affects every instance.
        return flavors;
    }

    /**
     * <p>Test if the specified flavor is supported by this transferable.</p>
     *
     * @param flavor the requested flavor for the data.
     *
     * @return boolean indicating wether or not the data flavor is supported.
     */
    public final boolean isDataFlavorSupported(DataFlavor flavor) {
        // Any ClipboardFlavor instance is accepted. The match is by type, not by equals().
        if (flavor instanceof ClipboardFlavor) {
            return true;
        }

        return false;
    }

    /**
     * <p>Return an object which represents the data to be transferred.</p>
     *
     * @param flavor the requested flavor for the data.
     *
     * @return an object which represents the data to be transferred.
     *
     * @throws UnsupportedFlavorException if the requested data flavor is not
     *         supported.
     */
    public final Object getTransferData(DataFlavor flavor) throws
        UnsupportedFlavorException {
        if (isDataFlavorSupported(flavor)) {
            // Every call returns the same table object.
            return instances;
        }
        throw new UnsupportedFlavorException(flavor);
    }

    /**
     * <p>Render instruction transferable instance as a string.</p>
     *
     * @return instruction transferable instance as a string.
     */
    public final String toString() {
        StringBuffer output = new StringBuffer();

        output.append("AdcInstsTransferable - class is ");
        output.append(instances.getClass());
        output.append(" insert type is ");
        output.append(insertType);

        return output.toString();
    }

}
