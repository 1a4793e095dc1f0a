/*
 * Closes the chassis view given at construction by calling its dispose method whenever an action
 * event arrives, ignoring the event's contents.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcChassis_P3_05B_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class ChassisCloseListener implements ActionListener {
  private AdcChassis_P3_05B_View view;

  public ChassisCloseListener(AdcChassis_P3_05B_View view) {
    this.view = view;
  }

  public final void actionPerformed(ActionEvent ae) {
    view.dispose();
  }
}
