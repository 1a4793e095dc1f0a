/*
 * Loads a set of connections with the panel's dialog as parent, starts one LinkUpdateThread per
 * link, then starts the panel's refresher once all links are registered with it.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

final class ConnectLinksListener implements ActionListener {
    private ConnectionsPanel owner;

    ConnectLinksListener(ConnectionsPanel owner) {
        this.owner = owner;
    }

    @Override
    public final void actionPerformed(ActionEvent event) {
        ConnectionsPanel panel = this.owner;
        // The cast requires the panel to sit inside a JDialog.
        JDialog dialog = (JDialog) SwingUtilities.getWindowAncestor(panel);
        Vector links;
        // Nothing happens when loading gives null or an empty set.
        if ((links = ConnectionsAction.getInstance().loadConnections(dialog)) != null && !links.isEmpty()) {
            ConnectHelper helper = new ConnectHelper();
            Vector threads = new Vector();

            // All threads share one ConnectHelper, and each link is added to the refresher before
            // its thread starts.
            for (AdcProjectLink link : (Vector<AdcProjectLink>) links) {
                panel.connectionRefresher.addLink(link);
                Thread thread = new LinkUpdateThread(panel, helper, link);
                threads.add(thread);
                thread.start();
            }

            panel.connectionRefresher.start();
        }

    }
}
