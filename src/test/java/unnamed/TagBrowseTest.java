/*
 * Tests the tag browse button of the OUT instruction's editor on a task opened by
 * InstructionTestSupport. Three tags are added through undoable edits. The editor is opened on the
 * event thread, and a tag of a type the operand refuses is typed in and rejected. Then the browse
 * picker is opened, its list is checked, and the chosen tag is carried back into the operand and
 * into the instruction.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JTable;

import org.junit.Test;

import com.renlalio.apps.pac.editor.instruction.AdcInst_OUT_Editor;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.tag.AdcTag;

/**
 * The browse button of an operand lists the project's tags that fit the operand; the chosen
 * one fills the field. A tag of a type the operand does not take, typed by hand, is refused with
 * the program's message.
 */
public class TagBrowseTest {

    @Test
    public void browsePicksAFittingTagForTheOperand() throws Exception {
        // openTask returns the panel of the opened task, in which a cell is selected below.
        ComponentPanel panel = InstructionTestSupport.openTask();
        // Horn1 and Horn2 share type 14, which the operand lists; Count1 of type 43 is the one it
        // must refuse and leave out of the picker.
        addTag("Horn1", 14);
        addTag("Horn2", 14);
        addTag("Count1", 43);

        InstructionTestSupport.select(panel, 0, 1);
        // Validation runs later on the event thread, so this thread is free to wait for the editor
        // window it opens.
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(AdcInst_OUT.class).validate();
            }
        });
        Window editor = GuiTestSupport.waitFor(AdcInst_OUT_Editor.class);

        // a 32-bit integer is no output bit
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), "Count1");
        InstructionTestSupport.press((Container) editor, "OK");
        // After the refusal the editor is still showing, so the same window is used for the browse
        // step.
        String message = InstructionTestSupport.takeMessage();
        assertTrue(message, message.contains("Count1"));
        assertTrue(editor.isShowing());

        // "..." is the operand's browse button; it opens a TagPickerDialog.
        InstructionTestSupport.press((Container) editor, "...");
        Window picker = GuiTestSupport.waitFor(TagPickerDialog.class);
        // Column 0 of the picker's first table holds the tag names; the row of Horn2 is looked up
        // by name, so the test does not depend on the list's order.
        final JTable table = table((Container) picker);
        List names = new ArrayList();
        for (int i = 0; i < table.getRowCount(); i++) {
            names.add(table.getValueAt(i, 0));
        }
        assertTrue(names.toString(), names.contains("Horn1") && names.contains("Horn2"));
        assertFalse(names.toString(), names.contains("Count1"));
        final int row = names.indexOf("Horn2");
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(row, row);
            }
        });
        InstructionTestSupport.press((Container) picker, "OK");
        InstructionTestSupport.waitClosed(picker);
        assertEquals("Horn2", String.valueOf(InstructionTestSupport.operand((Container) editor, 0).getSelectedItem()));

        InstructionTestSupport.press((Container) editor, "OK");
        InstructionTestSupport.waitClosed(editor);
        // After OK the instruction found in the program references Horn2, not just the editor
        // field.
        assertEquals("Horn2", InstructionTestSupport.find(AdcInst_OUT.class).getOperand().getTagName());
    }

    /**
     * Creates the tag with the project's Modbus address option, applies an AddTagUndoableEdit, and
     * posts the edit to the undo manager only when apply succeeds. A refused add therefore leaves
     * no undo entry.
     */
    private static void addTag(final String name, final int type) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcTag tag = TagUtils.createTag(name, type, ProjectState.getProject().getModbusAddrOption());
                AddTagUndoableEdit edit = new AddTagUndoableEdit(tag, null);
                if (edit.apply()) {
                    UndoRedoManager.postEdit(edit);
                }
            }
        });
    }

    /**
     * Returns the first JTable among all components under c, in the order
     * InstructionTestSupport.all gives them, and fails the test if there is none.
     */
    private static JTable table(Container c) {
        for (Component k : InstructionTestSupport.all(c)) {
            if (k instanceof JTable) {
                return (JTable) k;
            }
        }
        throw new AssertionError("no tag table");
    }
}
