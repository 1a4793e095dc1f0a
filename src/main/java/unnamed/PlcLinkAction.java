package unnamed;

import java.awt.event.ActionEvent;

/**
 * Resets the connected PLC to factory settings.
 */
public final class PlcLinkAction extends BaseAction
{
	private static PlcLinkAction instance = null;
	
	/**
	 * Synchronized so concurrent first calls create one instance and so register only one
	 * online-state listener.
	 */
	public static synchronized PlcLinkAction getInstance()
	{
		if(instance == null)
		{
			instance = new PlcLinkAction();
		}
		
		return instance;
	}
	
	protected PlcLinkAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "SET_FACTORY_MI"));
		
		SystemState.addListener(new PlcLinkActionOnlineListener(this));
		// Starts enabled only if already online; later changes come through the listener
		// registered above.
		setEnabled(SystemState.isOnline());
	}
	
	// run the factory reset in a background thread, or report a missing link
	@Override
	public final void perform(ActionEvent theEvent)
	{
		if(PlcManager.getLink() != null)
		{
			// The reset runs on a new thread so the calling thread is not blocked while it runs.
			new Thread(new ResetToFactoryTask(PlcManager.getLink())).start();
		}
		else
		{
			MessageDialog.showMessage(
					WindowUtils.getMainFrame(),
					ResourceUtil.getText("apps/uilabels/AdcPlcTools", "NO_PLC_LINK"),
					ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR"));
		}
	}
}
