/*
 * Task-tree cut action that delegates to Swing's standard TransferHandler cut action. It is usable
 * only when holdsTask and the base checks pass.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.TransferHandler;

final class TaskTreeCutAction extends TaskTreeClipboardAction {
    TaskTreeCutAction(final String str) {
        super(str);
        // Registering with PlcManager lets PLC property changes re-trigger this action's refresh.
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    @Override
    public final void perform(final ActionEvent actionEvent) {
        TransferHandler.getCutAction().actionPerformed(actionEvent);
    }

    @Override
    public final boolean isUsable() {
        return this.holdsTask() && super.isUsable();
    }
}
