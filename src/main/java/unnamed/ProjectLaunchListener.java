/*
 * Handles an action from the start-project dialog by starting a DisposeThread given this listener
 * and the event, so the work runs outside the caller's thread.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ProjectLaunchListener
implements ActionListener {
    final StartProjectDialog owner;

    ProjectLaunchListener(StartProjectDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        final DisposeThread disposeThread = new DisposeThread(this, actionEvent);
        disposeThread.start();
    }
}
