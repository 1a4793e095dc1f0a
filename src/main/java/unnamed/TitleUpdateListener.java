package unnamed;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/**
 * Updates the frame tab title when the task has been renamed.
 */
final class TitleUpdateListener implements PropertyChangeListener {

   /**
    * The frame containing the target tab.
    */
   private TaskFrame frame;

   /**
    * Constructs a new TitleUpdateListener for the supplied frame.
    *
    * @param frame The frame containing the target tab.
    */
   TitleUpdateListener(TaskFrame frame) {
      this.frame = frame;
   }

   /**
    * Updates the title of the tab to reflect the new task name.
    *
    * @param e The property change event that triggered this update.
    */
   @Override
   public final void propertyChange(PropertyChangeEvent e) {
      // The new value is taken to be the task name, as a String.
      String title = (String) e.getNewValue();
      this.frame.setTitle(title);
      // Only the selected frame updates the status bar, so renaming a task in a background frame
      // leaves the status text alone.
      if (this.frame.isSelected()) {
         AppStatusBar.getInstance().setActivityText(title);
      }
   }
}
