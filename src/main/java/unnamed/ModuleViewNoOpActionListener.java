/*
 * Action listener that holds a module view reference but reacts to no event, so registering it on
 * a control adds no behaviour.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08RTD_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleViewNoOpActionListener implements ActionListener
{
 
  @SuppressWarnings("unused")
  private AdcModule_P3_08RTD_View moduleView;
  
  public ModuleViewNoOpActionListener(AdcModule_P3_08RTD_View v) {
    moduleView = v;
  }
      
  /**
   * Empty body: every event is ignored.
   */
  public final void actionPerformed(ActionEvent event)
  {
  }
  
}
