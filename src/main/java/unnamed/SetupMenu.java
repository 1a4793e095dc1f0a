/*
 * Builds the "Setup" menu with mnemonic S. It holds hardware configuration, I/O overview,
 * date/time, data logger and user account entries, in that order.
 */
package unnamed;

import java.awt.event.KeyEvent;

import com.jidesoft.swing.JideMenu;

public final class SetupMenu extends JideMenu
{
	public SetupMenu(MainMenuBar parent)
	{
		super("Setup");
		setMnemonic(KeyEvent.VK_S);
		add(HardwareConfigFrame.getDockable());
		add(IoOverviewFrame.getIoModel());
		add(DateTimeAction.getInstance());
		add(DataLoggerAction.getInstance());
		add(UserAccountsAction.getInstance());
	}
}
