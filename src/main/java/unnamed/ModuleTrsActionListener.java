/*
 * Action listener that calls applyChanges on the AdcModule_P3_08TRS_View it was given, for any
 * event it receives; the event is never read.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TRS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ModuleTrsActionListener implements ActionListener {
  private AdcModule_P3_08TRS_View view = null;

  // Constructors
  public ModuleTrsActionListener(AdcModule_P3_08TRS_View inView) {
    view = inView;
  }

  // Perform Actions
  public final void actionPerformed(ActionEvent evt)  {
    view.applyChanges();
  }
}
