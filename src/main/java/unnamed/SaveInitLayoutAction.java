/*
 * Singleton action whose label and SHORTNAME both come from the SAVE_INIT_LAYOUT_MI resource text.
 * Performing it hands the saving to the main frame's layout persistence.
 */
package unnamed;

import java.awt.event.ActionEvent;

/** 
 * Saves the current layout data to defaultLayout3.
 */
public final class SaveInitLayoutAction extends BaseAction
{
  private static SaveInitLayoutAction instance = null;

  /**
   * The method is synchronized so that concurrent first calls create only one instance.
   */
  public static synchronized SaveInitLayoutAction getInstance()
  {
    if(instance == null)
      instance = new SaveInitLayoutAction();
    return instance;
  }

  protected SaveInitLayoutAction()
  {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_INIT_LAYOUT_MI"));
    putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_INIT_LAYOUT_MI"));
  }

  @Override
  public final void perform(ActionEvent actionevent)
  {
    MainFrame mainframe;
    (mainframe = MainFrame.getInstance()).getLayoutPersistence().saveLayoutDataToFile("defaultLayout3");
  }
}
