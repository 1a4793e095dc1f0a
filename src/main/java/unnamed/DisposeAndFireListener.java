/*
 * Each action from the StartProjectDialog starts a new DisposeAndFireThread with this listener and
 * the event, so actionPerformed returns without waiting for that work.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeAndFireListener
implements ActionListener {
    final StartProjectDialog owner;

    DisposeAndFireListener(StartProjectDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        final DisposeAndFireThread disposeAndFireThread =
                new DisposeAndFireThread(this, actionEvent);
        disposeAndFireThread.start();
    }
}
