/*
 * Task-tree paste action that delegates to Swing's standard TransferHandler paste action. The
 * constructor registers a RefreshOnPropertyChange listener with PlcManager.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.TransferHandler;

final class TaskTreePasteAction extends TaskTreeClipboardAction {
    TaskTreePasteAction(final String str) {
        super(str);
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    @Override
    public final void perform(final ActionEvent actionEvent) {
        TransferHandler.getPasteAction().actionPerformed(actionEvent);
    }

    @Override
    public final boolean isUsable() {
        // The selection must hold an integer or a task, and the clipboard must also be available,
        // before the base check is consulted.
        return (this.holdsInteger() || this.holdsTask()) && this.isClipboardAvailable() && super.isUsable();
    }
}
