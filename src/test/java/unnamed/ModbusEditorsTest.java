package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;

import org.junit.Test;

import com.renlalio.apps.pac.editor.instruction.AdcInst_MRX_Editor;
import com.renlalio.apps.pac.editor.instruction.AdcInst_MWX_Editor;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_MRX;
import com.renlalio.common.model.instruction.AdcInst_MWX;
import com.renlalio.common.model.instruction.AdcInstruction;

/**
 * The Modbus Read and Modbus Write instructions: their editors show the instruction's
 * values and write the edited ones (slave, function code, address, tag list) back through the
 * Properties action's undoable edit, and the project with them compiles.
 */
public class ModbusEditorsTest {

    private static ComponentPanel panel;

    @Test
    public void mrxAndMwxEditorsShowAndApplyTheirValues() throws Exception {
        configure(AdcInst_MRX.class, AdcInst_MRX_Editor.class, 2, 400010, "Rd");
        AdcInst_MRX mrx = (AdcInst_MRX) InstructionTestSupport.find(AdcInst_MRX.class);
        assertEquals(3, mrx.getModbusFunctionCode());
        assertEquals(400010, mrx.getModbusAddress());
        assertEquals("10.0.0.5", mrx.getSlaveIpAddress());
        assertEquals(3, mrx.getNumberOfTags());
        assertEquals("[Rd_Tag1, Rd_Tag2, null]", names(mrx.getModbusTagnames()));
        assertTrue(mrx.getBusyBit().getTagName().startsWith("Rd_"));

        configure(AdcInst_MWX.class, AdcInst_MWX_Editor.class, 3, 400100, "Wr");
        AdcInst_MWX mwx = (AdcInst_MWX) InstructionTestSupport.find(AdcInst_MWX.class);
        assertEquals(16, mwx.getModbusFunctionCode());
        assertEquals(400100, mwx.getModbusAddress());
        assertEquals("[Wr_Tag1, Wr_Tag2, null]", names(mwx.getModbusTagnames()));

        // the project compiles: both look up the Ethernet port, and their tag lists go to SETMOD
        ProjectState.getProject().setTempXferDirName(java.nio.file.Files.createTempDirectory("modbus").toString());
        CompilationResult result = ProjectManager.validateProject(ProjectState.getProject(), 9);
        assertEquals(result.message, 0, result.resultCode);

        // reopened, the editor shows the values; a fourth tag is added and undo takes it back
        Window editor = open(mrx, AdcInst_MRX_Editor.class);
        assertEquals("10.0.0.5", ((JTextField) field(editor, "slaveIpField")).getText());
        assertEquals(400010, ((JSpinner) field(editor, "addressSpinner")).getValue());
        final EditableTable table = (EditableTable) field(editor, "tagTable");
        assertEquals(3, table.getRowCount());
        assertEquals("Rd_Tag2", ((AdcDataOperand) table.getValueAt(1, 1)).getTagName());
        set(editor, "countSpinner", 4);
        enterTag(table, 3, "Rd_Tag4");
        ok(editor);
        assertEquals("[Rd_Tag1, Rd_Tag2, null, Rd_Tag4]", names(mrx.getModbusTagnames()));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                UndoRedoManager.undoAction();
            }
        });
        assertEquals(3, mrx.getNumberOfTags());
        assertEquals("[Rd_Tag1, Rd_Tag2, null]", names(mrx.getModbusTagnames()));

        // a slave address of three octets ends in the program's message; the editor stays open
        editor = open(mrx, AdcInst_MRX_Editor.class);
        ((JTextField) field(editor, "slaveIpField")).setText("10.0.5");
        InstructionTestSupport.press((Container) editor, "OK");
        assertEquals("IP Address contains an invalid number of octets", InstructionTestSupport.takeMessage());
        assertTrue(editor.isShowing());
        InstructionTestSupport.press((Container) editor, "Cancel");
        InstructionTestSupport.waitClosed(editor);
        assertEquals("10.0.0.5", mrx.getSlaveIpAddress());
    }

    /**
     * The starting address must lie in the function code's range (4xxxxx for registers), a single
     * coil write takes one tag, and a tag list needs an entry.
     */
    @Test
    public void addressRangeAndTagCountFollowTheFunctionCode() throws Exception {
        start();
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(AdcInst_MWX.class).validate();
            }
        });
        final Window editor = GuiTestSupport.waitFor(AdcInst_MWX_Editor.class);
        ((JTextField) field(editor, "slaveIpField")).setText("10.0.0.7");
        InstructionTestSupport.fillOperands((Container) editor, "St");
        set(editor, "functionCodeCombo", 3);
        set(editor, "addressSpinner", 12);
        InstructionTestSupport.press((Container) editor, "OK");
        InstructionTestSupport.defineTags();
        String message = InstructionTestSupport.takeMessage();
        assertTrue(message, message.indexOf("Slave Modbus Starting Address") >= 0 && message.indexOf("between 400001 and 465536") >= 0);

        // code 5 writes one coil: the list shrinks to one row, and that row needs a tag
        set(editor, "functionCodeCombo", 0);
        assertEquals(1, ((EditableTable) field(editor, "tagTable")).getRowCount());
        assertFalse(((JSpinner) field(editor, "countSpinner")).isEnabled());
        InstructionTestSupport.press((Container) editor, "OK");
        assertEquals("At least one entry is required in the table.", InstructionTestSupport.takeMessage());
        InstructionTestSupport.press((Container) editor, "Cancel");
        InstructionTestSupport.waitClosed(editor);
    }

    private static void start() throws Exception {
        if (panel == null) {
            panel = InstructionTestSupport.openTask();
        }
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.selectAt(ProjectState.getActiveProgram().sizeOfRungs() - 1, 1);
            }
        });
    }

    /**
     * Places the instruction and sets, in its editor, the function code, the slave, the starting
     * address, three rows of which two hold tags, and its status bits; then OK.
     */
    private static void configure(final Class type, Class editorType, int code, int address, String prefix) throws Exception {
        start();
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(type).validate();
            }
        });
        Window editor = GuiTestSupport.waitFor(editorType);
        set(editor, "functionCodeCombo", code);
        ((JTextField) field(editor, "slaveIpField")).setText("10.0.0.5");
        set(editor, "addressSpinner", address);
        set(editor, "countSpinner", 3);
        EditableTable table = (EditableTable) field(editor, "tagTable");
        enterTag(table, 0, prefix + "_Tag1");
        enterTag(table, 1, prefix + "_Tag2");
        InstructionTestSupport.fillOperands((Container) editor, prefix);
        ok(editor);
    }

    /** Opens the placed instruction's editor as a double click on it does. */
    private static Window open(final AdcInstruction instruction, Class editorType) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                GuiRllProgram program = ProjectState.getActiveProgram();
                for (int r = 0; r < program.sizeOfRungs(); r++) {
                    if (((LadderRung) program.getRung(r)).getInstructions().contains(instruction)) {
                        panel.selectAt(r, 1);
                    }
                }
            }
        });
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                BaseAction action = ViewInstructionPropertiesAction.getInstance();
                action.userData = instruction;
                action.actionPerformed(new ActionEvent(panel.grid, 0, ""));
            }
        });
        return GuiTestSupport.waitFor(editorType);
    }

    private static void ok(Window editor) throws Exception {
        InstructionTestSupport.press((Container) editor, "OK");
        InstructionTestSupport.defineTags();
        InstructionTestSupport.waitClosed(editor);
        assertFalse("editor still open", editor.isShowing());
    }

    /** Types a tag name into a row of the tag list, as the cell's field and Enter do. */
    private static void enterTag(final EditableTable table, final int row, final String name) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.changeSelection(row, 1, false, false);
                assertTrue(table.editCellAt(row, 1, new ActionEvent(table, 0, "")));
                ((ValueBrowserField) table.getEditorComponent()).valueField.setSelectedItem(name);
                table.getCellEditor().stopCellEditing();
            }
        });
    }

    /** Sets a spinner's value or selects a combo box's item, on the event thread. */
    private static void set(final Window editor, final String name, final int value) throws Exception {
        final Object control = field(editor, name);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                if (control instanceof JComboBox) {
                    ((JComboBox) control).setSelectedIndex(value);
                }
                else {
                    ((JSpinner) control).setValue(Integer.valueOf(value));
                }
            }
        });
    }

    private static Object field(Window editor, String name) throws Exception {
        java.lang.reflect.Field f = editor.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(editor);
    }

    private static String names(Vector operands) {
        Vector names = new Vector();
        for (Object o : operands) {
            names.add(o == null ? null : ((AdcDataOperand) o).getTagName());
        }
        return names.toString();
    }
}
