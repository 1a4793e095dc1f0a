/*
 * On its own thread, closes the owner dialog, runs the new-project action with the stored event,
 * and then starts a project with the same owner.
 */
package unnamed;

import java.awt.event.ActionEvent;

final class DisposeAndFireThread extends Thread {
  private ActionEvent event;
  
  private DisposeAndFireListener dialog;
  
  DisposeAndFireThread(DisposeAndFireListener listener, ActionEvent event) {
    this.dialog = listener;
    this.event = event;
  }
  
  public final void run() {
    // The owner is disposed first, before the new-project action runs.
    this.dialog.owner.dispose();
    (NewProjectAction.getInstance5()).perform2(this.event);
    StartProjectDialog.startProject(this.dialog.owner);
  }
}
