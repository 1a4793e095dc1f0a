/*
 * Focus listener that acts only on focus gain; focus loss keeps FocusAdapter's empty default.
 */
package unnamed;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public final class P3550GatewayFieldFocusListener extends FocusAdapter {
   private AdcModule_P3_550_View view;

   public P3550GatewayFieldFocusListener(AdcModule_P3_550_View view) {
      this.view = view;
   }

   @Override
   public final void focusGained(FocusEvent event) {
      // Hands both the stored view and the event to the static handler shared with the subnet
      // field listener.
      AdcModule_P3_550_View.handleFocusGained(this.view, event);
   }
}
