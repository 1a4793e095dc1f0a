package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_EX_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Disposes the module view when the action fires.
 */
public final class ViewCloseListener3
  implements ActionListener
{
  private AdcModule_P3_EX_View view;
  
  public ViewCloseListener3(AdcModule_P3_EX_View view)
  {
    this.view = view;
  }
  
  @Override
  public final void actionPerformed(ActionEvent e)
  {
    view.dispose();
  }
}
