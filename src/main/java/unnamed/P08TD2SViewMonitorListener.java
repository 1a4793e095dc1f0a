/*
 * Forwards each action event to the module view's monitor handler, ignoring the event's details.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08TD2S_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P08TD2SViewMonitorListener implements ActionListener {
   private AdcModule_P3_08TD2S_View view;

   public P08TD2SViewMonitorListener(AdcModule_P3_08TD2S_View view) {
      this.view = view;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // A view passed as null to the constructor makes this call throw NullPointerException.
      this.view.handleMonitor();
   }
}
