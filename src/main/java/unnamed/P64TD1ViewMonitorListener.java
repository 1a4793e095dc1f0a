package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_64TD1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the action to the view's static monitor handler together with its view.
 */
public final class P64TD1ViewMonitorListener implements ActionListener {

  private AdcModule_P3_64TD1_View view;

  public P64TD1ViewMonitorListener(AdcModule_P3_64TD1_View view) {
    this.view = view;
  }

  @Override
  public final void actionPerformed(ActionEvent actionevent) {
    AdcModule_P3_64TD1_View.onMonitor(view, actionevent);
  }

}
