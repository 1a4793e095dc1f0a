/*
 * Builds the localized Delete submenu with mnemonic D. It adds four actions, each obtained through
 * its getInstance method, in display order.
 */
package unnamed;

import com.jidesoft.swing.JideMenu;

public final class DeleteMenu extends JideMenu {
	public DeleteMenu(EditMenu owner) {
		super(ResourceUtil.getText("apps/uilabels/AdcActions", "DELETE_MENU"));
		setMnemonic(Integer.valueOf('D').intValue());
		add(DeleteRungAction.getInstance());
		add(SubrungAction.getInstance());
		add(DeleteColumnAction.getInstance());
		add(FocusedDeleteAction.getInstance());
	}
}
