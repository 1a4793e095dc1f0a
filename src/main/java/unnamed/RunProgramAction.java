/*
 * Singleton action for the run-program command. updateState enables it only while online, with the
 * switch off and not paused, and shows it selected while isStopped holds. perform, when the action
 * is enabled, not stopped and confirmed by the user, starts a PlcConnectLauncher on a new thread.
 */
package unnamed;

import java.awt.event.ActionEvent;

import javax.swing.ImageIcon;

public final class RunProgramAction
  extends PlcModeAction
{
	// Class Public Method: getInstance
	public synchronized static RunProgramAction getInstance()
	{
		// Synchronized, so concurrent first calls create only one instance.
		if(instance == null)
			{
				instance = new RunProgramAction();
			}

		return instance;
	}

	// Class Static Variable: tooltipSelected
	private static final String tooltipSelected =
		ResourceUtil.getText(
			"apps/uilabels/AdcActions", 
			"PLC_RUN_PROG_TIP_ENABLED_SELECTED");

	// Class Static Variable: tooltipUnselected
	private static final String tooltipUnselected =
		ResourceUtil.getText(
			"apps/uilabels/AdcActions", 
			"PLC_RUN_PROG_TIP_ENABLED_UNSELECTED");

	// Class Static Variable: instance
	private static RunProgramAction instance = null;

	@Override
	public final void perform(ActionEvent evt)
	{
		if(this.ensureEnabled())
			if(!this.isStopped())
				{
					if(this.confirmRunStop("Run"))
						{
							Thread newThread
							  = new Thread(new PlcConnectLauncher());

							newThread.start();
						}
				}

		return;
	}

	@Override
	protected final void updateState()
	{
		String tip = null;
		boolean newEnabledState = false;

		// The checks run in order, and the first failing one picks the tooltip: offline, then
		// switch not off, then paused; the action is enabled only when all three pass.
		if(!this.isOnline())
			{
				tip = tipOffline;
			}
		else if(!this.isSwitchOff())
			{
				tip = tipSwitch;
			}
		else if(this.isPaused())
				{
					tip = tipNotInStop;
				}
		else
			{
				newEnabledState = true;

				tip = this.isStopped() ? tooltipSelected : tooltipUnselected;
			}

		this.setEnabled(newEnabledState);
		this.setSelected2(this.isStopped());
		this.putValue("ShortDescription", tip);

		return;
	}

	// Private Default Constructor: RunProgramAction
	private RunProgramAction()
	{
		super(
			ResourceUtil.getText(
				"apps/uilabels/AdcActions", 
				"PLC_RUN_PROG_MI"), 
			new ImageIcon(
				ResourceUtil.loadImage(
					"apps/images/run_program.png")));
		
		this.putValue("SHORTNAME", ResourceUtil.getText(
			"apps/uilabels/AdcActions", 
			"PLC_RUN_PROG_BTN"));
		
		// Enabled state, selection and tooltip are set at construction, so the action is
		// consistent before any later update.
		this.updateState();

		return;
	}
}
