/*
 * Asks the PLC over the current link to run operation 60 and, as its own result listener, shows an
 * error dialog if the reply reports failure.
 */
package unnamed;

import java.util.Vector;

public final class DebugProgramModeTask
implements OperationResultListener, Runnable
{
  @Override
  public final void run()
  {
    Vector vector = new Vector();
    vector.add(new Integer(69));
    //
    // build operation 60 with argument 69
    PendingOperation pendingoperation = new PendingOperation(PlcManager.getLink(), 60, vector, this);
    // The reply comes back later through onChanged, because this task is registered as the
    // operation's listener.
    PlcConfigIo.dispatchOperation(pendingoperation);
  }

  @Override
  public final void onChanged(Object obj, ValueHolder valueholder)
  {
    // A nonzero status shows the failure dialog. Success is silent.
    if(valueholder.status != 0)
    {
      MessageDialog.showMessage(WindowUtils.getMainFrame(), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "DEBUG_PLC_FAILED"), ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
  
      return;
    }
    else
    {
      return;
    }
  }
}
