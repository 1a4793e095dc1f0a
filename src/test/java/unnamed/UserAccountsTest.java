/*
 * Drives the project's user accounts panel through one long test, checking the project model and
 * panel state after each step. It covers refused security settings, adding, renaming and deleting
 * users, a password mismatch, and a 16-user cap with undo. Buttons that open a modal dialog are
 * clicked through later; closeMessage then polls for a dialog by title, checks its option pane's
 * message and presses that pane's first button. Components are found by type in depth-first order,
 * so check-box and field indexes depend on the order the panels lay them out.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.security.AdcUserAccount;

/**
 * The project's user accounts and upload/download security: Setup>User Accounts opens the
 * User Accounts frame; users added in the account dialog and the security options applied land in
 * the project model; the mistakes the code checks end in the program's messages.
 */
public class UserAccountsTest {

    /**
     * Resource texts used both to find buttons by label and to match expected messages.
     */
    private static String text(String key) {
        return ResourceUtil.getText("apps/uilabels/AdcPlcTools", key);
    }

    @Test
    public void addUsersAndApplySecurityToTheProject() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        AdcProject project = ProjectState.getProject();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                UserAccountsAction.getInstance().actionPerformed(null);
            }
        });
        UserSecurityPanel panel = null;
        // Up to 100 tries 100 ms apart; the panel is searched for again each time until it exists
        // and is showing.
        for (int i = 0; i < 100 && (panel == null || !panel.isShowing()); i++) {
            Thread.sleep(100);
            panel = (UserSecurityPanel) find(frame, UserSecurityPanel.class);
        }
        assertNotNull(panel);
        List boxes = collect(panel, JCheckBox.class);
        // Picked by its position among the panel's check boxes, depth-first.
        JCheckBox downloadSecurity = (JCheckBox) boxes.get(1);

        // Download security with no user allowed to download: refused with the program's message.
        GuiTestSupport.click(downloadSecurity);
        // Queued with later because the refusal shows a modal message that would block a direct
        // click.
        later(GuiTestSupport.findButton(panel, text("APPLY")));
        closeMessage(text("ERROR"), text("NO_DOWNLOAD_USER_ERROR"));
        // The refused setting must not reach the project's security context.
        assertFalse(project.getSecurityContext().getDownloadOption());

        // A user who may upload and download.
        JDialog dialog = openAddDialog(panel);
        fill(dialog, "alice", "secret", "secret");
        List rights = collect(dialog, JCheckBox.class);
        // Ticking both rights boxes gives access mode 3, checked below.
        GuiTestSupport.click((JCheckBox) rights.get(0));
        GuiTestSupport.click((JCheckBox) rights.get(1));
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, text("OK")));
        // One user and no security yet: the panel says so.
        closeMessage("User Security", "Security is not enabled.");
        AdcUserAccount alice = project.findUserAccount("alice");
        assertNotNull(alice);
        assertEquals(3, alice.getAccessMode());
        assertTrue(alice.getPassword().length() > 0);
        // The password is stored non-empty and not as the typed text.
        assertFalse("secret".equals(alice.getPassword()));

        // A second user whose confirmation differs: the dialog says so and stays open.
        dialog = openAddDialog(panel);
        fill(dialog, "bob", "one", "two");
        later(GuiTestSupport.findButton(dialog, text("OK")));
        closeMessage(text("ERROR"), text("PASSWORD_MISMATCH_ERROR"));
        // After the mismatch message the account dialog must still be open, so it is cancelled
        // next.
        assertTrue(dialog.isShowing());
        later(GuiTestSupport.findButton(dialog, text("CANCEL")));
        closeMessage("User Security", "Security is not enabled.");
        assertNull(project.findUserAccount("bob"));
        // The cancelled user was not added, leaving exactly one.
        assertEquals(1, project.getUsers().size());

        // Now download security can be applied.
        GuiTestSupport.click(downloadSecurity);
        GuiTestSupport.click(GuiTestSupport.findButton(panel, text("APPLY")));
        assertTrue(project.getSecurityContext().getDownloadOption());
        assertFalse(project.getSecurityContext().getUploadOption());
        // the ticked box asks for a login to download, the unticked one none to upload
        assertTrue(project.createUserAccountList().isLoginRequiredToDownload());
        assertFalse(project.createUserAccountList().isLoginRequiredToUpload());
        JTable table = (JTable) collect(panel, JTable.class).get(0);
        assertEquals("alice", String.valueOf(table.getValueAt(0, 0)));
        assertFalse("bob".equals(String.valueOf(table.getValueAt(1, 0))));

        // Renamed through Edit user, then deleted.
        select(table);
        later(GuiTestSupport.findButton(panel, text("EDIT_USER_BTN")));
        dialog = (JDialog) GuiTestSupport.waitFor(UserAccountDialog.class);
        fill(dialog, "carol", "secret", "secret");
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, text("OK")));
        // The panel applies the edit once the modal dialog has returned.
        for (int i = 0; i < 50 && project.findUserAccount("carol") == null; i++) {
            Thread.sleep(100);
        }
        assertNull(project.findUserAccount("alice"));
        // Renaming keeps the access mode set when the user was added.
        assertEquals(3, project.findUserAccount("carol").getAccessMode());
        select(table);
        GuiTestSupport.click(GuiTestSupport.findButton(panel, text("DELETE_USERS_BTN")));
        // Deleting the selected first row removes the only user.
        assertTrue(project.getUsers().isEmpty());

        // At most 16 users: adding the 16th disables Add user, deleting one enables it again.
        final AdcProject p = project;
        // Fifteen accounts named user1 to user15 are added through AddUserEdit directly on the
        // EDT, bypassing the dialog.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (int i = 1; i <= 15; i++) {
                    AdcUserAccount account = new AdcUserAccount();
                    account.setUserName("user" + i);
                    new AddUserEdit(p, account).apply();
                }
            }
        });
        AbstractButton add = GuiTestSupport.findButton(panel, text("ADD_USER_BTN"));
        assertTrue(add.isEnabled());
        dialog = openAddDialog(panel);
        fill(dialog, "user16", "secret", "secret");
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, text("OK")));
        // Polls up to 5 s for Add user to turn disabled, stopping early once it does.
        for (long end = System.currentTimeMillis() + 5000; add.isEnabled() && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        assertEquals(16, project.getUsers().size());
        assertFalse(add.isEnabled());
        // Deleting the first row brings the count back to 15 and must enable Add user again.
        select(table);
        GuiTestSupport.click(GuiTestSupport.findButton(panel, text("DELETE_USERS_BTN")));
        assertEquals(15, project.getUsers().size());
        assertTrue(add.isEnabled());
        // Edit > Undo brings the deleted user back, and Add user is disabled again.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                UndoAction.getInstance().actionPerformed(null);
            }
        });
        // Undo must restore the 16th user, so Add user is expected to turn disabled again.
        for (long end = System.currentTimeMillis() + 5000; add.isEnabled() && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        assertEquals(16, project.getUsers().size());
        assertFalse(add.isEnabled());
    }

    /** Clicks the first row, as a user selects it. */
    private static void select(final JTable table) throws Exception {
        // Press and release at the first cell's centre, e.g. a cell at x=0, y=0, width 80, height
        // 16 gives (40, 8), with button 1 and one click.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle cell = table.getCellRect(0, 0, true);
                int x = cell.x + cell.width / 2;
                int y = cell.y + cell.height / 2;
                long now = System.currentTimeMillis();
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_PRESSED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
                table.dispatchEvent(new MouseEvent(table, MouseEvent.MOUSE_RELEASED, now, 0, x, y, 1, false, MouseEvent.BUTTON1));
            }
        });
    }

    /**
     * Clicked through later since the account dialog is modal; its instance is returned once it is
     * showing.
     */
    private static JDialog openAddDialog(UserSecurityPanel panel) throws Exception {
        later(GuiTestSupport.findButton(panel, text("ADD_USER_BTN")));
        return (JDialog) GuiTestSupport.waitFor(UserAccountDialog.class);
    }

    /** Types the name, password and confirmation into the dialog's fields. */
    private static void fill(final JDialog dialog, final String name, final String password, final String confirm)
            throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Fields taken in layout order: name, then password, then confirmation.
                List fields = collect(dialog, JTextField.class);
                ((JTextField) fields.get(0)).setText(name);
                ((JTextField) fields.get(1)).setText(password);
                ((JTextField) fields.get(2)).setText(confirm);
            }
        });
    }

    /** Clicks a button whose action opens a modal dialog. */
    private static void later(final AbstractButton button) {
        assertNotNull(button);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /**
     * Up to 100 tries 100 ms apart for a showing JDialog with this title; its first option pane
     * must show exactly the message, and that pane's first button closes it.
     */
    private static void closeMessage(String title, String message) throws Exception {
        for (int i = 0; i < 100; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j] instanceof JDialog && windows[j].isShowing()
                        && title.equals(((JDialog) windows[j]).getTitle())) {
                    JOptionPane pane = (JOptionPane) collect((JDialog) windows[j], JOptionPane.class).get(0);
                    assertEquals(message, String.valueOf(pane.getMessage()));
                    GuiTestSupport.click((AbstractButton) collect(pane, AbstractButton.class).get(0));
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message " + message);
    }

    private static Component find(Container c, Class type) {
        List found = collect(c, type);
        return found.isEmpty() ? null : (Component) found.get(0);
    }

    /**
     * Depth-first: a match is added before its own descendants, which are searched too, so nested
     * matches are included.
     */
    private static List collect(Container c, Class type) {
        List found = new ArrayList();
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(children[i]);
            }
            if (children[i] instanceof Container) {
                found.addAll(collect((Container) children[i], type));
            }
        }
        return found;
    }
}
