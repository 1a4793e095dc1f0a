/*
 * A single shared action that opens a print dialog titled with the stored task's name, shows it,
 * and then passes it to PrintAction.print. setTask must be called before perform runs, because
 * perform reads the task's name. The menu label and short name come from the AdcActions resource
 * text.
 */
package unnamed;

import com.renlalio.common.model.project.AdcTask;

import java.awt.event.ActionEvent;

public final class PrintTaskAction extends BaseAction
{
   private static PrintTaskAction instance = null;
   private AdcTask task = null;

   /**
    * Synchronized, so concurrent first calls still create only one instance.
    */
   public static synchronized PrintTaskAction getInstance() {
      if (instance == null) {
         instance = new PrintTaskAction();
      }

      return instance;
   }

   protected PrintTaskAction() {
      super(ResourceUtil.getText("apps/uilabels/AdcActions", "PRINT_TASK_MI"));
      this.putValue("MnemonicKey", new Integer(82));
      this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "PRINT_TASK_BTN"));
   }

   public final void perform(ActionEvent event) {
      ProjectState.getTaskIndex();
      PrintDialog printDialog = new PrintDialog(WindowUtils.getMainFrame(), this.task.getTaskName());
      // PrintAction.print receives the dialog only after setVisible returns.
      printDialog.setVisible(true);
      PrintAction.print(printDialog);
   }

   public final void setTask(AdcTask task) {
      this.task = task;
   }
}
