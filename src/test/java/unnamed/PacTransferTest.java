package unnamed;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

import standin.StandInPac;

/**
 * A new project (two tags added, no rungs: it compiles as it is) goes to a
 * stand-in PAC and comes back from it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PacTransferTest extends PacTestSupport {

    /**
     * Shared by all tests: a_ checks its file list and d_ reconnects to its port.
     */
    static StandInPac pac;
    /**
     * Set only in a_transferToPac and used in b_transferFromPac, so b_ needs a_ to have run first.
     */
    static AdcProject sent;

    @BeforeClass
    public static void start() throws Exception {
        // Points the home directory at a new temp directory before the program starts, so the
        // program sees an empty home.
        System.setProperty("user.home", Files.createTempDirectory("pachome").toString());
        frame = GuiTestSupport.startNewProject();
        pac = startAndConnect();
    }

    /**
     * Polls up to 100 times at 100 ms (about 10 s) for the action to become enabled. It then fires
     * the action through later with event id 1001 (ActionEvent.ACTION_PERFORMED). If the action
     * never becomes enabled, it is fired anyway and nothing fails here.
     */
    static void perform(final BaseAction action) throws Exception {
        // as a user can, once the program has enabled it (To PAC: once the PAC's first mode report after the connect has come)
        for (int i = 0; i < 100 && !action.isEnabled(); i++) {
            Thread.sleep(100);
        }
        later(new Runnable() {
            public void run() {
                action.actionPerformed(new ActionEvent(frame, 1001, ""));
            }
        });
    }

    /**
     * tenths counts 100 ms waits, so 300 allows up to 30 s; the assertion fails if the window is
     * still showing after that.
     */
    static void waitClosed(Window w, int tenths) throws Exception {
        for (int i = 0; i < tenths && w.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(w.isShowing());
    }

    /**
     * Stores the password encrypted with PbeEncryptor and passes mode to setAccessMode unchanged;
     * d_ expects mode 3 to grant download permission.
     */
    static void addAccount(AdcProject project, String name, String password, int mode) {
        com.renlalio.common.model.security.AdcUserAccount a = project.addUserAccount(name);
        a.setPassword(PbeEncryptor.encrypt(password));
        a.setAccessMode(mode);
    }

    /** File > Transfer > To PAC. */
    @Test
    public void a_transferToPac() throws Exception {
        // The same object becomes the local project and the static `sent` that b_ reopens.
        AdcProject project = sent = ProjectState.getProject();
        // Data type 23 is checked again in b_, after the project comes back from the PAC.
        AdcTag level = new AdcTag("Level", 23);
        level.setRetentiveMode(Boolean.TRUE);
        project.addTag(level);
        project.addTag(new AdcTag("Pump", 14));
        // two PAC accounts; upload (and so monitor) and download security ticked: a login for each
        addAccount(project, "op1", "secret1", 3);
        addAccount(project, "op2", "secret2", 1);
        project.setSecurityContext(new com.renlalio.common.model.project.AdcProjectSecurity(true, true));
        perform(TransferProjectAction.getInstance());
        // The transfer dialog must appear and then close within 30 s, after which the PAC must
        // hold the bytecode file.
        waitClosed(waitForDialog("Transfer Project to PAC"), 300);
        assertTrue(pac.getFiles().contains("C:\\fw_image\\bytecode.dat"));
    }

    /** File > Transfer > From PAC: the project sent comes back; the one it replaces lets go of its file. */
    @Test
    public void b_transferFromPac() throws Exception {
        // Gives the sent project a file path so that open() can hold the file. The lock taken at
        // the end succeeds only once the replaced project has let go of it.
        java.io.File file = Files.createTempFile("pump1", ".adpro").toFile();
        sent.setPathName(file.getPath());
        assertTrue(sent.open());
        perform(TransferFromPlcAction.getInstance());
        // Answering No to the save prompt lets the transfer go on without saving the current
        // project.
        Dialog save = waitForDialog(ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_CURRENT_PROJ"));
        GuiTestSupport.click(GuiTestSupport.findButton(save, "No"));
        waitClosed(waitForDialog("Transfer Project from PAC"), 300);
        AdcProject back = ProjectState.getProject();
        // The current project must be a new object built from what the PAC returned, not the one
        // sent.
        assertNotSame(sent, back);
        assertNotNull(back.findTag("Level"));
        assertEquals(23, back.findTag("Level").getDataType());
        assertNotNull(back.findTag("Pump"));
        assertEquals("P3-550", back.getPlcConfig().getCpuModule().getPartNumber());
        // a tag added next gets a system id no loaded tag holds
        assertFalse(back.findTag("Pump").getTagSystemId().getSysId().equals(new AdcTag("Drain", 14).getTagSystemId().getSysId()));
        // File > Open of the replaced project's file locks it again
        java.io.RandomAccessFile lock = FileUtils.lockFile(file.getPath());
        // The lock is closed before the delete so the temp file is released first.
        assertNotNull(lock);
        lock.close();
        file.delete();
    }

    /** PLC > Compare Retentive Tags: Level is on both sides, Extra only in the project. */
    @Test
    public void c_compareRetentive() throws Exception {
        // Extra is retentive but exists only in the project, so the compare should find Level
        // valid (1) and Extra omitted (1).
        AdcTag extra = new AdcTag("Extra", 23);
        extra.setRetentiveMode(Boolean.TRUE);
        ProjectState.getProject().addTag(extra);
        perform(CompareRetentiveTagsAction.getInstance());
        Dialog d = waitForDialog("Compare Retentive Tags");
        RetentiveTagsDialog compare = (RetentiveTagsDialog) d;
        // getValidTags stays null until the dialog fills it; the test polls up to 10 s, then waits
        // for the FileTransferTask worker to finish.
        for (int i = 0; i < 100 && compare.getValidTags() == null; i++) {
            Thread.sleep(100);
        }
        GuiTestSupport.waitForWorker("FileTransferTask");
        assertEquals(1, compare.getValidTags().size());
        assertEquals("Level", ((AdcTag) compare.getValidTags().get(0)).getTagName());
        final java.util.List<javax.swing.JLabel> labels = new java.util.ArrayList<javax.swing.JLabel>();
        collectLabels(d, labels);
        // Joins every label's text with "|" in depth-first order, so the assertion requires each
        // label to directly follow the one before it.
        String counts = "";
        for (javax.swing.JLabel l : labels) {
            counts += l.getText() + "|";
        }
        assertTrue(counts, counts.contains("Number of Valid Tags:|1|Number of Omitted Tags:|1|"));
        GuiTestSupport.click(GuiTestSupport.findButton(d, "Close"));
    }

    /**
     * Walks the component tree depth first. A JLabel is collected and not searched further, even
     * though JLabel is itself a Container.
     */
    static void collectLabels(java.awt.Container c, java.util.List<javax.swing.JLabel> into) {
        for (java.awt.Component child : c.getComponents()) {
            if (child instanceof javax.swing.JLabel) {
                into.add((javax.swing.JLabel) child);
            } else if (child instanceof java.awt.Container) {
                collectLabels((java.awt.Container) child, into);
            }
        }
    }

    /**
     * Fills the first two text fields found with the user name and then the password, and clicks
     * Login through later. The method returns while the dialogs raised by the click may still be
     * open, so the caller can close an error message.
     */
    static void login(String user, String password) throws Exception {
        perform(LoginAction.getInstance());
        Dialog d = waitForDialog(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "PLC_LOGIN_TITLE"));
        final java.util.List<javax.swing.JTextField> fields = new java.util.ArrayList<javax.swing.JTextField>();
        PacConnectTest.collect(d, fields);
        final String[] text = { user, password };
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                fields.get(0).setText(text[0]);
                fields.get(1).setText(text[1]);
            }
        });
        final javax.swing.AbstractButton button = GuiTestSupport.findButton(d, ResourceUtil.getText("apps/uilabels/AdcUserLogin", "LOGIN"));
        later(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /** The accounts sent with the project are read at connect; log in (once with a wrong password), log out. */
    @Test
    public void d_loginLogout() throws Exception {
        // Disconnects on the EDT, then polls up to 5 s for the link to clear before reconnecting.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                DisconnectPlcAction.getInstance().actionPerformed(new ActionEvent(frame, 1001, ""));
            }
        });
        for (int i = 0; i < 50 && PlcManager.getLink() != null; i++) {
            Thread.sleep(100);
        }
        // Builds a link to localhost on the PAC's port and takes its MAC address from resolveLink;
        // connecting then reads the two accounts sent in a_.
        com.renlalio.common.model.project.AdcProjectLink link = new com.renlalio.common.model.project.AdcProjectLink();
        link.setLine("127.0.0.1," + pac.getPort());
        link.setMacAddress(CommManager.getInstance().resolveLink(link).getMacAddress());
        connect(link);
        assertEquals(2, ProjectState.getUserAccounts().sizeOfUserAccounts());
        LoginManager manager = LoginManager.getInstance();
        assertTrue(manager.isLoginRequired());
        assertFalse(manager.isLoggedIn());

        // A wrong password brings an error message; after it closes, the login dialog is still
        // showing and is cancelled.
        login("op1", "wrong");
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "LOGIN_FAILED"),
                closeMessage(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR")));
        assertFalse(manager.isLoggedIn());
        GuiTestSupport.click(GuiTestSupport.findButton(waitForDialog(ResourceUtil.getText("apps/uilabels/AdcUserLogin", "PLC_LOGIN_TITLE")),
                ResourceUtil.getText("apps/uilabels/AdcUserLogin", "CANCEL")));

        login("op1", "secret1");
        // Polls up to 5 s for the login to take effect.
        for (int i = 0; i < 50 && !manager.isLoggedIn(); i++) {
            Thread.sleep(100);
        }
        assertTrue(manager.isLoggedIn());
        assertEquals("op1", ProjectState.getCurrentUser().getUserName());
        assertTrue(LoginManager.hasDownloadPermission());

        // Logging out also withdraws download permission.
        perform(LogoutAction.getInstance());
        for (int i = 0; i < 50 && manager.isLoggedIn(); i++) {
            Thread.sleep(100);
        }
        assertFalse(manager.isLoggedIn());
        assertFalse(LoginManager.hasDownloadPermission());
    }
}
