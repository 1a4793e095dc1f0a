/*
 * Action listener that passes each event, together with its stored view, to the 64TD1 view's
 * static onHelp handler.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Module64Td1HelpListener implements ActionListener {

  private AdcModule_P3_64TD1_View view;

  public Module64Td1HelpListener(AdcModule_P3_64TD1_View component) {
    view = component;
  }

  @Override
  public final void actionPerformed(ActionEvent actionevent) {
    AdcModule_P3_64TD1_View.onHelp(view, actionevent);
  }

}
