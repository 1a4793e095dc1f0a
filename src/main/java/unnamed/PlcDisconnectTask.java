/*
 * Sends a disconnect request to the controller and handles the answer. run builds a
 * PendingOperation with operation code 22 and this object as its result listener, then dispatches
 * it through PlcConfigIo; the status comes back later in onChanged. On status 0 or 904 the manager
 * disconnects and the project state logs out. Any other status shows an error dialog over the
 * stored window.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.security.AdcUserAccount;

import java.awt.Window;

/**
 * Submits a PAC disconnect operation and reports the result
 * to the given callback.
 */
public final class PlcDisconnectTask implements OperationResultListener, Runnable
{
	private Window window = null;
	private AdcProjectLink link = null;
	private ConnectCallback resultCallback = null;

	public PlcDisconnectTask(Window window,
			AdcUserAccount user,		// unused
			AdcProjectLink pLink,		// MAY NOT BE NULL
			ConnectCallback callback)	// result callback
	{
		this.window = window;
		this.link = pLink;
		this.resultCallback = callback;
	}

	// 1) do the job synchronously ...
	
	@Override
	public final void run()
	{
		PendingOperation command = null;
		if (link != null)
		{
			command = new PendingOperation(link, 22, null, this);
		}
		else command = new PendingOperation(null, 22, null, this);
			
		String plcName = link.getPlcName();
		if (plcName == null || plcName.length() <= 0)
		{
			link.getPlcId();
		}
		PendingOperation cmd2 = command;
		PlcConfigIo.dispatchOperation(cmd2);
	}
	
	// 2) manage result using change callback
	
	@Override
	public final void onChanged( Object src, ValueHolder values)
	{
		if (values.status == 0)
		{
			PlcManager.disconnect();
			ProjectState.logout();
		}
		else if (values.status == 904)
		{
			PlcManager.disconnect();
			ProjectState.logout();
		}
		else 
		{
			// The disconnect failed
			MessageDialog.showMessage(window, 
					ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "DISCONNECT_FAILED"), 
					ResourceUtil.getText("apps/uilabels/AdcPlcConnect", "ERROR"));
		}
		// Reached after every branch, so the callback's onFailure gets the status even when the
		// disconnect succeeded.
		if (resultCallback != null)
		{
			resultCallback.onFailure(window, src, values.status);
		}
	}
}
