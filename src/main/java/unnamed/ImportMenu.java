/*
 * Builds the Import submenu, with an icon and mnemonic I, from the shared instances of three
 * actions; the owning file menu is not kept.
 */
package unnamed;

import com.jidesoft.swing.JideMenu;

import java.awt.event.KeyEvent;

import javax.swing.ImageIcon;

/**
 * Import operations submenu.
 */
public final class ImportMenu extends JideMenu {

    public ImportMenu(FileMenu owner) {
        super("Import");

        setIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/import.png")));

        setMnemonic(KeyEvent.VK_I);

        add(ImportInstTagsAction.getInstance());
        add(ImportRungCommentsAction.getInstance());
        add(ConnectionsAction.getInstance());
    }

}
