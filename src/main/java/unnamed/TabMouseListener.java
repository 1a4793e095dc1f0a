/*
 * Gives the data view tab pane its right-click menu. A popup-trigger press is replayed through
 * mouseReleased on a later event-queue turn. That builds a menu with add, rename and, except on
 * the first tab, delete actions, and shows it over the selected component at the click point.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

final class TabMouseListener
extends MouseAdapter {

  private DataViewPane owner;

  TabMouseListener(DataViewPane parent) {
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
      // The first tab cannot be deleted.
      if (e.isPopupTrigger()) {
        JPopupMenu popup = new JPopupMenu();
        popup.add(AddDataViewAction.getInstance());
        popup.add(RenameDataViewAction.getInstance());
        if (owner.getSelectedIndex() != 0) {
          popup.add(DeleteDataViewAction.getInstance());
        }
        // With no selected component there is nothing to anchor the menu to, so it is built but
        // not shown.
        if (owner.getSelectedComponent() != null) {
          popup.show(owner.getSelectedComponent(), e.getX(), e.getY());
        }
      }
      // Status is refreshed after every release while the pane is visible, whether or not a menu
      // opened.
      owner.updateStatus();
    }
  }
}
