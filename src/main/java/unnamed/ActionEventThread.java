package unnamed;

import java.awt.event.ActionEvent;

/**
 * Runs a pen drive transfer action for the given event on its own thread.
 */
final class ActionEventThread extends Thread
{

    private ActionEvent actionEvent;

    ActionEventThread(FileTransferPenDriveAction fileTransferPenDriveAction, ActionEvent actionEvent)
    {
        this.actionEvent = actionEvent;
    }

    @Override
    public final void run()
    {
        // The transfer runs on this thread, not on the event dispatch thread. The pen drive action
        // passed to the constructor is not kept.
        new TransferFromPenDriveAction(this, "", null).perform(actionEvent);
    }

}
