/*
 * On any action, refreshes the configuration panel of the view given at construction, so the panel
 * shows current values again.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_GS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class GsViewActionListener implements ActionListener {
   private AdcModule_GS_View view;

   public GsViewActionListener(AdcModule_GS_View view) {
      this.view = view;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      AdcModule_GS_View target = this.view;
      ActionEvent sourceEvent = event;
      AdcModule_GS_View sameTarget = target;
      AdcModule_GS_View owner = target;
      // Only this call has an effect; the event's contents play no part.
      target.configPanel.refresh();
   }
}
