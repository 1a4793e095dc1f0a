/*
 * Starts a new project, finds the single Help menu in the main frame's component tree and checks
 * its four items against texts from the actions resource bundle. It then clicks About and the two
 * help topics and answers the dialogs they open. Each click goes through later(), so the test
 * thread stays free to poll for the window that opens and to close it. collect() walks the
 * component tree depth first and serves both the menu search and the label and option-pane
 * lookups. Every expected text is read from a resource bundle, so the test follows whatever text
 * those bundles hold.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * The Help menu: the main menu bar's Help menu offers the help index, ladder help, the
 * keyboard shortcuts and About; About shows the program's version; the help topics need the
 * native help library and help files, absent here, and end in the program's own message.
 */
public class HelpMenuTest {

    /**
     * Reads a label by key from the actions bundle, so the expected menu texts are the ones the
     * menu itself is built from.
     */
    private static String action(String key) {
        return ResourceUtil.getText("apps/uilabels/AdcActions", key);
    }

    @Test
    public void helpMenuShowsAboutAndTellsWhenAHelpTopicIsMissing() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        // The menu the main menu bar holds.
        List menus = collect(frame.getRootPane(), HelpMenu.class);
        // collect searches the whole root pane, so this also rules out a second Help menu anywhere
        // in the frame.
        assertEquals(1, menus.size());
        JMenu help = (JMenu) menus.get(0);
        assertEquals("Help", help.getText());
        List items = new ArrayList();
        for (int i = 0; i < help.getItemCount(); i++) {
            // JMenu.getItem returns null for a separator, so separators are skipped and the list
            // holds only the items' texts.
            if (help.getItem(i) != null) {
                items.add(help.getItem(i).getText());
            }
        }
        // List equality checks the items' order as well as their texts.
        assertEquals(java.util.Arrays.asList(action("HELP_INDEX_MI"), action("HELP_TUTORIAL_MI"), action("KB_SHORTCUTS"),
                action("HELP_ABOUT_MI")), items);

        // The click is posted to the event thread, so a modal About dialog cannot block the test
        // thread that waits for it.
        later(item(help, action("HELP_ABOUT_MI")));
        JDialog about = (JDialog) GuiTestSupport.waitFor(AboutDialog.class);
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcHelpText", "HELP_ABOUT_TITLE"), about.getTitle());
        // The dialog must show one label holding the version name and the full version string
        // joined by a single space.
        assertTrue(labels(about).contains(VersionInfo.getVersionName() + " " + VersionInfo.getFullVersionString()));
        GuiTestSupport.click(GuiTestSupport.findButton(about, ResourceUtil.getText("apps/uilabels/AdcHelpText", "CLOSE")));

        // With no help files present, each topic must end in the error message carrying its own
        // topic key, LADDER or KB_SHORTCUTS.
        later(item(help, action("HELP_TUTORIAL_MI")));
        closeMessage(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TOPIC_NOT_FOUND", "LADDER"));
        later(item(help, action("KB_SHORTCUTS")));
        closeMessage(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TOPIC_NOT_FOUND", "KB_SHORTCUTS"));
    }

    /**
     * Returns the first item whose text equals the given text, skipping null entries; if none
     * matches, the test fails with the missing text.
     */
    private static JMenuItem item(JMenu menu, String text) {
        for (int i = 0; i < menu.getItemCount(); i++) {
            if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText())) {
                return menu.getItem(i);
            }
        }
        throw new AssertionError("no item " + text);
    }

    /**
     * invokeLater returns at once, so a modal window opened by the click cannot hold up the
     * caller.
     */
    private static void later(final AbstractButton button) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /**
     * Polls all windows up to 100 times, 100 ms apart (about ten seconds), for a showing JDialog
     * whose title is the error title from the messages bundle.
     */
    private static void closeMessage(String message) throws Exception {
        String title = ResourceUtil.getText("apps/uilabels/AdcActionMessages", "ERROR");
        for (int i = 0; i < 100; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j] instanceof JDialog && windows[j].isShowing() && title.equals(((JDialog) windows[j]).getTitle())) {
                    // The first option pane in the dialog must carry exactly the expected message
                    // text.
                    JOptionPane pane = (JOptionPane) collect((JDialog) windows[j], JOptionPane.class).get(0);
                    assertEquals(message, String.valueOf(pane.getMessage()));
                    // Clicks the first button collect finds in the pane, which closes the message.
                    GuiTestSupport.click((AbstractButton) collect(pane, AbstractButton.class).get(0));
                    return;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no message " + message);
    }

    /**
     * Returns the texts of every JLabel below the container, in the depth-first order collect
     * gives.
     */
    private static List labels(Container c) {
        List texts = new ArrayList();
        List found = collect(c, JLabel.class);
        for (int i = 0; i < found.size(); i++) {
            texts.add(((JLabel) found.get(i)).getText());
        }
        return texts;
    }

    /**
     * A matching component is added before its descendants, and the search still descends into it,
     * so nested matches are found too.
     */
    private static List collect(Container c, Class type) {
        List found = new ArrayList();
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                found.add(children[i]);
            }
            // Every Swing component is a Container, so this check lets the search descend through
            // all of them.
            if (children[i] instanceof Container) {
                found.addAll(collect((Container) children[i], type));
            }
        }
        return found;
    }
}
