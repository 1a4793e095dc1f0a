package unnamed;

import java.util.Vector;

/**
 * This class submits a request to the plc and reports failures to the user.
 * 
 */
public final class PlcStatusRequestTask implements OperationResultListener, java.lang.Runnable {
    private OperationResultListener listener;

    /**
     * Create an instance of PlcStatusRequestTask that handles its own result.
     */
    public PlcStatusRequestTask()  {
        // With no listener given, this task receives its own result and shows the error dialogs
        // itself.
        this.listener = this;
    }

    /**
     * Create an instance of PlcStatusRequestTask
     *
     * @param l the listener to notify when this request is complete
     */
    public PlcStatusRequestTask(OperationResultListener l)  {
        // The result goes to l, so this instance's onChanged runs only if l is this task.
        this.listener = l;
    }

    /**
     * Submit the request for the current plc link.
     */
    public final void run() {
        Vector jArg = new Vector();
        jArg.add(new Integer(65));
        // The link is read when run executes, not when the task is created.
        PendingOperation op = new PendingOperation(PlcManager.getLink(), 60, jArg, listener);
        PlcConfigIo.dispatchOperation(op);
    }

    /**
     * Receive the results of the request
     *
     * @param owner the object that owns the value that changed
     * @param vv  the new value
     */
    public final void onChanged(Object owner, ValueHolder vv) {
        int errCode = vv.status;
        // Statuses 602 and 604 get specific messages, other non-zero statuses get the generic
        // stop-failed message, and 0 shows nothing.
        if (errCode == 602) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                      ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "FAILED_EXIST_COND", "stop"),
                                      ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR") );
        }
        else if (errCode == 604) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                      ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "FAILED_CRITICAL_ERR", "stop"),
                                      ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR") );
        }
        else if (errCode != 0) {
            MessageDialog.showMessage(WindowUtils.getMainFrame(),
                                      ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "STOP_PLC_FAILED"),
                                      ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR") );
        }
        // else return without doing anything
    }

}
