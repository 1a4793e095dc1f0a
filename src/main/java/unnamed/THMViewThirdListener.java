package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_08THM_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class THMViewThirdListener implements ActionListener {
   private AdcModule_P3_08THM_View view;

   public THMViewThirdListener(AdcModule_P3_08THM_View view) {
      this.view = view;
   }

   /**
    * Forwards this button's action to the view's onHelp handler with the event.
    */
   @Override
   public final void actionPerformed(ActionEvent event) {
      AdcModule_P3_08THM_View.onHelp(this.view, event);
   }
}
