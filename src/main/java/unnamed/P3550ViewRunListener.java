package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Calls the view's showMonitor on any action, whatever the event holds, so each activation opens
 * the monitor.
 */
public final class P3550ViewRunListener implements ActionListener {
   private AdcModule_P3_550_View view;

   public P3550ViewRunListener(AdcModule_P3_550_View view) {
      this.view = view;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      AdcModule_P3_550_View target = this.view;
      ActionEvent sourceEvent = event;
      AdcModule_P3_550_View sameTarget = target;
      target.showMonitor();
   }
}
