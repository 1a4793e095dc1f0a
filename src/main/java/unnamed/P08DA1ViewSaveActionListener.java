/*
 * Binds one view at construction and, on every action, calls the static handleSave with that view
 * and the event.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08DA_1_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class P08DA1ViewSaveActionListener implements ActionListener {
   private AdcModule_P3_08DA_1_View view;

   public P08DA1ViewSaveActionListener(AdcModule_P3_08DA_1_View view) {
      this.view = view;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      // Static handler: the view is passed explicitly, and the event goes through as received.
      AdcModule_P3_08DA_1_View.handleSave(this.view, event);
   }
}
