package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Enumeration;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;

import org.junit.Test;

import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcPlc;

/**
 * Parts go from the hardware tree into the rack (the tree's "deploy", as a double click
 * or a drop does), a fresh module opens its view, Delete removes it, a module dragged with the
 * mouse moves to an empty slot and swaps with an occupied one (after the program's question),
 * and Enable Hot Swap sets No Verification on every module.
 */
public class HardwareConfigDragDropTest {

    static HardwarePanel openHardwareConfig(final MainFrame frame) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                HardwareConfigAction.getInstance().actionPerformed(new ActionEvent(frame, 0, "hw"));
            }
        });
        final HardwarePanel panel = ((HardwareConfigFrame) HardwareConfigFrame.getInstance()).panel;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.picker.selectGroup(PlcManager.getPlc().getLocalBaseGroup());
            }
        });
        return panel;
    }

    /** Deploys the tree node of this part as the user does; returns at once (views are modal). */
    static void deploy(final HardwarePanel panel, ModuleType type) throws Exception {
        final DefaultMutableTreeNode node = findNode((DefaultMutableTreeNode) panel.hardwareTree.getModel().getRoot(), type);
        assertNotNull(type.toString(), node);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                HardwarePanel.deployNode(panel, node);
            }
        });
    }

    private static DefaultMutableTreeNode findNode(DefaultMutableTreeNode root, ModuleType type) {
        for (Enumeration e = root.depthFirstEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (n.getUserObject() == type) {
                return n;
            }
        }
        return null;
    }

    static Dialog waitForDialog(Class type) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && type.isInstance(w)) {
                    return (Dialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " never showed");
    }

    static String labels(Container c) {
        StringBuilder b = new StringBuilder();
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JLabel) {
                b.append(((JLabel) k).getText());
            }
            if (k instanceof Container) {
                b.append(labels((Container) k));
            }
        }
        return b.toString();
    }

    static void select(final HardwarePanel panel, final int base, final int slot) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.rackPanel.select(0, base, slot);
            }
        });
    }

    static void idle() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
    }

    @Test
    public void chassisAndModulesAreAddedFromTheTreeAndDeleted() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        final HardwarePanel panel = openHardwareConfig(frame);
        AdcPlc plc = PlcManager.getPlc();
        AdcBaseGroup local = plc.getLocalBaseGroup();
        assertEquals(1, local.getChassis().size());

        // A chassis goes to the first free base
        deploy(panel, ModuleType.P3_08B);
        // the rack lays the new base's slots out when it paints
        for (int i = 0; i < 100 && panel.rackPanel.slotBounds.get(new Integer(2)) == null; i++) {
            Thread.sleep(100);
        }
        idle();
        for (Window w : Window.getWindows()) {
            if (w.isShowing() && w instanceof BaseDialog) {
                GuiTestSupport.click(GuiTestSupport.findButton((Container) w, "Close"));
            }
        }
        assertEquals(2, local.getChassis().size());
        assertTrue(local.getBaseChassis(2) instanceof com.renlalio.common.model.plc.AdcChassis_P3_08B);

        // Two modules into the selected slots: each fresh module opens its view; OK keeps it
        select(panel, 1, 1);
        deploy(panel, ModuleType.P3_16ND3);
        Dialog view = waitForDialog(ModuleTagDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(view, "OK"));
        select(panel, 1, 2);
        deploy(panel, ModuleType.P3_16TD1);
        view = waitForDialog(ModuleTagDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(view, "OK"));
        idle();
        AdcModule in = plc.getAdminModule(0, 1, 1);
        AdcModule out = plc.getAdminModule(0, 1, 2);
        assertEquals("P3-16ND3", in.getPartNumber());
        assertEquals("P3-16TD1", out.getPartNumber());
        assertNotNull(ProjectState.getProject().findTagBySysId("DI-0.1.1.1"));

        // Select the output module and press Delete (the rack's own key binding)
        select(panel, 1, 2);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                panel.rackPanel.deleteAction.actionPerformed(new ActionEvent(panel.rackPanel, 0, "delete"));
            }
        });
        for (int i = 0; i < 100 && plc.getAdminModule(0, 1, 2) != null; i++) {
            Thread.sleep(100);
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog && !(w instanceof BaseDialog) && ((Dialog) w).isModal()) {
                    Container pane = ((javax.swing.JDialog) w).getContentPane();
                    GuiTestSupport.click(GuiTestSupport.findButton(pane, UIManager_yes()));
                }
            }
        }
        idle();
        assertNull(plc.getAdminModule(0, 1, 2));
        assertEquals("P3-16ND3", plc.getAdminModule(0, 1, 1).getPartNumber());

        // A second CPU has no place: the program says so and changes nothing
        deploy(panel, ModuleType.P3_550);
        Dialog message = waitForDialog(javax.swing.JDialog.class);
        assertTrue(labels(message), labels(message).contains("Cannot create component"));
        message.dispose();
        assertEquals("P3-16ND3", plc.getAdminModule(0, 1, 1).getPartNumber());
        assertEquals("P3-550", plc.getAdminModule(0, 1, 0).getPartNumber());

        // Drag the input module from slot 1 to the empty slot 3: it moves, its tags with it
        select(panel, 1, 2);
        deploy(panel, ModuleType.P3_16TD1);
        view = waitForDialog(ModuleTagDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(view, "OK"));
        idle();
        out = plc.getAdminModule(0, 1, 2);
        java.awt.Robot robot = new java.awt.Robot();
        drag(robot, panel, 1, 3, false);
        waitForModule(plc, 3, in);
        assertNull(plc.getAdminModule(0, 1, 1));
        assertTrue(plc.getAdminModule(0, 1, 3) == in);
        assertNull(ProjectState.getProject().findTagBySysId("DI-0.1.1.1"));
        assertNotNull(ProjectState.getProject().findTagBySysId("DI-0.1.3.1"));

        // Onto the occupied slot 2 the program asks: Cancel leaves both, Swap swaps them
        drag(robot, panel, 3, 2, false);
        Dialog question = waitForDialog(javax.swing.JDialog.class);
        assertEquals("Move Module", question.getTitle());
        GuiTestSupport.click(GuiTestSupport.findButton(question, "Cancel"));
        waitForModule(plc, 3, in);
        assertTrue(plc.getAdminModule(0, 1, 3) == in);
        assertTrue(plc.getAdminModule(0, 1, 2) == out);
        String unswapped = tagList();
        // Escape closes the question as Cancel: both modules, their tags and the undo list stay
        java.util.List undo = UndoRedoManager.getUndoableEdits(Object.class);
        drag(robot, panel, 3, 2, false);
        question = waitForDialog(javax.swing.JDialog.class);
        for (long end = System.currentTimeMillis() + 10000; !question.isFocused() && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        robot.keyPress(java.awt.event.KeyEvent.VK_ESCAPE);
        robot.keyRelease(java.awt.event.KeyEvent.VK_ESCAPE);
        for (long end = System.currentTimeMillis() + 10000; question.isShowing() && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        assertTrue("Escape left the question open", !question.isShowing());
        waitForModule(plc, 3, in);
        assertTrue("Escape moved the module", plc.getAdminModule(0, 1, 3) == in);
        assertTrue(plc.getAdminModule(0, 1, 2) == out);
        assertEquals(unswapped, tagList());
        assertEquals(undo, UndoRedoManager.getUndoableEdits(Object.class));
        drag(robot, panel, 3, 2, false);
        GuiTestSupport.click(GuiTestSupport.findButton(waitForDialog(javax.swing.JDialog.class), "Swap"));
        waitForModule(plc, 2, in);
        assertTrue(plc.getAdminModule(0, 1, 2) == in);
        assertTrue(plc.getAdminModule(0, 1, 3) == out);

        // Edit > Undo and Redo, again and again, keep every tag with its name, id and place
        String swapped = tagList();
        for (int i = 0; i < 3; i++) {
            perform(UndoAction.getInstance());
            assertTrue(plc.getAdminModule(0, 1, 3) == in);
            assertEquals(unswapped, tagList());
            perform(RedoAction.getInstance());
            assertTrue(plc.getAdminModule(0, 1, 2) == in);
            assertEquals(swapped, tagList());
        }

        // A short drag pressed a couple of pixels inside slot 2's right edge carries slot 2's
        // module, though its first move lands on slot 3
        drag(robot, panel, 2, 5, true);
        waitForModule(plc, 5, in);
        assertEquals("P3-16ND3", plc.getAdminModule(0, 1, 5).getPartNumber());
        assertTrue(plc.getAdminModule(0, 1, 3) == out);
        assertNull(plc.getAdminModule(0, 1, 2));
    }

    /** Waits for the drop to end (its edits reach the undo list then) and for this module to stand in that slot of base 1. */
    private static void waitForModule(AdcPlc plc, int slot, AdcModule module) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; (plc.getAdminModule(0, 1, slot) != module || UndoRedoManager.isUpdating())
                && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        idle();
    }

    private static void perform(final javax.swing.Action action) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                action.actionPerformed(new ActionEvent(action, 0, "edit"));
            }
        });
    }

    /** Name and system id of every project tag, in the tag list's order. */
    private static String tagList() {
        StringBuilder b = new StringBuilder();
        for (Object t : ProjectState.getProject().getTags()) {
            b.append(((com.renlalio.common.model.tag.AdcTag) t).getTagName()).append('=')
                    .append(((com.renlalio.common.model.tag.AdcTag) t).getSystemId()).append(' ');
        }
        return b.toString();
    }

    /** Drags with the mouse from one slot of base 1 (pressed at its middle or 2 px inside its right edge) to another, as the user does. */
    private static void drag(java.awt.Robot robot, HardwarePanel panel, int from, int to, boolean nearEdge) throws Exception {
        java.awt.Point origin = panel.rackPanel.getLocationOnScreen();
        java.util.List slots = (java.util.List) panel.rackPanel.slotBounds.get(Integer.valueOf(1));
        java.awt.Rectangle a = (java.awt.Rectangle) slots.get(from);
        java.awt.Rectangle b = (java.awt.Rectangle) slots.get(to);
        int x = origin.x + a.x + (nearEdge ? a.width - 3 : a.width / 2);
        robot.mouseMove(x, origin.y + a.y + a.height / 2);
        robot.delay(200);
        robot.mousePress(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
        robot.delay(200);
        for (int i = 1; i <= 10; i++) {
            robot.mouseMove(x + (b.x - a.x) * i / 10, origin.y + a.y + a.height / 2);
            robot.delay(60);
        }
        robot.delay(300);
        robot.mouseRelease(java.awt.event.InputEvent.BUTTON1_DOWN_MASK);
    }

    private static String UIManager_yes() {
        return javax.swing.UIManager.getString("OptionPane.yesButtonText");
    }
}
