/*
 * Action listener that passes each event, together with its stored 16TD1 view, to that view
 * class's static onHelp handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P16TD1ViewHelpListener implements ActionListener {

  private AdcModule_P3_16TD1_View view;
  public P16TD1ViewHelpListener(AdcModule_P3_16TD1_View view) {
    this.view = view;
  }

  @Override
  public final void actionPerformed(ActionEvent event) {
    AdcModule_P3_16TD1_View.onHelp(view, event);
  }

}
