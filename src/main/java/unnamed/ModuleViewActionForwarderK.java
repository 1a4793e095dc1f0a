package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08RTD_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Passes each action event with the stored view to the static onMonitor handler.
 */
public final class ModuleViewActionForwarderK implements ActionListener
{
 
  private AdcModule_P3_08RTD_View view;
  
  public ModuleViewActionForwarderK(AdcModule_P3_08RTD_View v) {
    view = v;
  }
      
  public final void actionPerformed(ActionEvent event)
  {
    AdcModule_P3_08RTD_View.onMonitor(view, event);
  }
  
}
