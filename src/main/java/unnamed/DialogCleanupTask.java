/*
 * Runnable that tears down a WaitWindow. It stops and drops the window's timer, releases a
 * ModalBlockerPanel glass pane on the owner, restores the owner's default cursor, stops the
 * progress animation, disposes the window and finally clears the shared WaitWindow.instance.
 */
package unnamed;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Window;

import javax.swing.JRootPane;
import javax.swing.SwingUtilities;

final class DialogCleanupTask implements Runnable {

    private WaitWindow dialog;

    DialogCleanupTask(WaitWindow dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.timer.stop();
        this.dialog.timer = null;
        Window owner;
        JRootPane rp;
        Component glassPane;
        // The hold is released only when the owner's root pane has a ModalBlockerPanel as its
        // glass pane; any other glass pane is left alone.
        if ((rp = SwingUtilities.getRootPane(owner = this.dialog.window.getOwner())) != null && (glassPane = rp.getGlassPane()) instanceof ModalBlockerPanel) {
            ((ModalBlockerPanel) glassPane).setHoldVisible(false);
        }
        owner.setCursor(Cursor.getDefaultCursor());
        this.dialog.progressBar.setIndeterminate(false);
        this.dialog.window.dispose();
        WaitWindow.instance = null;
    }
}
