/*
 * When run, lists USB links into the ConnectionsPanel's pendingLinks through
 * PlcConfigIo.scanUsbPorts and reports to the given callback, normally on a thread of its own via
 * start().
 */
package unnamed;

final class NetworkTaskThread extends Thread {
    private ConnectHelper host;
    private OperationResultListener callback;
    private ConnectionsPanel manager;
    
    NetworkTaskThread(final ConnectionsPanel manager, final ConnectHelper host, final OperationResultListener callback) {
        super();
        
        this.manager = manager;
        
        this.host = host;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        // LinkageError covers UnsatisfiedLinkError and NoClassDefFoundError, so a failure to link
        // the scan code is logged at severe level and the thread ends normally instead of dying
        // with an uncaught error.
        try {
            PlcConfigIo.scanUsbPorts(this.manager.pendingLinks, this.callback);
        }
        catch (LinkageError libError) {
            // Without the native USB library no USB link is listed; the Ethernet scans go on.
            AppLogger.logAt(AppLogger.severeLevel, ResourceUtil.getText
                ("apps/uilabels/AdcActionMessages", "LIB_NOT_LOADED", "borgpc"));
        }
    }
}
