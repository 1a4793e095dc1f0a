package unnamed;

import javax.swing.event.InternalFrameAdapter;
import javax.swing.event.InternalFrameEvent;

/**
 * Cleans-up the task frame upon closing.
 */
final class TaskFrameCloseListener extends InternalFrameAdapter {

   /**
    * The parent task frame to close.
    */
   private TaskFrame frame;

   /**
    * Constructs a new frame close listener.
    *
    * @param frame The parent task frame to close.
    */
   TaskFrameCloseListener(TaskFrame frame) {
      this.frame = frame;
   }

   /**
    * Removes the registered listeners.
    *
    * @param e The frame closed event that triggered this update.
    */
   @Override
   public final void internalFrameClosed(InternalFrameEvent e) {
      // Every listener the frame installed is detached, so a closed frame no longer reacts to task
      // renames or task-list changes. The property names must match those used when registering.
      this.frame.removeInternalFrameListener(this.frame.editor);
      this.frame.removeInternalFrameListener(this.frame.frameAdapter);
      this.frame.task.removePropertyChangeListener("TaskName", this.frame.taskNameListener);
      this.frame.project.removePropertyChangeListener("tasks", this.frame.projectListener);
   }
}
