/*
 * Builds the application's JIDE command menu bar, titled "Menu Bar", stretched and fixed in place.
 * It adds seven menus in order from File to Help, each given this bar.
 */
package unnamed;

import com.jidesoft.action.CommandMenuBar;

public final class MainMenuBar extends CommandMenuBar
{
	public MainMenuBar()
	{
		super("Menu Bar");

		setPaintBackground(false);
		setStretch(true);
		setRearrangable(false);
		setHidable(false);

		// Build Menus

		MainMenuBar mb = this;
		mb.add(new FileMenu(mb));
		mb.add(new EditMenu(mb));
		mb.add(new SetupMenu(mb));
		mb.add(new ActionsMenu(mb));
		mb.add(new ToolMenu(mb));
		mb.add(new WindowMenu(mb));
		mb.add(new HelpMenu(mb));
	}
}
