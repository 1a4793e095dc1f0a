/*
 * Mouse listener for TagFilterPanel's table that shows a popup menu with a copy action on the
 * platform popup trigger. A right-click on an unselected cell first moves the selection to that
 * cell, so copy acts on the clicked cell.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.TransferHandler;

/*package*/ final class TagFilterTablePopupListener extends MouseAdapter {

  private TagFilterPanel owner;

  /*package*/ TagFilterTablePopupListener(TagFilterPanel tagFilterPanelIn) {
    owner = tagFilterPanelIn;
  }

  /**
   * Some platforms signal the popup on press rather than release; this press is then handled as a
   * release later on the event thread, after the press's other handling.
   */
  public final void mousePressed(final MouseEvent evt) {
    // On X11 the press is the popup trigger.
    if (evt.isPopupTrigger())
      javax.swing.SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          mouseReleased(evt);
        }
      });
  }

  public final void mouseReleased(MouseEvent evt) {
    if (evt.isPopupTrigger()) {
      int selectionRow = owner.table.getSelectedRow();
      int selectionCol = owner.table.getSelectedColumn();
      int row = owner.table.rowAtPoint(evt.getPoint());
      int column = owner.table.columnAtPoint(evt.getPoint());
      // If the clicked cell is not the current selection, selection moves to that single cell so
      // copy applies to what was clicked.
      if ((selectionRow != row) || (selectionCol != column)) {
        // User did a right-click on a non-selected cell.
        owner.table.setRowSelectionInterval(row, row);
        owner.table.setColumnSelectionInterval(column, column);
      }
      JPopupMenu popupMenu = new JPopupMenu();
      // Add the copy action from the TransferHandler class
      popupMenu.add(DataViewTablePopupListener.onTable(owner.table, TransferHandler.getCopyAction()));
      popupMenu.show(evt.getComponent(), evt.getX(), evt.getY());
    }
  }
}
