/*
 * Provides static helpers for the PAC tests that subclass this class. They start StandInPac
 * threads, open the Connections dialog as ConnectPlcAction would, and find, fill and close Swing
 * dialogs by their titles. Each wait polls every 100 ms, up to a fixed limit, and then throws an
 * AssertionError or fails an assert. Any action that opens a modal dialog is posted with
 * invokeLater, so that the test thread stays free to find that dialog with `waitForDialog` and to
 * close it with `closeMessage`, `answer` or a click. A subclass must set `frame` before calling
 * `openConnections` or `connect`.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import com.renlalio.common.model.project.AdcProjectLink;

import standin.StandInPac;

/** Helpers of the PAC job tests (connect, modes, transfer): stand-in PACs, dialogs, messages. */
class PacTestSupport {

    /**
     * Owner of the dialogs and connections these helpers create; it is set by the subclass's
     * setup.
     */
    static MainFrame frame;

    /**
     * The thread is a daemon so it cannot keep the JVM alive after the tests end, and its name
     * carries the PAC's port.
     */
    static StandInPac startPac(StandInPac pac) throws Exception {
        Thread t = new Thread(pac, "stand-in PAC " + pac.getPort());
        t.setDaemon(true);
        t.start();
        return pac;
    }

    /** Opens the dialog ConnectPlcAction shows once the licence check passes. */
    static ConnectionsPanel openConnections() throws Exception {
        // Posted with invokeLater because `setVisible(true)` on a modal dialog blocks until the
        // dialog closes.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                BaseDialog diag = new BaseDialog(frame, "PAC Connections", true);
                diag.getContentPane().add(new ConnectionsPanel(null), BorderLayout.CENTER);
                diag.pack();
                diag.setVisible(true);
            }
        });
        Dialog d = waitForDialog("PAC Connections");
        return (ConnectionsPanel) find(d, ConnectionsPanel.class);
    }

    /** Waits until the list holds a found PAC (status 0) for the given port. */
    static int waitForRow(ConnectionsPanel panel, int port) throws Exception {
        for (int i = 0; i < 100; i++) {
            UserLinkTableModel m = panel.connectionModel;
            for (int r = 0; r < m.getRowCount(); r++) {
                if (m.getLink(r).getPortNumber() == port && m.getLink(r).getStatus() == 0) {
                    return r;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no PAC found at port " + port);
    }

    static void select(final ConnectionsPanel panel, final int modelRow) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The table may show rows in another order than the model, so the model index is
                // converted to a view index before it is selected.
                int v = panel.connectionTable.convertRowIndexToView(modelRow);
                panel.connectionTable.setRowSelectionInterval(v, v);
            }
        });
    }

    static void clickLater(final ConnectionsPanel panel, final String text) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                GuiTestSupport.findButton(panel, text).doClick();
            }
        });
    }

    /**
     * Matches the title exactly and polls for up to 15 s. The search runs backwards through
     * `getWindows()`, so when several dialogs share a title, the last one in that array is
     * returned.
     */
    static Dialog waitForDialog(String title) throws Exception {
        for (int i = 0; i < 150; i++) {
            Window[] ws = Window.getWindows();
            for (int j = ws.length - 1; j >= 0; j--) {
                if (ws[j] instanceof Dialog && ws[j].isShowing() && title.equals(((Dialog) ws[j]).getTitle())) {
                    return (Dialog) ws[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title + "; showing:" + showing());
    }

    /** Titles (and messages) of the dialogs showing. */
    static String showing() {
        String shown = "";
        for (Window w : Window.getWindows()) {
            if (w instanceof Dialog && w.isShowing()) {
                shown += " '" + ((Dialog) w).getTitle() + "'";
                JOptionPane pane = (JOptionPane) find((Dialog) w, JOptionPane.class);
                if (pane != null) {
                    shown += ": " + pane.getMessage();
                }
            }
        }
        return shown;
    }

    /** Text of the message pane of a showing dialog with the title; closes it. */
    static String closeMessage(String title) throws Exception {
        Dialog found = waitForDialog(title);
        JOptionPane pane = (JOptionPane) find(found, JOptionPane.class);
        // another window may carry the same title: wait for the message's own
        for (int i = 0; i < 150 && pane == null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w instanceof Dialog && w.isShowing() && title.equals(((Dialog) w).getTitle())
                        && find((Dialog) w, JOptionPane.class) != null) {
                    found = (Dialog) w;
                    pane = (JOptionPane) find(found, JOptionPane.class);
                }
            }
        }
        final Dialog d = found;
        // String.valueOf turns the message object into text, HTML markup included.
        String text = String.valueOf(pane.getMessage());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                d.dispose();
            }
        });
        return text;
    }

    /**
     * Fills the first text field of the dialog, then clicks its OK button.
     */
    static void answer(String title, final String text) throws Exception {
        Dialog d = waitForDialog(title);
        final JTextField field = (JTextField) find(d, JTextField.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(d, "OK"));
    }

    /**
     * Searches depth first and returns the first component of the type, or null if there is none.
     */
    static Component find(Container c, Class type) {
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                return child;
            }
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void connect(AdcProjectLink link) throws Exception {
        // The code stays -1 until a callback runs; success and failure both record their code, and
        // only 0 passes.
        final int[] code = { -1 };
        PlcConnectHandler.connect(frame, link, new ConnectCallback() {
            public void onSuccess(Window w, Object a, int c) {
                code[0] = c;
            }

            public void onFailure(Window w, Object a, int c) {
                code[0] = c;
            }
        }, false);
        // Polls for up to 15 s, until either callback has run.
        for (int i = 0; i < 150 && code[0] == -1; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, code[0]);
    }

    /** Starts a stand-in on a free port, looks it up as the Connections dialog does and connects. */
    static StandInPac startAndConnect() throws Exception {
        StandInPac pac = startPac(new StandInPac(0));
        AdcProjectLink link = new AdcProjectLink();
        link.setLine("127.0.0.1," + pac.getPort());
        // Resolving the user link fills in the MAC address, as the Connections dialog does before
        // it connects.
        link.setMacAddress(CommManager.getInstance().resolveLink(link).getMacAddress());
        connect(link);
        // the first heartbeat reports the PAC's mode
        for (int i = 0; i < 50 && PlcManager.getState() == 3; i++) {
            Thread.sleep(100);
        }
        return pac;
    }

    /**
     * Shorthand for invokeLater, for actions whose modal dialog the test then closes.
     */
    static void later(final Runnable r) {
        SwingUtilities.invokeLater(r);
    }
}
