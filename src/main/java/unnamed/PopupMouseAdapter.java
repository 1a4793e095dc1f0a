package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class PopupMouseAdapter
extends MouseAdapter {
  
  private DataViewTabbedPane owner;
  
  PopupMouseAdapter(DataViewTabbedPane parent) {
  	owner = parent;
  }

  @Override
  public final void mousePressed(final MouseEvent e) {
    // On X11 the press is the popup trigger.
    if (e.isPopupTrigger())
      javax.swing.SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          mouseReleased(e);
        }
      });
  }

  @Override
  public final void mouseReleased(MouseEvent e) {        
    if (owner.isVisible()) {
      if (e.isPopupTrigger()) {
        JPopupMenu popup = new JPopupMenu();
        popup.add(TabbedPaneAddDataViewAction.getInstance());
        popup.add(TabbedPaneRenameDataViewAction.getInstance());
        if (owner.getSelectedIndex() != 0) {
          popup.add(TabbedPaneDeleteDataViewAction.getInstance());
        }
        if (owner.getSelectedComponent() != null) { 
          // The popup appears 24 pixels above the pointer, relative to the selected tab's
          // component.
          popup.show(
            owner.getSelectedComponent(), 
            e.getX(), (e.getY() - 24));
        }
      }
      // Runs on every popup trigger and release while visible, whether or not a popup was shown.
      owner.updateTooltip();
    }
  }
}
