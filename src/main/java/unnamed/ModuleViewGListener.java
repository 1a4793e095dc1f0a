package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16AD_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Shows the help topic of the P3-16AD-1 dialog (Help button).
 */
public final class ModuleViewGListener implements ActionListener {
  private AdcModule_P3_16AD_1_View view;
  public ModuleViewGListener(AdcModule_P3_16AD_1_View view) {
    this.view = view;
  }
  public final void actionPerformed(ActionEvent ae) {
    view.openHelp();
  }
}
