/*
 * Action with a cached shared instance that asks a new ScanController to single-step. It is usable
 * only when both the licensed and platformMatch flags are set, and it rewrites its tooltip to
 * explain which of them failed.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.ImageIcon;

public final class SingleStepAction extends BaseAction
{
	private static SingleStepAction instance = null;
	
	public static synchronized SingleStepAction getInstance()
	{
		if (SingleStepAction.instance == null)
		{
			SingleStepAction.instance = new SingleStepAction();
			return SingleStepAction.instance;
		}
		return SingleStepAction.instance;
	}
		
	public SingleStepAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SINGLE_STEP"),
			new ImageIcon(ResourceUtil.loadImage("apps/images/debug_singlestep.png")));
		this.putValue("SHORTNAME", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SINGLE_STEP"));
		this.putValue("BasicToolTip", ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "SINGLE_STEP"));
		this.scheduleEnable();
		this.scheduleRefresh();
	}
	
	@Override
	public final void perform(ActionEvent ae)
	{
		ScanController controller = new ScanController();
		controller.singleStep();
	}
	
	@Override
	public final boolean isUsable()
	{
		// The tooltip is rebuilt on each check from the base text plus a line for the first
		// failing flag, with licensed checked before platformMatch. When both flags hold, only the
		// opening html tag is added.
		String tooltip = "<html>"+this.getValue("BasicToolTip");
		if (!licensed) tooltip += "<br>"+ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_OFFLINE")+"</html>";
		else if (!platformMatch) tooltip += "<br>"+ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "DISABLED_NOT_DEBUG")+"</html>";
		putValue(Action.SHORT_DESCRIPTION, tooltip);
		return (this.licensed && this.platformMatch);
	}
}
