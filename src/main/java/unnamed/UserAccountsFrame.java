/*
 * Lazily created single dock frame for user accounts. Each time it is shown, the previous panel is
 * passed to ListenerRegistry and the content pane is emptied, and then a fresh UserSecurityPanel
 * is added. Hiding does the same cleanup and also clears the last focused component.
 */
package unnamed;

import com.jidesoft.docking.event.DockableFrameEvent;

import java.awt.Dimension;

import javax.swing.ImageIcon;

public final class UserAccountsFrame extends AbstractDockFrame {

    private static AbstractDockFrame instance = null;

    private UserSecurityPanel usersPanel;

    /**
     * Synchronized so that concurrent first calls still build only one frame.
     */
    public static synchronized AbstractDockFrame getInstance() {
        if (instance == null) {
            instance = new UserAccountsFrame();
        }

        return instance;
    }

    private UserAccountsFrame() {
        super("User Accounts", "User Accounts", "Users");

        this.setFrameIcon(new ImageIcon(ResourceUtil.loadImage("apps/images/security_users3.png")));
        this.setInitMode(1);
        this.setInitSide(16);
        this.setPreferredSize(new Dimension(500, 400));
        this.setMinimumSize(new Dimension(500, 215));
    }

    private void disposeUsersPanel() {
        if (this.usersPanel != null) {
            ListenerRegistry.addGlobalListener(this.usersPanel);
            this.getContentPane().removeAll();
        }
    }

    @Override
    public final void dockableFrameShown(DockableFrameEvent evt) {
        this.disposeUsersPanel();
        // A new panel on each showing means its contents are rebuilt every time the frame
        // reappears.
        this.usersPanel = new UserSecurityPanel();
        this.getContentPane().add(this.usersPanel);
    }

    @Override
    public final void dockableFrameHidden(DockableFrameEvent evt) {
        this.disposeUsersPanel();
        this.clearLastFocusedComponent();
    }
}
