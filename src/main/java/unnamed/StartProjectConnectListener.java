/*
 * Each action starts a new StartProjectConnectThread with this listener and the event, so the
 * dialog's connect work doesn't block actionPerformed.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class StartProjectConnectListener
implements ActionListener {
    final StartProjectDialog owner;

    StartProjectConnectListener(StartProjectDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        new StartProjectConnectThread(this, actionEvent).start();
    }
}
