package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.MenuElement;
import javax.swing.SwingUtilities;

import com.renlalio.common.model.rll.AdcXmlRllProgram;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Helpers of the project tests: menu items of the main window, the file choosers
 * and message boxes the actions open, and adding a tag the way the tag editor does.
 */
final class ProjectTestSupport {

    private ProjectTestSupport() {
    }

    static String action(String key) {
        return ResourceUtil.getText("apps/uilabels/AdcActions", key);
    }

    static String tool(String key) {
        return ResourceUtil.getText("apps/uilabels/AdcUserToolActions", key);
    }

    /** The item with this text in the main window's menus (inside the menu named menu, if given). */
    static JMenuItem menuItem(Container c, String menu, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            JMenuItem found = null;
            if (children[i] instanceof JMenu) {
                found = find((JMenu) children[i], menu, text, menu == null);
            } else if (children[i] instanceof Container) {
                found = menuItem((Container) children[i], menu, text);
            }
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static JMenuItem find(MenuElement m, String menu, String text, boolean inMenu) {
        if (inMenu && m instanceof JMenuItem && !(m instanceof JMenu) && text.equals(((JMenuItem) m).getText())) {
            return (JMenuItem) m;
        }
        boolean in = inMenu || (m instanceof JMenu && menu.equals(((JMenu) m).getText()));
        MenuElement[] sub = m.getSubElements();
        for (int i = 0; i < sub.length; i++) {
            JMenuItem found = find(sub[i], menu, text, in);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Clicks on the event thread without waiting, as the click may open a modal dialog. */
    static void clickLater(final AbstractButton button) {
        if (button == null || !button.isEnabled()) {
            throw new AssertionError("missing or disabled: " + (button == null ? null : button.getText()));
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /** The first showing dialog holding a component of this type (or any dialog, for null). */
    static JDialog waitDialog(Class type) throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            Window[] windows = Window.getWindows();
            for (int j = windows.length - 1; j >= 0; j--) {
                if (windows[j] instanceof JDialog && windows[j].isShowing()
                        && (type == null || findComponent((Container) windows[j], type) != null)) {
                    return (JDialog) windows[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog with " + type);
    }

    static Component findComponent(Container c, Class type) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                return children[i];
            }
            if (children[i] instanceof Container) {
                Component found = findComponent((Container) children[i], type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Picks the file in the file chooser the action opened. */
    static void choose(final File file) throws Exception {
        final JFileChooser chooser = (JFileChooser) findComponent(waitDialog(JFileChooser.class), JFileChooser.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                chooser.setSelectedFile(file);
                chooser.approveSelection();
            }
        });
    }

    /** Types the path into the text field of the import/export dialog. */
    static JDialog lastPathDialog;

    static JDialog typePath(String path) throws Exception {
        // the dialog typed into before may still be closing: take the one that comes next
        for (int i = 0; i < 50 && lastPathDialog != null && lastPathDialog.isShowing(); i++) {
            Thread.sleep(100);
        }
        final JDialog dialog = waitDialog(JTextField.class);
        lastPathDialog = dialog;
        final JTextField field = (JTextField) findComponent(dialog, JTextField.class);
        final String text = path;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
        return dialog;
    }

    /** Answers the message or question box that shows next; returns its message. */
    static String answer(final Object value) throws Exception {
        final JDialog dialog = waitDialog(JOptionPane.class);
        final JOptionPane pane = (JOptionPane) findComponent(dialog, JOptionPane.class);
        String message = String.valueOf(pane.getMessage());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                if (value != null) {
                    pane.setValue(value);
                }
                dialog.dispose();
            }
        });
        return message;
    }

    /** Adds a tag as the tag editor does (dictionary and project). */
    static AdcTag addTag(final AdcTag tag) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                new AddTagUndoableEdit(tag, null).redo();
            }
        });
        return tag;
    }

    static void waitUntil(File file) throws Exception {
        for (int i = 0; i < 150 && (!file.isFile() || file.length() == 0); i++) {
            Thread.sleep(100);
        }
        // the save thread goes on after the file is written (path, title, changed flag)
        GuiTestSupport.waitForWorker("ActionDispatchThread");
    }

    /** The program written to a task file and read back as File>Open reads it (tags by name). */
    static GuiRllProgram readBack(GuiRllProgram program) throws Exception {
        XmlMappingStore store = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.schemaFile);
        File file = new File(tempDir(), "task.rll");
        store.marshalToFile(new RllConverter(1).toProgram(program), file.getPath());
        SystemSettings.setCache(TagMaps.indexByTagName(ProjectState.getProject().getTags()));
        try {
            AdcXmlRllProgram xml = (AdcXmlRllProgram) store.unmarshalFile(file.getPath());
            return new RllConverter(xml.getPgmType()).convertProgram(xml);
        } finally {
            SystemSettings.setCache(null);
        }
    }

    static File tempDir() {
        File dir = new File(System.getProperty("java.io.tmpdir"), "projtest" + System.nanoTime());
        dir.mkdirs();
        return dir;
    }
}
