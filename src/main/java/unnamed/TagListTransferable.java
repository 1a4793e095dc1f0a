/*
 * Transfer payload holding a Vector of items under the single TagListFlavor. getTransferData
 * returns the stored vector itself for that flavor and throws UnsupportedFlavorException for any
 * other flavor.
 */
package unnamed;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.io.IOException;
import java.util.Vector;

public final class TagListTransferable implements Transferable {

	/**
	 * This shared array is returned as is by getTransferDataFlavors.
	 */
	private static DataFlavor[] flavors = { TagListFlavor.TAG_LIST_FLAVOR };
	private Vector items = null;

	public TagListTransferable(Vector items) {
		this.items = items;
	}

	@Override
	public final DataFlavor[] getTransferDataFlavors() {
		return flavors;
	}

	@Override
	public final boolean isDataFlavorSupported(DataFlavor flavor) {
		return flavor.equals(flavors[0]);
	}

	@Override
	public final Object getTransferData(DataFlavor flavor)
			throws UnsupportedFlavorException, IOException {
		Object ret = null;

		if (isDataFlavorSupported(flavor)) {
			try {
				ret = items;
			} catch (Exception e) {
				throw new IOException(e.getMessage());
			}
		} else {
			throw new UnsupportedFlavorException(flavor);
		}

		return ret;
	}
}
