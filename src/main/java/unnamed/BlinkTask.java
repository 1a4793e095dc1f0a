/*
 * Sends a link-flag request for a project link and reports any failure in a message dialog. The
 * request can run directly through run, or its result can arrive later through onChanged. run
 * calls PlcConfigIo.setLinkFlag: a result of 8 shows the timeout text, any other nonzero result
 * shows the failure text, and 0 shows nothing. onChanged shows the failure text for any nonzero
 * status in the delivered ValueHolder.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;

import java.awt.Window;

public final class BlinkTask implements OperationResultListener, Runnable {
   private Window window;
   private AdcProjectLink link;
   private boolean verbose;
   
   public BlinkTask( final Window window, final AdcProjectLink adcProjectLink, final boolean verbose ) {
      this.window = window;
      this.link = adcProjectLink;
      this.verbose = verbose;
   }
   
   @Override
   public final void run() {
      AdcProjectLink adcProjectLink = this.link ;
      boolean verbose1 = this.verbose;
      final int n;
      // The result is kept in n so that one call can be tested twice: first against 8, then
      // against any other nonzero value.
      if ((n = PlcConfigIo.setLinkFlag( adcProjectLink, verbose1 )) == 8) {
         MessageDialog.showMessage( this.window, ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "BLINK_TIMEOUT"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR") );
      } else if (n != 0) {
         MessageDialog.showMessage( this.window, ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "BLINK_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR") );
      }
   }
   
   
   
   @Override
   public final void onChanged( final Object o, final ValueHolder valueHolder ) {
      ValueHolder valueHolder2;
      int code;
      // Unlike run, this path has no separate timeout case, so every nonzero status gets the
      // generic failure text.
      if ((code = (valueHolder2 = valueHolder).status) != 0) {
         MessageDialog.showMessage( this.window, ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "BLINK_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR") );
      }
   }
}
