/*
 * Action listener that hands every event, together with the view it was given, to that view
 * class's static handleModuleInfo, so the handling stays in the view.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD1S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleViewActionListener
  implements ActionListener
{
  private AdcModule_P3_08TD1S_View view;

  public ModuleViewActionListener(AdcModule_P3_08TD1S_View paramAdcModule_P3_08TD1S_View)
  {
    this.view = paramAdcModule_P3_08TD1S_View;
  }

  @Override
  public final void actionPerformed(ActionEvent paramActionEvent)
  {
    AdcModule_P3_08TD1S_View.handleModuleInfo(this.view, paramActionEvent);
  }
}
