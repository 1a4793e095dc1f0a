package unnamed;

import java.awt.event.KeyEvent;

import com.jidesoft.swing.JideMenu;

/**
 * Implementation of the adc insert top-level menu. This menu contains all of
 * the insert actions.
 */
public final class InsertMenu extends JideMenu {

	public InsertMenu(EditMenu editMenu) {
		super(ResourceUtil.getText("apps/uilabels/AdcActions",
				"INSERT_MENU"));
		// N is the menu's mnemonic key.
		this.setMnemonic(new Integer(KeyEvent.VK_N).intValue());

		// create task action
		this.add(NewTaskAction.getInstance());
		// The separator sets task creation apart from the rung, subrung and column inserts.
		this.addSeparator();

		// insert rung action
		this.add(InsertRungsBeforeAction.getInstance());

		// insert subrung action
		this.add(InsertSubrungAction.getInstance());

		// insert column action
		this.add(InsertColumnAction.getInstance());
	}

}
