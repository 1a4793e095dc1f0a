/*
 * Builds a Transfer Project menu with mnemonic T. It holds two project transfer actions, a
 * separator, and two pen-drive actions, each a shared instance.
 */
package unnamed;

import java.awt.event.KeyEvent;

import com.jidesoft.swing.JideMenu;

public final class TransferMenu extends JideMenu {
    public TransferMenu(FileMenu extra) {
        super("Transfer Project");
        setMnemonic(new Integer(KeyEvent.VK_T).intValue());
        super.add(TransferProjectAction.getInstance());
        super.add(TransferFromPlcAction.getInstance());
        super.addSeparator();
        super.add(TransferToPenDriveAction.getInstance());
        super.add(FileTransferPenDriveAction.getInstance());
    }
}
