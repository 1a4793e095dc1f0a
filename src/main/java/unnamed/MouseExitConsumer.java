/*
 * Mouse listener that consumes each mouse-exit event, marking it as handled; all other mouse
 * events keep the adapter's empty behaviour.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

public final class MouseExitConsumer extends MouseAdapter {
  
  
  public MouseExitConsumer(final PenDriveTransferListener notificationRcvr) {
    super();
  }
  
  
  @Override
  public final void mouseExited(final MouseEvent evt) {
    evt.consume();
  }
  
}
