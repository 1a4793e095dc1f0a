/*
 * Action listener that closes the 08ND3S module view by calling its dispose method each time the
 * bound control fires.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08ND3S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Module08ND3SCancelListener implements ActionListener {

  private AdcModule_P3_08ND3S_View view;

  public Module08ND3SCancelListener(AdcModule_P3_08ND3S_View view) {
    this.view = view;
  }

  @Override
  public final void actionPerformed(final ActionEvent evt) {
    view.dispose();
  }
}
