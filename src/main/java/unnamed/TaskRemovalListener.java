package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JDesktopPane;

/**
 * Closes the frame if its associated task was removed from the model.
 */
final class TaskRemovalListener implements PropertyChangeListener {

   /**
    * The frame to watch.
    */
   private TaskFrame frame;

   /**
    * Constructs a new task removal listener with the specified task frame.
    *
    * @param frame The frame to watch.
    */
   TaskRemovalListener(TaskFrame frame) {
      this.frame = frame;
   }

   /**
    * Updates the selected frame and removes this frame's ui components from its
    * parent.
    *
    * @param e The property change event that triggered this update.
    */
   @Override
   public final void propertyChange(PropertyChangeEvent e) {
      Vector taskList = (Vector) e.getNewValue();
      // A null task list counts as the task having been removed.
      if (taskList == null || !taskList.contains(this.frame.editor.getTask())) {
      	// Unregistering first stops later task-list changes from reaching this closed frame.
      	ProjectState.getProject().removePropertyChangeListener("tasks", this);
         // An iconified frame sits in the desktop as its icon, so the icon is what gets removed.
         JComponent frameOrIcon = this.frame.self.isIcon()
               ? this.frame.self.getDesktopIcon()
               : this.frame.self;
         JDesktopPane parent = (JDesktopPane) frameOrIcon.getParent();
         if (parent != null) {
            // The next frame is selected first, so selection does not stay on the removed frame.
            if (this.frame.isSelected()) {
               parent.selectFrame(true);
            }
            parent.remove(frameOrIcon);
            parent.repaint();
         }
      }
   }
}
