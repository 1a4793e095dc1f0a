package unnamed;

import javax.swing.TransferHandler;

/**
 * The TransferHandlers Class holds shared TransferHandler instances.
 * 
 */
final class TransferHandlers {
	static TransferHandler tagHandler;
	static TransferHandler groupHandler;

	static {
		// One shared handler of each kind, created when the class loads.
		tagHandler = new TreeNodeTransferHandler();
		groupHandler = new ModuleDragTransferHandler();
		}

	/**
	 * Private contructor so the class can not be instantiated
	 */
	private TransferHandlers() {
	}
}
