/*
 * Drives the ladder editor's Insert key with synthetic key events, walks the dialogs it opens,
 * then reads the rung model to check what was placed. Each action that opens a modal dialog is
 * posted with later so the test thread stays free. Each dialog is then found by polling
 * Window.getWindows, and its buttons are pressed the same way. The task is opened once for the
 * class, so all three tests change one shared program, and rows and output columns are read from
 * the model at run time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.ListModel;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.apps.pac.editor.instruction.AdcInst_OUT_Editor;
import com.renlalio.common.model.instruction.AdcInst_NC;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.instruction.AdcInst_SET;

/**
 * The Insert key in the ladder editor asks what to insert; an instruction chosen there is
 * placed at the selected cell and its editor opens; rungs ask for a count, and a count that is not
 * a number ends in the program's message.
 */
public class InstructionInsertKeyTest {

    @BeforeClass
    public static void openTask() throws Exception {
        InstructionTestSupport.openTask();
    }

    @Test
    public void insertKeyPlacesAChosenInstructionAndInsertsRungs() throws Exception {
        final ComponentPanel panel = TaskEditorPanel.getActive().getView2();
        // Selecting gives the grid the focus, and the Insert key event is dispatched to the grid,
        // so the cell chosen here is where the instruction lands.
        InstructionTestSupport.select(panel, 0, 1);
        pressInsert(panel);
        Window insert = GuiTestSupport.waitFor(InstructionInsertDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton((Container) insert, "Instruction"));
        InstructionTestSupport.press((Container) insert, "Select");
        Window chooser = waitForChooser();
        chooseInList((Container) chooser, "NC Contact");
        InstructionTestSupport.press((Container) chooser, "Select");
        InstructionTestSupport.waitClosed(chooser);
        InstructionTestSupport.press((Container) insert, "Ok");
        Window editor = GuiTestSupport.waitFor(CoilDialog.class);
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), "Stop1");
        InstructionTestSupport.press((Container) editor, "OK");
        // True only if the tag definition dialog showed within about two seconds (20 tries, 100 ms
        // apart), which a new tag name such as Stop1 brings up.
        assertTrue(InstructionTestSupport.defineTags());
        InstructionTestSupport.waitClosed(editor);
        // The cast fails the test if anything other than an NC contact is at row 0, column 1.
        AdcInst_NC contact = (AdcInst_NC) InstructionTestSupport.instructionAt(0, 1);
        assertNotNull(contact);
        assertEquals("Stop1", contact.getOperand().getTagName());

        // Rung before the selected one: first a count that is no number, then 2.
        int rungs = ProjectState.getActiveProgram().sizeOfRungs();
        // The first pass types a count that is not a number and expects the error message; the
        // second types 2, reselecting the cell and reopening the insert dialog first.
        for (final String count : new String[] {"two", "2"}) {
            InstructionTestSupport.select(panel, 0, 1);
            pressInsert(panel);
            insert = GuiTestSupport.waitFor(InstructionInsertDialog.class);
            GuiTestSupport.click(GuiTestSupport.findButton((Container) insert, "Rung"));
            InstructionTestSupport.press((Container) insert, "Ok");
            final JTextField field = waitForPrompt();
            // typed on the event thread, as a user's keys are: the prompt's caret paints there
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    field.setText(count);
                }
            });
            InstructionTestSupport.press(field.getRootPane(), "OK");
            InstructionTestSupport.waitClosed(javax.swing.SwingUtilities.getWindowAncestor(field));
            // Only the non-numeric pass shows a message; takeMessage closes it after reading its
            // text.
            if (count.equals("two")) {
                assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "WRONG_NUM_ERROR"),
                        InstructionTestSupport.takeMessage());
            }
            // waitClosed never fails: it waits at most about five seconds (250 × 20 ms) and then
            // goes on.
            InstructionTestSupport.waitClosed(insert);
        }
        // Example: with 1 rung before, the pass with "two" must add none and the pass with 2 adds
        // two, so 3 rungs remain.
        assertEquals(rungs + 2, ProjectState.getActiveProgram().sizeOfRungs());
        // The rungs go in before the selected rung 0, so the NC contact placed at row 0 is now
        // found two rows down, at row 2.
        assertTrue(InstructionTestSupport.instructionAt(2, 1) instanceof AdcInst_NC);
    }

    /** On the rung's output cell (its END) the chooser offers the coils, and a chosen coil is placed. */
    @Test
    public void insertKeyOnTheOutputCellOffersCoils() throws Exception {
        int output = ((LadderRung) ProjectState.getActiveProgram().getRung(0)).getLastUsedIndex();
        insertCoil(0, output, "Out Coil", "Lamp1");
        AdcInst_OUT coil = (AdcInst_OUT) InstructionTestSupport.find(AdcInst_OUT.class);
        assertEquals("Lamp1", coil.getOperand().getTagName());
        // find scans every rung, so this asserts that no NO contact exists anywhere in the
        // program, not only at this cell.
        assertTrue(InstructionTestSupport.find(AdcInst_NO.class) == null);
    }

    /** On the wire cell in front of the output the coil goes to the output, where a palette drop there puts it. */
    @Test
    public void insertKeyOnTheWireInFrontOfTheOutputPlacesACoil() throws Exception {
        int row = ProjectState.getActiveProgram().sizeOfRungs() - 1;
        int output = ((LadderRung) ProjectState.getActiveProgram().getRung(row)).getLastUsedIndex();
        insertCoil(row, output - 1, "Set Coil", "Valve1");
        // The SET coil is read at the output column, not at the selected wire column, and the cast
        // fails the test if something else is there.
        assertEquals("Valve1", ((AdcInst_SET) InstructionTestSupport.instructionAt(row, output)).getOperand().getTagName());
    }

    /** Insert key > Instruction > Coils > coil on the cell, then its editor gets the tag. */
    private static void insertCoil(int row, int column, String coil, String tag) throws Exception {
        final ComponentPanel panel = TaskEditorPanel.getActive().getView2();
        InstructionTestSupport.select(panel, row, column);
        pressInsert(panel);
        Window insert = GuiTestSupport.waitFor(InstructionInsertDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton((Container) insert, "Instruction"));
        InstructionTestSupport.press((Container) insert, "Select");
        Window chooser = waitForChooser();
        // Every combo box in the chooser is set to the Coils category and must then show it, so
        // the coil entries are listed before chooseInList looks for the name.
        for (Component k : InstructionTestSupport.all((Container) chooser)) {
            if (k instanceof JComboBox) {
                final JComboBox categories = (JComboBox) k;
                GuiTestSupport.onEdt(new Runnable() {
                    public void run() {
                        categories.setSelectedItem("Coils");
                    }
                });
                assertEquals("Coils", categories.getSelectedItem());
            }
        }
        chooseInList((Container) chooser, coil);
        InstructionTestSupport.press((Container) chooser, "Select");
        InstructionTestSupport.waitClosed(chooser);
        InstructionTestSupport.press((Container) insert, "Ok");
        Window editor = GuiTestSupport.waitFor(AdcInst_OUT_Editor.class);
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), tag);
        InstructionTestSupport.press((Container) editor, "OK");
        assertTrue(InstructionTestSupport.defineTags());
        InstructionTestSupport.waitClosed(editor);
    }

    /** A key press on the focused ladder grid, as the keyboard sends it. */
    private static void pressInsert(final ComponentPanel panel) {
        // Posted with later because the key opens the modal insert dialog; the event is a
        // KEY_PRESSED for VK_INSERT with no modifiers and no character.
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                panel.grid.dispatchEvent(new KeyEvent(panel.grid, KeyEvent.KEY_PRESSED, System.currentTimeMillis(), 0,
                        KeyEvent.VK_INSERT, KeyEvent.CHAR_UNDEFINED));
            }
        });
    }

    /**
     * Takes the first showing BaseDialog that is not the insert dialog, polling for about ten
     * seconds (100 tries, 100 ms apart) before failing.
     */
    private static Window waitForChooser() throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof BaseDialog && !(w instanceof InstructionInsertDialog) && w.isShowing()) {
                    return w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("instruction chooser never showed");
    }

    /**
     * Selects the first entry whose String.valueOf text equals the name exactly, in the first
     * JList that has one; no match anywhere fails the test.
     */
    private static void chooseInList(Container c, final String name) throws Exception {
        for (Component k : InstructionTestSupport.all(c)) {
            if (k instanceof JList) {
                final JList list = (JList) k;
                ListModel model = list.getModel();
                for (int i = 0; i < model.getSize(); i++) {
                    if (String.valueOf(model.getElementAt(i)).equals(name)) {
                        final int index = i;
                        GuiTestSupport.onEdt(new Runnable() {
                            public void run() {
                                list.setSelectedIndex(index);
                            }
                        });
                        return;
                    }
                }
            }
        }
        throw new AssertionError(name + " not offered");
    }

    /** The text field of the rung count prompt. */
    private static JTextField waitForPrompt() throws Exception {
        // The prompt is told apart only by being a showing JDialog that is not a BaseDialog; its
        // first JTextField is returned, polling about ten seconds.
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof javax.swing.JDialog && !(w instanceof BaseDialog)) {
                    for (Component k : InstructionTestSupport.all((Container) w)) {
                        if (k instanceof JTextField) {
                            return (JTextField) k;
                        }
                    }
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("rung count prompt never showed");
    }
}
