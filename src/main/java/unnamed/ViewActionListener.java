package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_ESCM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Class forwards action events to the module view.
 *
 */
public final class ViewActionListener implements ActionListener
{
  private AdcModule_P3_ESCM_View view;

  public ViewActionListener(AdcModule_P3_ESCM_View view)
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
    // Forwards the event unchanged, together with the view this listener was built for.
    AdcModule_P3_ESCM_View.onOk(view, event);
  }
}
