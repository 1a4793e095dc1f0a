/*
 * Action listener that passes each event to a static method of the chassis view, together with the
 * view it was built with.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_05B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Closes the chassis dialog through the static closeDialog helper.
 */
public final class Chassis05BCloseListener implements ActionListener {
  private AdcChassis_P3_05B_View view;

  public Chassis05BCloseListener(AdcChassis_P3_05B_View view) {
    this.view = view;
  }

  public final void actionPerformed(ActionEvent ae) {
    // The view field is handed on as it is.
    AdcChassis_P3_05B_View.closeDialog(view, ae);
  }
}
