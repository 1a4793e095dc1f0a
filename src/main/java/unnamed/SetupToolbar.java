/*
 * Command bar titled for setup, with a painted border, that holds the hardware configuration
 * dockable, the user accounts action and the date/time action in that order.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Font;

/**
 * Setup toolbar.
 */
public final class SetupToolbar extends HideTextCommandBar
{
	
	public SetupToolbar()
	{
		super("Setup Toolbar");
		new Font("SanSerif", Font.PLAIN, 10);
		setBorderPainted(true);
         
		new Dimension(11, 2);
		
		add(HardwareConfigFrame.getDockable());
		add(UserAccountsAction.getInstance());
		add(DateTimeAction.getInstance());
	}
}
