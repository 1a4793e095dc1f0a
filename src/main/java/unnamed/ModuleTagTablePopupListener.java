/*
 * Offers a Fill Down popup menu when the user right-clicks a cell in the second column of a tag
 * table. The menu is built fresh on every trigger and covers the rows below the clicked one.
 */
package unnamed;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

final class ModuleTagTablePopupListener extends MouseAdapter {
    JTable table;
    final ModuleTagDialog owner;

    public ModuleTagTablePopupListener(ModuleTagDialog owner, JTable table) {
        super();
        this.owner = owner;
        this.table = table;
    }

    public final void mousePressed(MouseEvent ev) {
        showPopup(ev);
    }

    /**
     * Both press and release call showPopup, because Swing reports the popup trigger on press on
     * some platforms and on release on others.
     */
    public final void mouseReleased(MouseEvent ev) {
        showPopup(ev);
    }

    private void showPopup(MouseEvent ev) {
        Point pt = SwingUtilities.convertPoint(ev.getComponent(), ev.getPoint(), table);
        int rown = table.rowAtPoint(pt);
        int coln = table.columnAtPoint(pt);

        // Number of rows below the clicked one in the second column
        int count = rown >= 0 && coln == 1 ? table.getRowCount() - rown - 1 : -1;

        // The last row and all other columns get no menu. For example, with 10 rows, a click on
        // row 9 gives count 0.
        if (count <= 0) return;

        if (ev.isPopupTrigger()) {
            // An open cell editor is stopped first, so the value being typed is committed before
            // the row is selected and the menu appears.
            if (table.isEditing()) {
                table.getCellEditor().stopCellEditing();
            }
            table.setRowSelectionInterval(rown, rown);

            JPopupMenu menu = new JPopupMenu();
            menu.add(new FillDownAction(this, "Fill Down", count, rown, coln));
            menu.show(table, pt.x, pt.y);
        }
    }
}
