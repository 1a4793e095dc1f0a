package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.renlalio.common.model.project.AdcProjectLink;

import standin.StandInPac;

/**
 * The PAC Connections dialog (behind the licence check, built as ConnectPlcAction
 * builds it), connect, connect last, blink, change IP/name and disconnect, against two stand-in
 * PACs on free ports of 127.0.0.1 reached through user links.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PacConnectTest extends PacTestSupport {

    /**
     * Shared by every test method: pac1 is the PAC the tests connect to, and pac2 is only added to
     * and deleted from the list.
     */
    static StandInPac pac1, pac2;
    static File userIp;
    /**
     * Kept in a static field so that the handler added in `f_refreshEnds` stays attached to a
     * logger that is still reachable.
     */
    static java.util.logging.Logger errorLog;

    @BeforeClass
    public static void start() throws Exception {
        // Every file the program reads or writes under the home directory lands in this new
        // directory, so each run starts from an empty list apart from what is written below.
        File home = Files.createTempDirectory("pachome").toFile();
        System.setProperty("user.home", home.getPath());
        // Port 0 lets the PAC take a free port; it also listens on the configured
        // PLC_DEFAULT_PORT, with -1 passed when that key is missing.
        pac1 = new StandInPac(0).listenAlso(UiText.getInt("core/conf/AdcPlcComm", "PLC_DEFAULT_PORT", -1));
        // startPac starts the PAC's daemon thread and returns the same instance.
        pac1 = startPac(pac1);
        pac2 = startPac(new StandInPac(0));
        userIp = new File(new File(home, ".P3000"), "user_ip");
        userIp.getParentFile().mkdirs();
        // The file holds one link per line, as "address,port", so pac1 is listed before the dialog
        // is first opened.
        Files.write(userIp.toPath(), ("127.0.0.1," + pac1.getPort() + "\n").getBytes());
        // Sets the frame field of PacTestSupport, which the helpers there use as the owner of
        // dialogs and connections.
        frame = GuiTestSupport.startNewProject();
    }

    /** Without the ADCPRO setting the Connect action shows nothing. */
    @Test
    public void a_connectIsRefusedWithoutLicence() throws Exception {
        // This is the precondition: with no ADCPRO setting the licence check must fail.
        assertEquals("", VersionInfo.getAdcProSetting());
        // A one-element array, so that the anonymous callback can record a call.
        final boolean[] called = { false };
        ConnectPlcAction.connect(new ConnectCallback() {
            public void onSuccess(Window w, Object a, int c) {
                called[0] = true;
            }

            public void onFailure(Window w, Object a, int c) {
                called[0] = true;
            }
        });
        // This only proves that neither callback ran before `connect` returned.
        assertFalse(called[0]);
        for (Window w : Window.getWindows()) {
            assertFalse(w.isShowing() && w instanceof Dialog && "PAC Connections".equals(((Dialog) w).getTitle()));
        }
    }

    /** List, add (one bad address), delete, then connect from the list. */
    @Test
    public void b_connectionListAndConnect() throws Exception {
        ConnectionsPanel panel = openConnections();
        int row = waitForRow(panel, pac1.getPort());
        // Column 3 holds the name the PAC reports; after the rename in `c_blinkAndChangeIp` it
        // reads LINE2.
        assertEquals("STANDIN", panel.connectionModel.getValueAt(row, 3));

        // Posted with invokeLater because the button opens a modal input dialog; `answer` then
        // fills it in from the test thread.
        clickLater(panel, "Add Connection");
        answer("Add Connection", "300.1.2.3");
        // 300 is above 255 in the first field, so the address is rejected with an error message
        // and no row is added.
        assertTrue(closeMessage("Error").contains("Invalid IP address '300.1.2.3'"));

        clickLater(panel, "Add Connection");
        answer("Add Connection", "127.0.0.1," + pac2.getPort());
        int row2 = waitForRow(panel, pac2.getPort());
        // Adding a link writes it to user_ip at once; the test reads the file back to check this.
        String saved = new String(Files.readAllBytes(userIp.toPath()));
        assertTrue(saved, saved.contains("127.0.0.1," + pac2.getPort()));

        select(panel, row2);
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Delete Connections"));
        saved = new String(Files.readAllBytes(userIp.toPath()));
        assertFalse(saved, saved.contains("127.0.0.1," + pac2.getPort()));
        assertTrue(saved, saved.contains("127.0.0.1," + pac1.getPort()));

        // The row is looked up again, because the index found earlier may no longer point at pac1
        // once a row has been deleted.
        row = waitForRow(panel, pac1.getPort());
        select(panel, row);
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Connect"));
        // Polls for up to 15 s, until the connect sets the program's link.
        for (int i = 0; i < 150 && PlcManager.getLink() == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(PlcManager.getLink());
        assertEquals(pac1.getPort(), PlcManager.getLink().getPortNumber());
        assertEquals(2, PlcManager.getLink().getFirmwareMode());
    }

    /** Blink the PAC's display on and off; change its name and subnet mask (an address in use is refused). */
    @Test
    public void c_blinkAndChangeIp() throws Exception {
        ConnectionsPanel panel = openConnections();
        int row = waitForRow(panel, pac1.getPort());
        select(panel, row);
        // The buttons are found by their full HTML text, line break included.
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "<html>Start Blinking<br>CPU Display</html>"));
        for (int i = 0; i < 50 && !pac1.isBlinking(); i++) {
            Thread.sleep(100);
        }
        assertTrue(pac1.isBlinking());
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "<html>Stop Blinking<br>CPU Display</html>"));
        for (int i = 0; i < 50 && pac1.isBlinking(); i++) {
            Thread.sleep(100);
        }
        assertFalse(pac1.isBlinking());

        String title = ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "CHANGE_IP_TITLE");
        // Posted with invokeLater because the change-IP dialog is modal.
        clickLater(panel, "<html>Change PAC<br>IP / Name</html>");
        fillIpDialog(waitForDialog(title), "127.0.0.2", null, null);
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "IP_ADDR_TAKEN", "127.0.0.2"),
                closeMessage(ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "ERROR")));
        // After the error the change-IP dialog is still showing, so Cancel closes it.
        GuiTestSupport.click(GuiTestSupport.findButton(waitForDialog(title),
                ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "CANCEL")));

        clickLater(panel, "<html>Change PAC<br>IP / Name</html>");
        // The address stays as it is; only the subnet mask and the name change.
        fillIpDialog(waitForDialog(title), null, "255.255.0.0", "LINE2");
        for (int i = 0; i < 100 && !"255.255.0.0".equals(pac1.getMask()); i++) {
            Thread.sleep(100);
        }
        assertEquals("LINE2", pac1.getName());
        assertEquals("255.255.0.0", pac1.getMask());
        // The change runs in a worker named ChangeIpRunnable, and the list is only checked after
        // that worker has finished.
        GuiTestSupport.waitForWorker("ChangeIpRunnable");
        // the list is refreshed from the PAC once the dialog closes
        for (int i = 0; i < 100; i++) {
            // The row is looked up again on each pass, because the refresh may rebuild the list.
            row = waitForRow(panel, pac1.getPort());
            if ("LINE2".equals(panel.connectionModel.getValueAt(row, 3))) {
                break;
            }
            Thread.sleep(100);
        }
        assertEquals("LINE2", panel.connectionModel.getValueAt(row, 3));
        assertEquals("255.255.0.0", panel.connectionModel.getLink(row).getSubnetMask());
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Close"));
    }

    /** A successful IP change marks the handler changed before it closes the modal dialog, whose caller then reads the flag. */
    @Test
    public void c_ipChangeMarksChangedBeforeClosing() throws Exception {
        final ChangeIpDialogHandler handler = new ChangeIpDialogHandler();
        final boolean[] changedAtClose = { false };
        // The dispose override records the `changed` flag at the moment the dialog closes, which
        // is the order the caller depends on.
        handler.dialog = new BaseDialog(frame) {
            public void dispose() {
                changedAtClose[0] = handler.changed;
                super.dispose();
            }
        };
        // Fresh components, none of them shown, stand in for those of the real dialog.
        handler.toggle = new BooleanCheckBoxField();
        handler.okButton = new javax.swing.JButton();
        handler.cancelButton = new javax.swing.JButton();
        handler.changeIpButton = new javax.swing.JButton();
        // This is the link left by `b_connectionListAndConnect`; it is passed as both the old and
        // the new link.
        handler.newLink = PlcManager.getLink();
        // Runs on the test thread and not in a worker, so both flags can be checked as soon as it
        // returns.
        new ChangeIpRunnable(handler.newLink, handler.newLink, handler).run();
        assertTrue(handler.changed);
        assertTrue(changedAtClose[0]);
    }

    /**
     * A null argument leaves its field as the dialog shows it, and OK is clicked in every case.
     */
    static void fillIpDialog(Dialog d, final String ip, final String mask, final String name) throws Exception {
        final java.util.List<JTextField> fields = new java.util.ArrayList<JTextField>();
        // The indices used below depend on `collect` gathering the fields depth first, in the
        // order the components were added.
        collect(d, fields);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // the PC's address, mask and gateway (shown only), then the PAC's address, mask,
                // gateway and name
                if (ip != null) {
                    fields.get(3).setText(ip);
                }
                if (mask != null) {
                    fields.get(4).setText(mask);
                }
                if (name != null) {
                    fields.get(6).setText(name);
                }
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(d, ResourceUtil.getText("apps/uilabels/AdcEthernetConnection", "OK")));
    }

    /**
     * A JTextField is added to the list and not searched further; any other container is searched
     * recursively.
     */
    static void collect(Container c, java.util.List<JTextField> into) {
        for (Component child : c.getComponents()) {
            if (child instanceof JTextField) {
                into.add((JTextField) child);
            } else if (child instanceof Container) {
                collect((Container) child, into);
            }
        }
    }

    /** PLC > Disconnect. */
    @Test
    public void d_disconnect() throws Exception {
        assertNotNull(PlcManager.getLink());
        assertTrue(SystemState.isOnline());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // 1001 is the value of ActionEvent.ACTION_PERFORMED.
                DisconnectPlcAction.getInstance().actionPerformed(new java.awt.event.ActionEvent(frame, 1001, ""));
            }
        });
        // Waits until the link is cleared and the program is offline, since these two may change
        // at different moments.
        for (int i = 0; i < 50 && (PlcManager.getLink() != null || SystemState.isOnline()); i++) {
            Thread.sleep(100);
        }
        assertNull(PlcManager.getLink());
        assertFalse(SystemState.isOnline());
        // reboot without a PAC ends in the program's message
        later(new Runnable() {
            public void run() {
                RebootPlcAction.getInstance().perform(new java.awt.event.ActionEvent(frame, 1001, ""));
            }
        });
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "NO_PLC_LINK"),
                closeMessage(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR")));
    }

    /** Connect last PAC: refused without licence, then the handler it calls with the remembered link. */
    @Test
    public void e_connectLast() throws Exception {
        // Connect last is expected to fail the licence check and show an error, not to connect.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ProjectService.getInstance().actionPerformed(new java.awt.event.ActionEvent(frame, 1001, ""));
            }
        });
        assertEquals("A valid license is required to perform this operation", closeMessage("Error"));
        // The last link remembered is pac1's, from the connect in `b_connectionListAndConnect`.
        AdcProjectLink last = AppPreferences.getLastLink();
        assertEquals(pac1.getPort(), last.getPortNumber());
        // Skips the licence check and calls the connect handler directly with that link.
        connect(last);
        assertEquals(pac1.getPort(), PlcManager.getLink().getPortNumber());
        assertTrue(SystemState.isOnline());
    }

    /** Refresh counts the scan waits in seconds; without the USB library it logs that, and lists the Ethernet links. */
    @Test
    public void f_refreshEnds() throws Exception {
        final java.util.List<String> logged = new java.util.Vector<String>();
        // held here: the logging manager keeps loggers only weakly
        errorLog = AppLogger.getErrorLogger();
        // The handler records every message logged. It stores them in a Vector, whose synchronized
        // methods let the logging thread add while the test thread calls `contains`.
        errorLog.addHandler(new java.util.logging.Handler() {
            public void publish(java.util.logging.LogRecord r) {
                logged.add(r.getMessage());
            }

            public void flush() {
            }

            public void close() {
            }
        });
        ConnectionsPanel panel = openConnections();
        waitForRow(panel, pac1.getPort());
        // Polls for up to 30 s, until the scan has finished (Refresh enabled again) and the
        // missing USB library has been logged.
        for (int i = 0; i < 300 && !(panel.refreshButton.isEnabled() && logged.contains("Lib not loaded: borgpc")); i++) {
            Thread.sleep(100);
        }
        assertEquals("Done", panel.doneLabel.getText());
        assertTrue(logged.toString(), logged.contains("Lib not loaded: borgpc"));
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Close"));
    }
}
