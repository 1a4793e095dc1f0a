/*
 * Undoable edit for a deleted user account. Undo adds the account back and redo removes it again.
 * Each step sends event 35 on the event dispatch thread and calls the base class only when the
 * project call returns true.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.security.AdcUserAccount;

public final class DeleteUserEdit
    extends UndoableProjectEdit {

  private AdcUserAccount account;
  private AdcProject project4;

  public DeleteUserEdit(AdcProject project, AdcUserAccount account) {
    this.project4 = project;
    this.account = account;
  }

  @Override
  public final void undo() {
    if (project4.addUserAccount(account)) {
      // The value 3 marks the re-add here, and redo sends 12 for the removal.
      ListenerRegistry.dispatchOnEdt(account,
				     35,
				     new Integer(3));
      super.undo();
    }
  }

  @Override
  public final String getPresentationName() {
    return ResourceUtil.getText("apps/uilabels/AdcUndoEdits", "DELETE_USER", account.getUserName());
  }

  @Override
  public final void redo() {
    if (project4.removeUserAccount(account)) {
      ListenerRegistry.dispatchOnEdt(account,
				     35,
				     new Integer(12));

      super.redo();
    }
  }

}
