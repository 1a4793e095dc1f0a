/*
 * Passes every action event it receives, along with the chassis view given at construction, to the
 * view's static showPowerSupplyInfo method.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_05B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class Chassis05BPowerInfoListener implements ActionListener {
  private AdcChassis_P3_05B_View view;

  public Chassis05BPowerInfoListener(AdcChassis_P3_05B_View view) {
    this.view = view;
  }

  public final void actionPerformed(ActionEvent ae) {
    AdcChassis_P3_05B_View.showPowerSupplyInfo(view, ae);
  }
}
