package unnamed;

import java.util.Vector;

/**
 * Starts the discovery process for GS drives on a separate thread.
 */
public final class DiscoverGsDriveStarter {

    /**
     * Starts the discovery process for GS Drive via <code>Runnable</code>.
     *
     * @param data the pending operation whose argument is a vector holding the discovery hint
     */
    public final synchronized void startDiscovery(final PendingOperation data) {
        final OperationResultListener listener = data.listener;
        // The argument must be a Vector whose first element is an Integer, otherwise a cast or
        // index exception is thrown here.
        final int hint = ((Integer) ((Vector) data.argument).get(0)).intValue();
        final ModuleDetectThread task = new ModuleDetectThread(data.owner, hint, listener);
        // Run the discovery on its own thread
        final Thread discoveryThread = new Thread(task, "DiscoverGsDriveThread");
        // Returns at once. The lock covers only the thread start, not the discovery itself.
        discoveryThread.start();
    }
}
