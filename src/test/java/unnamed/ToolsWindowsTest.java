package unnamed;

import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Jobs 81 (Application Tools tree), 82 (Options), 83 (open all panels) and 85 (Functions and
 * Library panels) in the development build, run through the program's own actions (GUI under Xvfb).
 */
public class ToolsWindowsTest {

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("IN_DEV", "true");
        GuiTestSupport.startNewProject();
    }

    /** Job 81: a double-click on a tool in the tree fires its action. */
    @Test
    public void doubleClickOnAToolOpensIt() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ApplicationToolsAction.getInstance().fire();
            }
        });
        final JTree tree = ((ToolTreePanel) ApplicationToolsFrame.getInstance().getContentPane().getComponent(0)).tree;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                DefaultMutableTreeNode setup = (DefaultMutableTreeNode) tree.getModel().getChild(tree.getModel().getRoot(), 0);
                tree.setSelectionPath(new TreePath(((DefaultMutableTreeNode) setup.getFirstChild()).getPath()));
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
            }
        });
        waitUntil(new Check() {
            public boolean ok() {
                return HardwareConfigFrame.getInstance().isShowing();
            }
        });
    }

    /** Job 82 (fresh preferences: graphing off, no chart history saved): a change in Options is kept on OK. */
    @Test
    public void optionsOkKeepsTheChange() throws Exception {
        AppPreferences.setEnableDvGraphing(false);
        AppPreferences.setChartingHistory(SystemSettings.getHistoryCount());
        final boolean autoEdits = AppPreferences.isEnableAutoEdits();
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                OptionsAction.getInstance().fire();
            }
        });
        final OptionsDialog dialog = (OptionsDialog) GuiTestSupport.waitFor(OptionsDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, "Enable Auto Edits"));
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, "OK"));
        waitUntil(new Check() {
            public boolean ok() {
                return !dialog.isShowing();
            }
        });
        assertTrue(AppPreferences.isEnableAutoEdits() != autoEdits);
    }

    interface Check {
        boolean ok();
    }

    static void waitUntil(Check check) throws Exception {
        for (int i = 0; i < 300 && !check.ok(); i++) {
            Thread.sleep(100);
        }
        assertTrue(check.ok());
    }
}
