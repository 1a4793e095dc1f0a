/*
 * Task-tree copy action that delegates to Swing's standard TransferHandler copy action. It is
 * usable only while holdsTask is true and the base clipboard checks pass.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.TransferHandler;

final class TaskTreeCopyAction extends TaskTreeClipboardAction {
    TaskTreeCopyAction(final String str) {
        super(str);
    }

    @Override
    public final void perform(final ActionEvent actionEvent) {
        TransferHandler.getCopyAction().actionPerformed(actionEvent);
    }

    @Override
    public final boolean isUsable() {
        return this.holdsTask() && super.isUsable();
    }
}
