package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.Action;
import javax.swing.KeyStroke;

/**
*  Displays the help index. Currently this only works
*  for Windows operating systems.
*
*
*/
public final class HelpIndexAction extends BaseAction
{
	/**
	*  An instance of this class.
	*/
	private static final HelpIndexAction INSTANCE = new HelpIndexAction();

	/**
	 * Created eagerly when the class loads, so this always returns the same object.
	 */
	public static final HelpIndexAction getInstance()
	{
		return HelpIndexAction.INSTANCE;
	}

	private HelpIndexAction()
	{
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "HELP_INDEX_MI"));
		putValue(Action.MNEMONIC_KEY, new Integer('I'));
		putValue(Action.ACCELERATOR_KEY, KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0));
	}

	@Override
	public final void perform( final ActionEvent e )
	{
		// Any failure is logged rather than thrown out of the menu action.
		try
		{
            // Only an operating system whose name starts with "Windows" shows help. Other systems
            // take the warning branch.
            String property = System.getProperty("os.name");

			if (property.startsWith("Windows"))
				HelpManager.showHelp();
			else
				AppLogger.logAt(AppLogger.warningLevel, "AdcHelpHelpLaunch currently only works for Windows systems.");
		}
		catch (Exception ex)
		{
			AppLogger.logError(ex);
		}
	}
}
