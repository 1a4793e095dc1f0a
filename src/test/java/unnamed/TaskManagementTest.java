/*
 * Drives the task workflow of the running program through its own actions, modal dialogs and task
 * tree, then checks the project model returned by ProjectState. All tests share one project
 * started once for the class, and tests run in name order. So
 * aNextOrPreviousWindowWithNoTaskWindowSelectsNothing runs before any task window exists, and
 * bNewWindowOpensTheTaskAgain builds on the window aTaskOpensInItsLadderWindow left active.
 * Actions that open a modal dialog are fired later on the EDT, so the test thread can wait for the
 * dialog, fill it, click it and wait until it is gone. Tasks are found by name in the ordered task
 * list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.renlalio.common.model.project.AdcTask;

/**
 * Managing tasks, opening a task in the ladder editor, a task's scan option and
 * Window > New window,
 * driven through the program's own actions and dialogs (GUI under Xvfb).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TaskManagementTest {

    /**
     * Runs once for the whole class, so tasks made by one test are still in the project for the
     * tests that follow.
     */
    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
    }

    /** Window > Next/Previous before any task window was opened (runs first): nothing to select. */
    @Test
    public void aNextOrPreviousWindowWithNoTaskWindowSelectsNothing() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                NextWindowAction.getInstance().fire();
                WindowPrevAction.getInstance().fire();
            }
        });
        // The check holds only while no task window has been opened, which name order ensures by
        // running this test first.
        assertEquals(null, EditAction.activeWindow);
    }

    /** New tasks through the name prompt, a name taken twice, properties, numbers, delete. */
    @Test
    public void tasksAreMadeRenamedNumberedAndDeleted() throws Exception {
        // Counting first keeps the later check independent of the project's starting tasks: with 3
        // before, Pump and Valve give 5, and the rejected duplicate adds none.
        int tasks = ProjectState.getProject().getAllTasksOrdered().size();
        newTask("Pump");
        newTask("Valve");

        // The same name again ends in the program's own message, and the prompt comes back.
        later(NewTaskAction.getInstance());
        // The action was queued with later, because its modal prompt would block a call that waits
        // for the action to finish.
        Window prompt = waitDialog(NameInputDialog.class, null);
        setText(prompt, "Pump");
        clickLater(prompt, "Ok");
        // The error is found by its title and must name the duplicate; after its OK a fresh name
        // prompt is expected, which is then cancelled.
        Window error = waitDialog(Dialog.class, "Error");
        assertTrue(labels(error).contains("Pump"));
        clickLater(error, "OK");
        clickLater(waitDialog(NameInputDialog.class, null), "Cancel");
        waitGone(NameInputDialog.class);
        assertEquals(tasks + 2, ProjectState.getProject().getAllTasksOrdered().size());

        // Properties: a new name and comment.
        TaskPropertiesAction.getInstance().setTask(named("Pump"));
        // The task is set on the action before it fires, since the properties dialog opens for
        // that task.
        later(TaskPropertiesAction.getInstance());
        Window props = waitDialog(TaskPropertiesDialog.class, null);
        final TaskPropertiesDialog dialog = (TaskPropertiesDialog) props;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                dialog.nameField.setText("Pump2");
                dialog.commentArea.setText("main pump");
            }
        });
        clickLater(props, "OK");
        // waitGone also waits for the EDT, so the rename is in the model before named looks it up.
        waitGone(TaskPropertiesDialog.class);
        assertNotNull(named("Pump2"));

        // Task numbers shown in the tree.
        fireOnEdt(ShowTaskNumbersAction.getInstance());
        assertEquals(Boolean.TRUE, ShowTaskNumbersAction.getInstance().getSelected());
        fireOnEdt(ShowTaskNumbersAction.getInstance());

        // Delete: the task selected in the tree, the Delete key, the confirmation; undo, redo.
        select(named("Valve"));
        // Selecting a task in the tree is what enables the delete action.
        assertTrue(DeleteTaskAction.getInstance().isEnabled());
        final JTree tree = focusTree();
        // The key press is queued rather than run and waited on, because it leads to a modal
        // confirmation.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                tree.dispatchEvent(new KeyEvent(tree, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_DELETE, KeyEvent.CHAR_UNDEFINED));
            }
        });
        // The confirmation is found by its title from the resource bundle and answered with the
        // look and feel's Yes text.
        clickLater(waitDialog(Dialog.class, ResourceUtil.getText("apps/uilabels/AdcActionMessages", "DELETE_TASK")),
                UIManagerText("OptionPane.yesButtonText"));
        // The task leaves the project only after the confirmation closes, so this polls for it.
        waitFor(new Check() {
            public boolean ok() {
                return named("Valve") == null;
            }
        });
        // Only the selected task is removed; the renamed one stays.
        assertNotNull(named("Pump2"));
        // Undo restores the deleted task, and redo removes it again.
        fireOnEdt(UndoAction.getInstance());
        assertNotNull(named("Valve"));
        fireOnEdt(RedoAction.getInstance());
        assertEquals(null, named("Valve"));
    }

    /** A task copied in the tree and pasted on another scan option comes with its rungs; undo, redo. */
    @Test
    public void aTaskIsCopiedAndPastedInTheTree() throws Exception {
        newTask("Source");
        select(named("Source"));
        // Copy follows the focused component, so the tree must own the focus before the copy
        // fires.
        focusTree();
        fireOnEdt(KeyBoundCopyAction.getInstance());
        // The scan folder node holds the Integer 1 as its user object, so select matches it by
        // equals.
        select(Integer.valueOf(1));
        fireOnEdt(EditMenuPasteAction.getInstance());
        // The pasted copy is expected to get the suffix _1 on the source task's name.
        AdcTask copy = named("Source_1");
        assertNotNull(copy);
        assertEquals(1, copy.getScanOption());
        assertEquals(named("Source").getProgram().sizeOfRungs(), copy.getProgram().sizeOfRungs());
        // Same rung count but a distinct program object, so the copy does not share rungs with its
        // source.
        assertTrue(copy.getProgram() != named("Source").getProgram());
        fireOnEdt(UndoAction.getInstance());
        assertEquals(null, named("Source_1"));
        fireOnEdt(RedoAction.getInstance());
        assertNotNull(named("Source_1"));
    }

    /** A task dragged with the mouse onto the Every sec folder moves there and stays. */
    @Test
    public void aTaskDraggedOntoAScanFolderStaysThere() throws Exception {
        newTask("Dragged");
        final JTree tree = focusTree();
        final Point[] at = new Point[2];
        // Start and end of the drag: the task node and the Every sec folder, whose user object is
        // 1.
        Object[] nodes = {named("Dragged"), Integer.valueOf(1)};
        for (int i = 0; i < 2; i++) {
            select(nodes[i]);
            // A final copy of the index for use inside the anonymous class.
            final int end = i;
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    Rectangle r = tree.getPathBounds(tree.getSelectionPath());
                    // Centre of the selected row, e.g. bounds x=20, y=40, width=100, height=18
                    // give (70, 49), then converted to screen coordinates for Robot.
                    at[end] = new Point(r.x + r.width / 2, r.y + r.height / 2);
                    SwingUtilities.convertPointToScreen(at[end], tree);
                }
            });
        }
        // The task is selected again so the press starts on the selected row.
        select(nodes[0]);
        Robot robot = new Robot();
        robot.mouseMove(at[0].x, at[0].y);
        robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        for (int i = 1; i <= 10; i++) {
            // Ten steps with integer division, e.g. from y=49 to y=121 step 5 gives 49 + 72*5/10 =
            // 85, each held 60 ms so the drag gesture is recognised.
            robot.mouseMove(at[0].x + (at[1].x - at[0].x) * i / 10, at[0].y + (at[1].y - at[0].y) * i / 10);
            robot.delay(60);
        }
        robot.delay(300);
        robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        // the export has ended once its drop info is cleared
        waitFor(new Check() {
            public boolean ok() {
                // A cleared dropInfo marks the export's end, and the task must then still exist
                // with scan option 1.
                return ComponentTransferHandler.dropInfo == null && named("Dragged") != null && named("Dragged").getScanOption() == 1;
            }
        });
    }

    /** The task opens in a ladder editor window on the desktop; opening again reuses it. */
    @Test
    public void aTaskOpensInItsLadderWindow() throws Exception {
        // The first task in the project's order, whatever earlier tests left there.
        final AdcTask first = task(0);
        final TaskFrame[] frames = new TaskFrame[2];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                OpenTaskWindowAction.getInstance().setTask(first);
                OpenTaskWindowAction.getInstance().fire();
                frames[0] = EditAction.activeWindow;
                // The second fire inside the same run must return the frame already open for this
                // task.
                OpenTaskWindowAction.getInstance().fire();
                frames[1] = EditAction.activeWindow;
            }
        });
        assertNotNull(frames[0]);
        assertSame(frames[0], frames[1]);
        assertTrue(frames[0].isShowing());
        assertSame(first, frames[0].editor.getTask());
        // The editor's view must hold the task's rungs, and insert actions become enabled once a
        // ladder window is active.
        assertTrue(frames[0].editor.getView2().getProgram().sizeOfRungs() > 0);
        assertTrue(InsertRungsBeforeAction.getInstance().isEnabled());
    }

    /** Window > New window opens the active window's task in one more window. */
    @Test
    public void bNewWindowOpensTheTaskAgain() throws Exception {
        // Uses the window left active by aTaskOpensInItsLadderWindow; name order runs that test
        // just before this one.
        final TaskFrame first = EditAction.activeWindow;
        final int windows = first.getDesktopPane().getAllFrames().length;
        fireOnEdt(NewWindowAction.getInstance());
        waitFor(new Check() {
            public boolean ok() {
                // Passes once the desktop holds one more frame and a different window has become
                // active.
                return first.getDesktopPane().getAllFrames().length == windows + 1 && EditAction.activeWindow != first;
            }
        });
        assertSame(first.editor.getTask(), EditAction.activeWindow.editor.getTask());
    }

    /** The scan option set in the task properties moves the task in the project. */
    @Test
    public void theScanOptionOfATaskIsSet() throws Exception {
        newTask("Every second");
        final AdcTask task = named("Every second");
        TaskPropertiesAction.getInstance().setTask(task);
        later(TaskPropertiesAction.getInstance());
        final TaskPropertiesDialog dialog = (TaskPropertiesDialog) waitDialog(TaskPropertiesDialog.class, null);
        final JComboBox box = (JComboBox) find(dialog, JComboBox.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The combo entry is picked by its resource label; scan option 1 is expected after
                // OK.
                box.setSelectedItem(ResourceUtil.getText("apps/uilabels/AdcEditorPanel", "EVERY_SEC_LBL"));
            }
        });
        clickLater(dialog, "OK");
        waitGone(TaskPropertiesDialog.class);
        assertEquals(1, task.getScanOption());
    }

    // ---- helpers

    private static AdcTask task(int i) {
        // Index into the ordered task list, cast to AdcTask.
        return (AdcTask) ProjectState.getProject().getAllTasksOrdered().get(i);
    }

    /**
     * Linear search returning the first task with that exact name, or null when there is none;
     * tests rely on null to show a task is gone.
     */
    private static AdcTask named(String name) {
        for (Object t : ProjectState.getProject().getAllTasksOrdered()) {
            if (name.equals(((AdcTask) t).getTaskName())) {
                return (AdcTask) t;
            }
        }
        return null;
    }

    /**
     * Fills and confirms the name prompt, then checks that exactly one task was added.
     */
    private static void newTask(String name) throws Exception {
        int before = ProjectState.getProject().getAllTasksOrdered().size();
        later(NewTaskAction.getInstance());
        Window prompt = waitDialog(NameInputDialog.class, null);
        setText(prompt, name);
        clickLater(prompt, "Ok");
        waitGone(NameInputDialog.class);
        assertEquals(before + 1, ProjectState.getProject().getAllTasksOrdered().size());
    }

    /** Selects the tree node holding the user object, once the tree shows it. */
    private static void select(final Object userObject) throws Exception {
        // One-element arrays let the anonymous Runnable report back to this thread.
        final boolean[] found = new boolean[1];
        // Up to 50 tries 100 ms apart, about 5 s, for the tree to show a node added by an earlier
        // step.
        for (int i = 0; i < 50 && !found[0]; i++) {
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    JTree tree = TaskManagementFrame.getInstance().treePanel.table;
                    // Depth-first walk over the whole tree, so a task inside any scan folder, or a
                    // folder itself, can be matched.
                    Enumeration e = ((DefaultMutableTreeNode) tree.getModel().getRoot()).depthFirstEnumeration();
                    while (e.hasMoreElements() && !found[0]) {
                        DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
                        if (userObject.equals(node.getUserObject())) {
                            tree.setSelectionPath(new TreePath(node.getPath()));
                            found[0] = true;
                        }
                    }
                }
            });
            // No sleep once found, so the loop ends at once.
            Thread.sleep(found[0] ? 0 : 100);
        }
        assertTrue(found[0]);
    }

    /** Shows the task panel and gives its tree the focus the Edit menu's key actions follow. */
    private static JTree focusTree() throws Exception {
        // Shows the task panel first, since the tree can only take the focus while it is showing.
        fireOnEdt(TaskPanelAction.getInstance());
        final JTree tree = TaskManagementFrame.getInstance().treePanel.table;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                tree.requestFocusInWindow();
            }
        });
        waitFor(new Check() {
            public boolean ok() {
                return tree.isFocusOwner();
            }
        });
        // As in waitGone, an empty run on the EDT lets work already queued there finish before the
        // tree is returned.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
        return tree;
    }

    /**
     * Look-and-feel button text, so the Yes button is found in any locale.
     */
    private static String UIManagerText(String key) {
        return javax.swing.UIManager.getString(key);
    }

    private interface Check {
        boolean ok();
    }

    /**
     * At most 50 checks 100 ms apart, then one last check is asserted, so a condition that becomes
     * true on the final try still passes.
     */
    private static void waitFor(Check c) throws Exception {
        for (int i = 0; i < 50 && !c.ok(); i++) {
            Thread.sleep(100);
        }
        assertTrue(c.ok());
    }

    private static void fireOnEdt(final BaseAction action) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                action.fire();
            }
        });
    }

    /**
     * Unlike fireOnEdt, this does not wait, which is needed for actions that open a modal dialog.
     */
    private static void later(final BaseAction action) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                action.fire();
            }
        });
    }

    /**
     * The button is found on the test thread and clicked later on the EDT; a missing button fails
     * with its text as the message.
     */
    private static void clickLater(Container c, String text) {
        final AbstractButton b = GuiTestSupport.findButton(c, text);
        assertNotNull(text, b);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                b.doClick();
            }
        });
    }

    /**
     * Up to 100 tries 100 ms apart, scanning the window array from its end; a title is compared
     * only when one is given.
     */
    private static Window waitDialog(Class type, String title) throws Exception {
        for (int i = 0; i < 100; i++) {
            Window[] ws = Window.getWindows();
            for (int j = ws.length - 1; j >= 0; j--) {
                if (type.isInstance(ws[j]) && ws[j].isShowing()
                        && (title == null || title.equals(((Dialog) ws[j]).getTitle()))) {
                    return ws[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    /**
     * A window counts if any window of the type is still showing; after 50 tries, about 5 s, the
     * test fails.
     */
    private static void waitGone(Class type) throws Exception {
        for (int i = 0; i < 50; i++) {
            boolean showing = false;
            for (Window w : Window.getWindows()) {
                showing |= type.isInstance(w) && w.isShowing();
            }
            if (!showing) {
                // the action's code after the modal dialog runs on the EDT once it has closed
                GuiTestSupport.onEdt(new Runnable() {
                    public void run() {
                    }
                });
                return;
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " stays open");
    }

    /**
     * Depth-first in component order, testing each child before its descendants, and null when
     * nothing matches.
     */
    private static Component find(Container c, Class type) {
        for (Component k : c.getComponents()) {
            if (type.isInstance(k)) {
                return k;
            }
            if (k instanceof Container) {
                Component f = find((Container) k, type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    private static void setText(Container c, final String text) throws Exception {
        // The first text component in the dialog, which in the name prompt is its name field.
        final JTextComponent field = (JTextComponent) find(c, JTextComponent.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                field.setText(text);
            }
        });
    }

    /**
     * All JLabel texts, one per line, collected depth-first so messages nested in panels are
     * included.
     */
    private static String labels(Container c) {
        StringBuilder b = new StringBuilder();
        for (Component k : c.getComponents()) {
            if (k instanceof JLabel) {
                b.append(((JLabel) k).getText()).append('\n');
            }
            if (k instanceof Container) {
                b.append(labels((Container) k));
            }
        }
        return b.toString();
    }
}
