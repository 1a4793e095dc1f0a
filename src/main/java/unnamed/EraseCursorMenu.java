package unnamed;

import com.jidesoft.swing.JideMenu;

import java.awt.event.KeyEvent;

/**
 * EraseCursorMenu is the separate sub menu item of EditMenu.
 */
public final class EraseCursorMenu extends JideMenu {
	/**
	 * Constructor
	 * 
	 * @param parentView
	 */
	public EraseCursorMenu(final EditMenu parentView) {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "ERASE_WITH_CURSOR_MENU"));

		// Opens this submenu with the C key.
		setMnemonic(KeyEvent.VK_C);

		// add the component menu items
		add(DeleteUpAction.getInstance());
		add(DeleteDownAction.getInstance());
		add(DeleteLeftAction.getInstance());
		add(DeleteRightAction.getInstance());
	}
}
