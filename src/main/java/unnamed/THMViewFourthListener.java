/*
 * Button listener that passes its action event to the THM view's static onMonitor handler, with
 * the view given at construction as the target.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08THM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class THMViewFourthListener implements ActionListener {
   private AdcModule_P3_08THM_View view;

   public THMViewFourthListener(AdcModule_P3_08THM_View view) {
      this.view = view;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      AdcModule_P3_08THM_View.onMonitor(this.view, event);
   }
}
