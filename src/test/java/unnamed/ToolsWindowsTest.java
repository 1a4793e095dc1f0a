package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.prefs.Preferences;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.jidesoft.docking.DockingManager;

/**
 * The Application Tools tree, Options, the layout (open all panels, saved init layout)
 * and the Functions and Library panels in the development build, run through the program's own
 * actions (GUI under Xvfb). The program starts with no saved user layout from an init layout (as
 * Tool > Save init layout writes it) that shows Rung Comments and Old Tag DB before any project.
 */
public class ToolsWindowsTest {

    static final File INIT_LAYOUT = new File("defaultLayout3");

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("IN_DEV", "true");
        Preferences.userNodeForPackage(DockingManager.class).node("layouts").remove("adcp3k");
        Files.write(INIT_LAYOUT.toPath(), "frame\tRung Comments\t4\t2\t550\t200\nframe\tOld Tag DB\t4\t2\t500\t600\n".getBytes());
        GuiTestSupport.startNewProject();
    }

    @AfterClass
    public static void removeLayout() {
        INIT_LAYOUT.delete();
    }

    /** The start above showed the saved panels; Open all panels with no task window open shows every panel. */
    @Test
    public void openAllPanelsWithNoTaskWindow() throws Exception {
        assertFalse(OldTagDbFrame.getInstance().isHidden());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                OpenAllPanelsAction.getInstance().fire();
            }
        });
        assertFalse(PidTuningFrame.getInstance().isHidden());
        assertFalse(DataLoggerFrame.getInstance().isHidden());
    }

    /** Tool > Functions panel and Tool > Library show their panels. */
    @Test
    public void functionsAndLibraryPanelsOpen() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                FunctionsPanelAction.getInstance().fire();
            }
        });
        waitUntil(new Check() {
            public boolean ok() {
                return FunctionsFrame.getInstance().isShowing();
            }
        });
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                LibraryAction.getInstance().fire();
            }
        });
        waitUntil(new Check() {
            public boolean ok() {
                return LibraryFrame.getInstance().isShowing();
            }
        });
    }

    /** A double-click on a tool in the tree fires its action. */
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

    /** Fresh preferences (graphing off, no chart history saved): a change in Options is kept on OK. */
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

    /** At the 1 Sec poll rate, the "3 min" graph history picked in Options is kept as 180 s. */
    @Test
    public void optionsKeepsThreeMinutesOfHistory() throws Exception {
        AppPreferences.setEnableDvGraphing(true);
        AppPreferences.setPollTime(1);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                OptionsAction.getInstance().fire();
            }
        });
        final OptionsDialog dialog = (OptionsDialog) GuiTestSupport.waitFor(OptionsDialog.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                dialog.graphHistoryCombo.setSelectedItem("3 min");
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, "OK"));
        waitUntil(new Check() {
            public boolean ok() {
                return !dialog.isShowing();
            }
        });
        int history = AppPreferences.getChartingHistory();
        AppPreferences.setPollTime(0);
        AppPreferences.setEnableDvGraphing(false);
        AppPreferences.setChartingHistory(SystemSettings.getHistoryCount());
        assertEquals(180, history);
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
