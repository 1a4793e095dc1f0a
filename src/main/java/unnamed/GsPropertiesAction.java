/*
 * Opens the GS_PROPERTIES help topic each time the action fires, whatever the event holds.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_GS_View;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public final class GsPropertiesAction implements ActionListener {
   private AdcModule_GS_View view;

   public GsPropertiesAction(AdcModule_GS_View view) {
      this.view = view;
   }

   @Override
   public final void actionPerformed(ActionEvent event) {
      HelpManager.showTopic("GS_PROPERTIES");
   }
}
