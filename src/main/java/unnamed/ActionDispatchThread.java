/*
 * Runs the owning save action's save method with the captured action event on its own thread once
 * started.
 */
package unnamed;

import java.awt.event.ActionEvent;

final class ActionDispatchThread extends Thread {
  private ActionEvent event;
  private SaveProjectAsAction owner;

  ActionDispatchThread(SaveProjectAsAction owner, ActionEvent actionevent) {
    super();
    this.owner = owner;
    event = actionevent;
  }

  @Override
  public final void run() {
    owner.save(event);
  }

}
