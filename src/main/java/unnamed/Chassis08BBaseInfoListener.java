package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_08B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Opens the base module info of the P3-08B chassis dialog.
 */
public final class Chassis08BBaseInfoListener implements ActionListener {
  private AdcChassis_P3_08B_View view;
  public Chassis08BBaseInfoListener(AdcChassis_P3_08B_View view) {
    this.view = view;
  }
  public final void actionPerformed(ActionEvent ae) {
    view.selectBase();
  }
}
