/*
 * Runs a project save on its own thread in response to a dialog button, then clears the listener's
 * worker reference. The action button goes through the shared save-as action with a SILENT_SAVE
 * command and records the project as saved and confirmed only if that save succeeded. Any other
 * source saves and confirms directly and always closes the dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;

final class SilentSaveThread extends Thread {
   private Object source;
   private ActionEvent event;
   private DialogButtonListener owner;

   SilentSaveThread(DialogButtonListener owner, Object source, ActionEvent event) {
      super();
      this.owner = owner;
      this.source = source;
      this.event = event;
   }

   @Override
   public final void run() {
      // For the action button, SaveProjectAsAction runs first, and the dialog stays open only if
      // that save was cancelled.
      if(this.source == this.owner.actionButton) {
         SaveProjectAsAction saveAction = SaveCurrentProjectAction.getInstance3();
         ActionEvent saveEvent = new ActionEvent(this.source, this.event.getID(), "SILENT_SAVE");
         saveAction.save(saveEvent);
         // A save that neither succeeds nor is cancelled still closes the dialog, without marking
         // the project confirmed.
         if(saveAction.isSaved()) {
            this.owner.owner.saveProject(this.owner.project);
            this.owner.owner.confirmed = true;
         }

         if(!saveAction.isCancelled()) {
            this.owner.dialog.dispose();
         }
      } else {
         this.owner.owner.saveProject(this.owner.project);
         this.owner.owner.confirmed = true;
         this.owner.dialog.dispose();
      }

      DialogButtonListener listener = this.owner;
      Object cleared = null;
      DialogButtonListener target = listener;
      // Cleared last on every branch, so the worker reference stays set until the save and dialog
      // handling have finished.
      listener.worker = null;
   }
}
