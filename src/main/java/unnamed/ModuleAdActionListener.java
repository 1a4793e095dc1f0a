package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08AD_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/** Acts as an action listener for this panel's buttons.
 */

public final class ModuleAdActionListener implements ActionListener {
  private AdcModule_P3_08AD_View view = null;

  // Constructors
  public ModuleAdActionListener(AdcModule_P3_08AD_View inView) {
    view = inView;
  }

  // Perform Actions
  public final void actionPerformed(ActionEvent evt)  {
    // Every button sharing this listener triggers the same save; the event itself is never read.
    view.saveSettings();
  }
}
