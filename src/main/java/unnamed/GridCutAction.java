/*
 * Runs Swing's shared TransferHandler cut action on the active grid, and registers a
 * RefreshOnPropertyChange for this action with PlcManager when the action is built.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.TransferHandler;

/**
 * Delegates the cut action to the active grid
 */
final class GridCutAction extends EditAction {
    GridCutAction(String name) {
        super(name);
        PlcManager.addPropertyChangeListener(new RefreshOnPropertyChange(this));
    }

    @Override
    public final void perform(ActionEvent evt) {
        Action action = TransferHandler.getCutAction();
        // The event's ID and command are kept, and only the source becomes the grid.
        action.actionPerformed(new ActionEvent(getActiveGrid(), evt.getID(), evt.getActionCommand()));
    }
}
