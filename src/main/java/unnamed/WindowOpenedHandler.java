/*
 * Starts the dialog's read when its window is first opened, so reading begins only once the dialog
 * is shown.
 */
package unnamed;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowOpenedHandler extends WindowAdapter {
   private GsReadDialog dialog;

   WindowOpenedHandler(GsReadDialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void windowOpened(WindowEvent event) {
      this.dialog.startRead();
   }
}
