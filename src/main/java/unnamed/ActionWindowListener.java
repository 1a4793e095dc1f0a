/*
 * Reacts to the outcome of a connect dialog using the owner and triggering event it was given. On
 * success, code 0 restores the owner's last link and applies the current project, and code 8
 * re-runs the connect action; failures are ignored.
 */
package unnamed;

import java.awt.Window;
import java.awt.event.ActionEvent;

final class ActionWindowListener implements ConnectCallback {
    private ActionEvent actionEvent;
    private ProjectService owner;
    
    ActionWindowListener(final ProjectService owner, final ActionEvent actionEvent) {
        this.owner = owner;
        this.actionEvent = actionEvent;
    }
    
    @Override
    public final void onSuccess(final Window window, final Object o, final int n) {
        // Any other code falls through and does nothing.
        switch (n) {
            case 0: {
                this.owner.setLink(this.owner.lastLink);
                PlcManager.applyProject(ProjectState.getProject());
                return;
            }
            case 8: {
                ConnectPlcAction.getInstance().perform(this.actionEvent);
                return;
            }
        }
    }
    
    @Override
    public final void onFailure(final Window window, final Object o, final int n) {
    }
}
