/*
 * Toggle action tied to the scan controller's output-enable flag: the initial selection is read
 * from the controller, and each press copies the button's selection into it and asks it to update
 * the enabled outputs. The action is usable only when licensed and platformMatch are both set.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ImageIcon;

public final class ExecOutputsAction extends BaseAction
{
	// implements Singleton
	private static ExecOutputsAction instance = null;

	/**
	 * Lazily creates the shared instance; synchronized so concurrent first calls receive the same
	 * object.
	 */
	public static synchronized ExecOutputsAction getInstance()
	{
		if (instance == null)
		{
			instance = new ExecOutputsAction();
			return instance;
		}

		return instance;
	}

	public ExecOutputsAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EXEC_OUTPUTS"), new ImageIcon(
				ResourceUtil.loadImage("apps/images/exec_outputs.png")));

		putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EXEC_OUTPUTS"));
		putValue("BasicToolTip", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EXEC_OUTPUTS"));
		// Initial selection comes from the scan controller.
		new ScanController();
		boolean value = ScanController.isEnabled();
		putValue("selected", value);

		scheduleEnable();
		scheduleRefresh();
	}

	@Override
	public final void perform(ActionEvent e)
	{
		// The event source must be an AbstractButton; its selected state after the press is the
		// new setting.
		boolean enabled = ((AbstractButton) e.getSource()).isSelected();
		new ScanController();
		ScanController.setEnabled(enabled);
		putValue("selected", enabled);
		new ScanController().updateEnableOutput();
	}

	@Override
	public final boolean isUsable()
	{
		// The tooltip is rebuilt on each check, gaining the offline reason when unlicensed or the
		// debug reason when the platform does not match.
		String message = "<html>" + getValue("BasicToolTip");
		if (!licensed)
		{
			message += "<br>" + ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_OFFLINE") + "</html>";
		}
		else if (!platformMatch)
		{
			message += "<br>" + ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_NOT_DEBUG") + "</html>";
		}
		putValue(Action.SHORT_DESCRIPTION, message);
		return licensed && platformMatch;
	}
}
