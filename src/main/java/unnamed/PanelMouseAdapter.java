/*
 * Sends both mouse-press and mouse-release events, with the held panel, to
 * TableChangeHandler.showPopupMenu, which decides whether a popup menu appears.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PanelMouseAdapter extends MouseAdapter {
  
  private TableChangeHandler panel;

  PanelMouseAdapter(TableChangeHandler tt) {
      panel = tt;
  }
  
  @Override
  public final void mousePressed(MouseEvent e) {
    TableChangeHandler.showPopupMenu(panel, e);
  }

  @Override
  public final void mouseReleased(MouseEvent e) {
    TableChangeHandler.showPopupMenu(panel, e); 
  }
}
