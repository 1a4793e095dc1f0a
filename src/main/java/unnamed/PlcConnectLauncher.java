/*
 * Requests a PLC operation when run and reports its outcome to the user. run wraps the value 66 in
 * a parameter list, builds a pending operation for the current PLC link with the value 60, and
 * hands it to the dispatcher. The result goes to the callback, which is this object unless another
 * listener was given. onChanged maps the result status to a message: 0 shows nothing, 602, 603 and
 * 604 get their own texts, and any other code gets a generic run-failure message.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

public final class PlcConnectLauncher implements OperationResultListener, Runnable
{
    private OperationResultListener callback;
    
    public PlcConnectLauncher() 
    {
        // Without an explicit listener, the launcher handles its own results through onChanged.
        this.callback = this;
    }
    
    public PlcConnectLauncher(OperationResultListener callback) 
    {
        this.callback = callback;
    }
    
    @Override
    public final void run() 
    {
        Vector operationParams;
        (operationParams = new Vector<Integer>()).add(new Integer(66));
        PendingOperation pendingOp = new PendingOperation(PlcManager.getLink(), 60, operationParams, this.callback);
        PlcConfigIo.dispatchOperation(pendingOp);
    }
    
    @Override
    public final void onChanged(Object source, ValueHolder val) 
    {
        int code;
        switch (code = val.status) 
        {
        // Status 0 needs no message.
        case 0: 
        {
            break;
        }
        case 602: 
        {
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "FAILED_EXIST_COND", "run"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
            break;
        }
        case 604: 
        {
            JOptionPane pane;
            // Two custom buttons replace the default ones.
            JDialog errorDialog = (pane = new JOptionPane(ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "FAILED_CRITICAL_ERR", "run"), JOptionPane.ERROR_MESSAGE, JOptionPane.DEFAULT_OPTION, null, new String[]{ "Show PAC Error History", "Close" })).createDialog(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
            errorDialog.setVisible(true);
            Object selection;
            // getValue holds the label of the chosen button, or null if the dialog was closed
            // without a choice, so only the first button opens the error history.
            if ((selection = pane.getValue()) != null && selection.toString().startsWith("Show")) 
            {
                ErrorHistoryAction.getInstance().perform((ActionEvent)null);
            }
            break;
        }
        case 603: 
        {
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "FAILED_SWITCH_FORCED"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
            break;
        }
        default: 
        {
            MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "RUN_PLC_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
            break;
        }
        }
    }
}
