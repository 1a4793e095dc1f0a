/*
 * Lazily created singleton action that opens the shared TagDatabasePanel; its name and short name
 * come from the AdcActions label bundle, its tooltip from the same bundle, and its icon from an
 * image resource.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

public final class TagDatabasePanelAction extends BaseAction
{
  private static TagDatabasePanelAction instance = null;

  /**
   * Synchronized, so concurrent first calls still create only one instance.
   */
  public static synchronized TagDatabasePanelAction getInstance()
  {
    if(instance == null)
    {
      instance = new TagDatabasePanelAction();
    }

    return instance;
  }

  protected TagDatabasePanelAction()
  {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "TAGDB_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/tag_database.png")));
    String labelShortName = ResourceUtil.getText("apps/uilabels/AdcActions", "TAGDB_MI");
    putValue("SHORTNAME", labelShortName);
    // This description is overwritten three lines down by the TAGDB_TT text, which is the value
    // that remains.
    putValue(Action.SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "TAGDB_MI"));

    String labelText = ResourceUtil.getText("apps/uilabels/AdcActions", "TAGDB_TT");
    putValue(Action.SHORT_DESCRIPTION, labelText);
  }

  @Override
  public final void perform(ActionEvent actionevent)
  {
    // The cast requires getInstance to return a TagDatabasePanel.
    TagDatabasePanel tagDatabasePanel = (TagDatabasePanel)TagDatabasePanel.getInstance();
    // Shows the shared tag database frame; showing it builds its content.
    tagDatabasePanel.showAndActivate();
  }

}
