/*
 * Holds a ConnectionsPanel, a ConnectHelper and an AdcProjectLink so that start() can run
 * ConnectionsPanel.updateLinkFromScan with them on a new thread.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

final class LinkRefreshThread extends Thread
{
    private ConnectHelper host;
    private AdcProjectLink link;
    private ConnectionsPanel manager;
    
    LinkRefreshThread(final ConnectionsPanel manager, final ConnectHelper host, final AdcProjectLink link) {
        super();
        
        this.manager = manager;
        this.host = host;
        this.link = link;
    }
    
    @Override
    public final void run() {
        // Calling run directly instead of start would do the update on the caller's thread.
        ConnectionsPanel.updateLinkFromScan(this.manager, this.host, this.link);
    }
}
