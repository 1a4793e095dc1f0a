/*
 * Listener that asks the THM view to recompute its enabled state on any action. It does not pass
 * the event, unlike the other THM listeners.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08THM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class THMViewRefreshListener implements ActionListener {
   private AdcModule_P3_08THM_View view;

   public THMViewRefreshListener(AdcModule_P3_08THM_View view) {
      this.view = view;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      AdcModule_P3_08THM_View.refreshEnabledState(this.view);
   }
}
