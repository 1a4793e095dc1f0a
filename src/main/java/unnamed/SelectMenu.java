/*
 * Builds a menu titled Select with mnemonic S that holds five shared action instances, each
 * fetched from its class's getInstance method.
 */
package unnamed;

import java.awt.event.KeyEvent;

import com.jidesoft.swing.JideMenu;

/**
 * Edit > Select: rung selection actions of the ladder editor.
 */
public final class SelectMenu extends JideMenu {

	public SelectMenu(EditMenu editMenu) {
		super("Select");
		this.setMnemonic(new Integer(KeyEvent.VK_S).intValue());

		// Items appear in the order they are added, so reordering these calls reorders the menu.
		this.add(CurrentSelectionAction.getInstance6());
		this.add(UpArrowAction.getInstance());
		this.add(DownArrowAction.getInstance());
		this.add(HomeMenuAction.getInstance());
		this.add(EndAction.getInstance());
	}

}
