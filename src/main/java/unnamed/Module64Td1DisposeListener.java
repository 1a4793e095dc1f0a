/*
 * Action listener that disposes the 64TD1 module view it was built with each time its action
 * fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Module64Td1DisposeListener implements ActionListener {
  private AdcModule_P3_64TD1_View view;
  public Module64Td1DisposeListener(AdcModule_P3_64TD1_View view) {
    this.view = view;
  }

  @Override
  public final void actionPerformed(ActionEvent actionevent) {
    view.dispose();
  }

}
