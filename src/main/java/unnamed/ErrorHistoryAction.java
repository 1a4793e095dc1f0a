/*
 * Shows the error history window through one lazily created shared action. Its label, short name
 * and tooltip all come from the same resource text.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

/**
 * View Error History Action
 */
public final class ErrorHistoryAction extends BaseAction
{
	private static ErrorHistoryAction instance = null;

	/**
	 * Synchronized, so concurrent first calls still create only one instance.
	 */
	public static synchronized ErrorHistoryAction getInstance()
	{
		if (instance == null)
		{
			instance = new ErrorHistoryAction();
		}
		return instance;
	}

	protected ErrorHistoryAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR_HISTORY"), new ImageIcon(ResourceUtil.loadImage("apps/images/error_history2.png")));

		putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR_HISTORY"));
		putValue(Action.SHORT_DESCRIPTION, ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR_HISTORY"));
	}

	@Override
	public final void perform(ActionEvent evt)

	{
		/* Show the error history window */
		AbstractDockFrame f = ErrorHistoryFrame.getInstance();
		// Shows and activates the window from ErrorHistoryFrame.getInstance().
		f.showAndActivate();
	}
}
