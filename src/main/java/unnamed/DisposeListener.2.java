package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class DisposeListener
implements ActionListener {
    final StartProjectDialog owner;

    DisposeListener(StartProjectDialog dialog) {
        owner = dialog;
    }

    @Override
    public final void actionPerformed(ActionEvent actionEvent) {
        // A fresh thread per event keeps the Swing event thread from blocking.
        final DisposeThread disposeThread = new DisposeThread(this, actionEvent);
        disposeThread.start();
    }
}
