package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

/**
 * Builds the table's right-click menu on the platform's popup trigger (the press on X11, the
 * release elsewhere). Copy, cut and paste always
 * appear. Delete appears only when rows are selected.
 */
final class DataViewTablePopupListener
extends MouseAdapter {
    private DataViewTable table;

    DataViewTablePopupListener(DataViewTable table) {
        this.table = table;
    }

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
            JPopupMenu popup = new JPopupMenu();
            popup.add(onTable(this.table, this.table.getTransferHandler().getCopyAction()));
            popup.add(onTable(this.table, this.table.getTransferHandler().getCutAction()));
            popup.add(onTable(this.table, this.table.getTransferHandler().getPasteAction()));
            if (this.table.getSelectedRowCount() > 0) {
                popup.add(FocusedDeleteAction.getInstance());
            }
            // The initial-value action appears only when the click is in the Edit column. The
            // column index at the point is compared with the enum ordinal.
            if (this.table.columnAtPoint(evt.getPoint()) == ViewColumn.Edit.ordinal()) {
                popup.add(SetInitValueAction.getInstance(this.table));
            }
            popup.show(this.table, evt.getX(), evt.getY());
        }
    }

    /**
     * Swing's shared transfer actions act on the event's source, so a menu item performs the
     * action with the table as the source, as the table's own key binding does.
     */
    static Action onTable(final JComponent table, final Action action) {
        return new AbstractAction((String) action.getValue(Action.NAME)) {
            public void actionPerformed(ActionEvent evt) {
                action.actionPerformed(new ActionEvent(table, evt.getID(), evt.getActionCommand()));
            }
        };
    }
}
