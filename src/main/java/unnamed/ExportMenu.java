/*
 * Builds the Export submenu with an icon and mnemonic E, holding the shared instances of three
 * export actions: instruction tags, rung comments and connections.
 */
package unnamed;

import com.jidesoft.swing.JideMenu;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;

/**
 *  Export sub menu.
 */
public final class ExportMenu extends JideMenu {

	/**
	 * ExportMenu
	 * @param fileMenu the parent menu (unused)
	 */
	public ExportMenu(FileMenu fileMenu) {
		super("Export");
		setIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/export.png")));
		setMnemonic(KeyEvent.VK_E);
		add(ExportInstTagsAction.getInstance());
		add(ExportRungCommentsAction.getInstance());
		add(ExportConnectionsAction.getInstance());

	}
	
}
