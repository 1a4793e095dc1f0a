package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;

import com.renlalio.common.model.project.AdcProjectLink;
import com.renlalio.common.model.tag.AdcTag;

import standin.StandInPac;

/**
 * Base of the online monitoring and debug tests: starts the program with a new
 * project, adds the tags a test works on, and connects to a stand-in PAC started in this JVM,
 * through PlcConnectHandler.connect with the user link 127.0.0.1,port (behind the licence check).
 */
public abstract class OnlineJobTestBase {

    protected static MainFrame frame;
    protected static StandInPac pac;

    /** Starts the program on a new project and adds the given tags (name, type code, string size). */
    protected static void startWithTags(final Object[][] tags) throws Exception {
        frame = GuiTestSupport.startNewProject();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (int i = 0; i < tags.length; i++) {
                    int type = ((Integer) tags[i][1]).intValue();
                    ProjectTagTableModel.getInstance().addTag(new AdcTag((String) tags[i][0], type, 1, 1,
                            type == 113 ? "" : "0", ((Integer) tags[i][2]).intValue(), Boolean.FALSE, 0));
                }
            }
        });
    }

    /** Starts the stand-in PAC and connects to it as the Connections dialog does for a user link. */
    protected static void connect() throws Exception {
        pac = new StandInPac(0);
        Thread t = new Thread(pac, "stand-in PAC");
        t.setDaemon(true);
        t.start();
        reconnect();
    }

    /** Connects again to the same stand-in PAC, as Connect does after Disconnect. */
    protected static void reconnect() throws Exception {
        final AdcProjectLink link = new AdcProjectLink();
        link.setLine("127.0.0.1," + pac.getPort());
        // the user link scan fills in the PAC's MAC, which connect checks again
        link.setMacAddress(CommManager.getInstance().resolveLink(link).getMacAddress());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                PlcConnectHandler.connect(frame, link, null, false);
            }
        });
        for (int i = 0; i < 100 && !SystemState.isOnline(); i++) {
            Thread.sleep(100);
        }
        if (!SystemState.isOnline()) {
            throw new AssertionError("not online");
        }
    }

    /** Waits until the stand-in PAC holds this value of the tag (a number, or a bit as 0/1). */
    protected static void waitForPacValue(AdcTag tag, int value) throws Exception {
        java.lang.reflect.Field values = StandInPac.class.getDeclaredField("values");
        values.setAccessible(true);
        Long id = Long.valueOf(AddressCodec.encodeAddress(tag.getSystemId()));
        for (int i = 0; i < 100; i++) {
            synchronized (pac) {
                byte[] held = (byte[]) ((java.util.Map) values.get(pac)).get(id);
                if (held != null && java.nio.ByteBuffer.wrap(held).getInt() == value) {
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(tag.getTagName() + " never reached the PAC");
    }

    /** Runs an action as its menu or toolbar button does. */
    protected static void perform(final Action action) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                action.actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, ""));
            }
        });
    }

    /** Waits for a dialog showing the given text, clicks its first button and returns the dialog. */
    protected static JDialog closeDialog(String text) throws Exception {
        for (int i = 0; i < 100; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j] instanceof JDialog && windows[j].isShowing() && shows((Container) windows[j], text)) {
                    GuiTestSupport.click(find((Container) windows[j], AbstractButton.class));
                    return (JDialog) windows[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog saying " + text);
    }

    private static boolean shows(Container c, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JLabel && String.valueOf(((JLabel) children[i]).getText()).contains(text)) {
                return true;
            }
            if (children[i] instanceof JOptionPane && String.valueOf(((JOptionPane) children[i]).getMessage()).contains(text)) {
                return true;
            }
            if (children[i] instanceof Container && shows((Container) children[i], text)) {
                return true;
            }
        }
        return false;
    }

    /** The first component of a type under a container, depth first. */
    protected static <T> T find(Container c, Class<T> type) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                return type.cast(children[i]);
            }
            if (children[i] instanceof Container) {
                T t = find((Container) children[i], type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
