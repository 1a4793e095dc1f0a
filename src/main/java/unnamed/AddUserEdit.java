/*
 * Undoable edit for adding a user account to a project: undo removes the account and redo adds it
 * back, and each one dispatches an event on the account and calls the superclass only when the
 * project reports a change.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.security.AdcUserAccount;

public final class AddUserEdit extends UndoableProjectEdit {
    private AdcUserAccount userAccount;
    private AdcProject project;

    public AddUserEdit(AdcProject project, AdcUserAccount userAccount) {
        this.project = project;
        this.userAccount = userAccount;
    }

    public final void undo() {
        if (project.removeUserAccount(userAccount)) {
            ListenerRegistry.dispatchOnEdt(userAccount, 35, Integer.valueOf(12));
            super.undo();
        }
    }

    public final void redo() {
        if (project.addUserAccount(userAccount)) {
            ListenerRegistry.dispatchOnEdt(userAccount, 35, Integer.valueOf(3));
            super.redo();
        }
    }

    public final String getPresentationName() {
        // The label comes from the undo-edit resource bundle, with the user name filled in.
        return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "ADD_USER", userAccount.getUserName());
    }
}
