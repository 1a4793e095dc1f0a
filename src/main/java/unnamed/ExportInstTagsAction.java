/*
 * Single shared action whose perform shows a new ImportExportDialog on the main frame on every
 * call. It starts disabled and registers twice with ActionEnablement against the main frame, which
 * then governs its enabled state.
 */
package unnamed;

import java.awt.event.ActionEvent;

public final class ExportInstTagsAction
  extends BaseAction
{
  private static ExportInstTagsAction instance = null;
  
  /**
   * Synchronized so that racing first calls still create only one instance.
   */
  public static synchronized ExportInstTagsAction getInstance()
  {
    if (instance == null) {
      return instance = new ExportInstTagsAction();
    }
    return instance;
  }
  
  protected ExportInstTagsAction()
  {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "EXPORT_INST_TAGS"));
    
    setEnabled(false);
    ActionEnablement.register(
      WindowUtils.getMainFrame(), 
      11, 
      4, 
      -100, 
      this);
    
    ActionEnablement.register(
      WindowUtils.getMainFrame(), 
      54, 
      2, 
      1, 
      this);
  }
  
  @Override
  public final void perform(ActionEvent event)
  {
    ImportExportDialog dialog = new ImportExportDialog(
      WindowUtils.getMainFrame(), 
      1, 
      false);
    
    dialog.setVisible(true);
  }
}
