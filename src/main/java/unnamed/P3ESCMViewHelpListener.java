package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_ESCM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class forwards action events to the module view.
 *
 */
public final class P3ESCMViewHelpListener implements ActionListener
{
  private AdcModule_P3_ESCM_View view;

  public P3ESCMViewHelpListener(AdcModule_P3_ESCM_View view)
  {
    this.view = view;
  }

  /**
   * Method that is called when action is performed. Class calls corresponding method
   * of the module view class that is responsible to handle the action
   *
   * @param event the ActionEvent object that corresponds to action that started
   */
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    // Forwards the event unchanged to the second view action handler.
    AdcModule_P3_ESCM_View.onHelp(view, event);
  }
}
