/*
 * Runs Swing's shared TransferHandler copy action on the active grid, not on the menu or toolbar
 * item that fired it.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.TransferHandler;

/**
 * Delegates the copy action to the active grid
 */
final class GridCopyAction extends EditAction {

    GridCopyAction(String name) {
        super(name);
    }

    @Override
    public final void perform(ActionEvent evt) {
        Action action = TransferHandler.getCopyAction();
        // The event's ID and command are kept, and only the source becomes the grid.
        action.actionPerformed(new ActionEvent(getActiveGrid(), evt.getID(), evt.getActionCommand()));
    }
}
