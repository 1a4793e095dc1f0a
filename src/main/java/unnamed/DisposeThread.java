package unnamed;

import java.awt.event.ActionEvent;

/**
 * Disposes the owner's dialog, performs the open action for the event and
 * then starts the project with the dialog.
 */
final class DisposeThread extends Thread
{
  private ActionEvent event;

  private ProjectLaunchListener owner;

  /**
   * This constructor sets up the owner object and the event that it
   * triggered.
   */
  DisposeThread(ProjectLaunchListener owner, ActionEvent event)
  {
    super();
    this.owner = owner;
    this.event = event;
  }

  /**
   * Upon execution, the dialog is closed and the open action is performed.
   */
  @Override
  public final void run()
  {
    // Runs in this order: close the dialog, perform the open for the event, then start the project
    // with the same dialog.
    owner.owner.dispose();
    OpenProjectAction.getInstance2().performOpen(event);
    StartProjectDialog.startProject(owner.owner);
  }
}
