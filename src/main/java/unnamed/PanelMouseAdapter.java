package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class PanelMouseAdapter extends MouseAdapter {
  
  private TagTable2 panel;

  PanelMouseAdapter(TagTable2 tt) {
      panel = tt;
  }
  
  @Override
  public final void mousePressed(MouseEvent e) {
    // Press and release both go to one handler, which must tell them apart from the event.
    TagTable2.handleMouse(panel, e);
  }

  @Override
  public final void mouseReleased(MouseEvent e) {
    TagTable2.handleMouse(panel, e); 
  }
}
