/*
 * Drives the Out Coil instruction editor into the Define Tags dialog. The class setup starts a new
 * project and opens its first task. Each test then builds an editor with okWithOperand, which
 * types an operand and presses OK, and checks what follows. An undefined operand brings up
 * TagDefinitionDialog, whose table row is read or edited before OK or Cancel. A name that reads as
 * a system id instead raises the Error message and leaves the editor open. Each test uses its own
 * operand name, so a tag added by one test does not meet another's.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.apps.pac.editor.instruction.AdcInst_OUT_Editor;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.project.AdcTask;

/**
 * OK in an instruction editor whose operand names an undefined tag opens Define Tags,
 * whose OK adds the tag; a name that reads as a system id is refused with the program's message.
 */
public class TagDefinitionTest {

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The editors need an open task, so the project's first task, at index 0 and cast
                // to AdcTask, is set on the shared OpenTaskAction and the action is fired with a
                // null event. This happens on the event thread, once for the whole class.
                OpenTaskAction.getInstance().setTask((AdcTask) ProjectState.getProject().getTasks().get(0));
                OpenTaskAction.getInstance().actionPerformed(null);
            }
        });
    }

    /** Opens the Out Coil editor, as ViewInstructionPropertiesAction does, types the operand, clicks OK. */
    private static AdcInst_OUT_Editor okWithOperand(final String operand) throws Exception {
        // A one-element array lets the anonymous Runnable hand the editor it builds on the event
        // thread back to this method, since a local it captures must be final.
        final AdcInst_OUT_Editor[] editor = new AdcInst_OUT_Editor[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                editor[0] = new AdcInst_OUT_Editor(WindowUtils.getMainFrame(), new AdcInst_OUT());
            }
        });
        // setVisible goes through invokeLater rather than onEdt, so this thread is not held while
        // the editor shows; waitFor then waits for the window to appear.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                editor[0].setVisible(true);
            }
        });
        GuiTestSupport.waitFor(AdcInst_OUT_Editor.class);
        // The operand is typed into the text field of the OperandComboBox's editor, the way a user
        // types it, not set as a selected item.
        final JComboBox combo = (JComboBox) TagDbDriver.find(editor[0], OperandComboBox.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((JTextField) combo.getEditor().getEditorComponent()).setText(operand);
            }
        });
        // OK is clicked later on the event thread so this method can return while whatever window
        // OK opens is showing; callers wait for that window themselves.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                GuiTestSupport.findButton(editor[0], "OK").doClick();
            }
        });
        return editor[0];
    }

    @Test
    public void definesTheTagsOfAnInstructionsOperands() throws Exception {
        AdcInst_OUT_Editor editor = okWithOperand("Motor_Run");
        // Row 0 of the dialog's table holds the new tag: column 1 is the name typed and column 2
        // its data type, here 14.
        TagDefinitionDialog define = (TagDefinitionDialog) GuiTestSupport.waitFor(TagDefinitionDialog.class);
        JTable table = (JTable) TagDbDriver.find(define, JTable.class);
        assertEquals("Motor_Run", table.getValueAt(0, 1));
        assertEquals(Integer.valueOf(14), table.getValueAt(0, 2));
        GuiTestSupport.click(GuiTestSupport.findButton(define, "OK"));
        // OK in Define Tags adds the tag to the database with the type the dialog showed.
        assertNotNull(TagDbDriver.tag("Motor_Run"));
        assertEquals(14, TagDbDriver.tag("Motor_Run").getDataType());
        // The instruction editor closes once its tags are defined; the loop polls up to 50 times
        // at 100 ms, about five seconds, before the assert.
        for (int i = 0; i < 50 && editor.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(editor.isShowing());
    }

    @Test
    public void aKeyStartsEditingTheInitialValue() throws Exception {
        final AdcInst_OUT_Editor editor = okWithOperand("Valve_Open");
        final TagDefinitionDialog define = (TagDefinitionDialog) GuiTestSupport.waitFor(TagDefinitionDialog.class);
        final JTable table = (JTable) TagDbDriver.find(define, JTable.class);
        // A key typed in the Initial Value cell starts its editor, as JTable does on typing
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // changeSelection makes column 7 the lead cell before the key event reaches
                // editCellAt, as a selected cell is when a key is typed.
                table.changeSelection(0, 7, false, false);
                table.editCellAt(0, 7, new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_1, '1'));
            }
        });
        // An editing column of 7 shows the typed key opened the cell's editor. Cancel then drops
        // the new tag, and the Out Coil editor, still open, is disposed.
        assertEquals(7, table.getEditingColumn());
        GuiTestSupport.click(GuiTestSupport.findButton(define, "Cancel"));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                editor.dispose();
            }
        });
    }

    @Test
    public void aKeyStartsEditingTheArraySize() throws Exception {
        final AdcInst_OUT_Editor editor = okWithOperand("Valve_Bank");
        final TagDefinitionDialog define = (TagDefinitionDialog) GuiTestSupport.waitFor(TagDefinitionDialog.class);
        final JTable table = (JTable) TagDbDriver.find(define, JTable.class);
        // With a 1-D bit array type chosen, a key typed in the Columns cell starts its editor
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Column 2 is set to 15 first to change the row's type; only after that is column
                // 6 the cell the key must start editing.
                table.setValueAt(Integer.valueOf(15), 0, 2);
                table.changeSelection(0, 6, false, false);
                table.editCellAt(0, 6, new KeyEvent(table, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_4, '4'));
            }
        });
        assertEquals(6, table.getEditingColumn());
        GuiTestSupport.click(GuiTestSupport.findButton(define, "Cancel"));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                editor.dispose();
            }
        });
    }

    @Test
    public void refusesANameThatReadsAsASystemId() throws Exception {
        AdcInst_OUT_Editor editor = okWithOperand("DO-0.1.9.1");
        // TagDbDriver.message gives the Error box's text in brackets, and it must name the refused
        // operand. No tag is made, and the instruction editor stays open for another name.
        assertEquals("[Tagname is sysid: DO-0.1.9.1]", TagDbDriver.message("Error"));
        assertNull(TagDbDriver.tag("DO-0.1.9.1"));
        assertTrue(editor.isShowing());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                editor.dispose();
            }
        });
    }
}
