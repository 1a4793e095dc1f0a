/*
 * Provides one shared action, created on first request, which when performed shows and activates a
 * singleton view chosen by the development setting.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class ShowDataViewAction extends BaseAction
{

	private static ShowDataViewAction instance = null;

	/**
	 * Synchronized so that concurrent first calls create only one instance; later calls return
	 * that same object.
	 */
	protected static synchronized ShowDataViewAction getInstance()
	{
		if (instance == null)
		{
			instance = new ShowDataViewAction();
		}
		return instance;
	}

	private ShowDataViewAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "DATA_VIEW_MI"), new ImageIcon(
			ResourceUtil.loadImage("apps/images/display_data_view.png")));
		// The menu label text is reused as the short name and the tooltip.
		putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcActions", "DATA_VIEW_MI"));
		putValue(SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcActions", "DATA_VIEW_MI"));
	}

	@Override
	public final void perform(ActionEvent ae)
	{
		// Development builds open DataView2Panel; all others go through DataViewManager.
		if (SystemSettings.isInDev())
		{
			DataView2Panel.getInstance().showAndActivate();
		}
		else
		{
			ConnectButton.getInstance().showAndActivate();
		}
	}

}
