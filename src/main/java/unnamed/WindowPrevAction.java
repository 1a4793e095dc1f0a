package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * Shared menu action for the previous window. perform does nothing, so only the label, icon,
 * mnemonic and enabled state take effect.
 */
public final class WindowPrevAction extends BaseAction {

  /**
   * Member Data
   */
  private static WindowPrevAction instance = null;


  /**
   * Returns the shared instance, creating it on first use.
   */
  public static synchronized WindowPrevAction getInstance() {
    if (instance == null) {
      instance = new WindowPrevAction();
    }
    return instance;
  }


  /**
   * Constructor.
   */
  protected WindowPrevAction() {
    super(ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_PREV_MI"), new ImageIcon(ResourceUtil.loadImage("apps/images/window_prev.png")));
    this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "WIN_PREV_MI"));
    this.putValue(Action.MNEMONIC_KEY, new Integer('P'));
    // The EnabledUpdater registered under id 11 keeps this action's enabled state in step with
    // that listener id.
    ListenerRegistry.addListener(11, new EnabledUpdater(this));
  }


  /**
   * Perform the action.
   * Not implemented.
   * @param event The <code>ActionEvent</code> associated with performing the action.
   */
  @Override
  public final void perform(ActionEvent event) { }
}
