/*
 * Action listener that forwards each event, together with the view it was built with, to the view
 * class's static module-info handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_EX_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P3EXViewModuleInfoListener
  implements ActionListener
{
  private AdcModule_P3_EX_View view;
  
  public P3EXViewModuleInfoListener(AdcModule_P3_EX_View view)
  {
    this.view = view;
  }
  
  @Override
  public final void actionPerformed(ActionEvent event)
  {
    AdcModule_P3_EX_View.handleModuleInfo(view, event);
  }
}
