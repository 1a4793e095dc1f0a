/*
 * Carries one action event to TransferFromPlcAction.transferIfAllowed, which run calls on this new
 * thread once it is started.
 */
package unnamed;

import java.awt.event.ActionEvent;

/**
 * Runs the action on a separate thread.
 */
final class ActionThread extends Thread {
    private TransferFromPlcAction target;

    private ActionEvent event;

    ActionThread(TransferFromPlcAction action, ActionEvent actionEvent) {
        super();
        this.target = action;
        this.event = actionEvent;
    }

    @Override
    public final void run() {
        this.target.transferIfAllowed(this.event);
    }
}
