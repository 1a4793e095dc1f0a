/*
 * When the view's window has closed, removes the view from SystemState's listeners so it no longer
 * gets state notifications.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_GS_View;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public final class GsViewWindowListener extends WindowAdapter {
   private AdcModule_GS_View view;

   public GsViewWindowListener(AdcModule_GS_View view) {
      this.view = view;
   }

   @Override
   public final void windowClosed(WindowEvent event) {
      SystemState.removeListener(this.view);
   }
}
