/*
 * When run, starts a scan for one name by passing the panel's project, that name, the port from
 * the given HostInfo and the callback to PlcConfigIo.dispatchScan, normally on a separate thread
 * via start().
 */
package unnamed;

final class ValidationThread extends Thread {
    private ConnectHelper host;
    private String name;
    private HostInfo settings;
    private OperationResultListener callback;
    private ConnectionsPanel manager;
    
    ValidationThread(final ConnectionsPanel manager, final ConnectHelper host, final String name, final HostInfo settings, final OperationResultListener callback) {
        super();
        
        this.manager = manager;
        this.host = host;
        this.name = name;
        this.settings = settings;
        this.callback = callback;
    }
    
    @Override
    public final void run() {
        // settings must not be null, because its port field is read only when the thread runs, not
        // at construction.
        PlcConfigIo.dispatchScan(this.manager.project, this.name, this.settings.port, this.callback);
    }
}
