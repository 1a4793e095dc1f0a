/*
 * Lazily creates one shared action that opens an ImportExportDialog for rung comments. The action
 * starts disabled and registers two rules with ActionEnablement against the main frame, which
 * govern when it becomes usable. Each perform builds and shows a new dialog.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class ExportRungCommentsAction extends BaseAction {
   private static ExportRungCommentsAction instance = null;
   
   /**
    * Synchronized so that concurrent first calls cannot build two instances and register
    * enablement twice.
    */
   public synchronized static ExportRungCommentsAction getInstance() {
      if (ExportRungCommentsAction.instance == null) {
         return (ExportRungCommentsAction.instance = new ExportRungCommentsAction());
      }
      return ExportRungCommentsAction.instance;
   }
   
   protected ExportRungCommentsAction() {
      super(ResourceUtil.getText("apps/uilabels/AdcActions", "EXPORT_RUNG_COMMENTS"));
      this.setEnabled(false);
      ActionEnablement.register(WindowUtils.getMainFrame(), 11, 4, -100, this);
      ActionEnablement.register(WindowUtils.getMainFrame(), 54, 2, 1, this);
   }
   
   @Override
   public final void perform( final ActionEvent actionEvent ) {
      ImportExportDialog importExportDialog;
      (importExportDialog = new ImportExportDialog(WindowUtils.getMainFrame(), 2, false)).setVisible(true);
   }
}
