package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_EX_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes the action event on to the view's help handler.
 */
public final class ModuleViewApplyListener
  implements ActionListener
{
  private AdcModule_P3_EX_View view;
  
  public ModuleViewApplyListener(AdcModule_P3_EX_View view)
  {
    this.view = view;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    AdcModule_P3_EX_View.handleHelp(view, event);
  }
}
