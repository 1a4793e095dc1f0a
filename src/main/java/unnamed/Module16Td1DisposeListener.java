/*
 * Action listener that disposes the 16TD1 module view it was built with each time its action
 * fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_16TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Module16Td1DisposeListener implements ActionListener {

  private AdcModule_P3_16TD1_View view;

  public Module16Td1DisposeListener(AdcModule_P3_16TD1_View view) {
    this.view = view;
  }
  @Override
  public final void actionPerformed(ActionEvent aevt) {
    view.dispose();
  }

}
