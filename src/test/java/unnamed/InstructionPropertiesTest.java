/*
 * Places an OUT coil through InstructionValidator, checks that a constant operand is refused, then
 * reopens the coil's editor from its popup with a synthetic right-button release, renames the
 * output and undoes it. The coil object found after placement is kept and read after both the edit
 * and the undo, so the checks hold only if the edit changes that same object.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;

import org.junit.Test;

import com.renlalio.apps.pac.editor.instruction.AdcInst_OUT_Editor;
import com.renlalio.common.model.instruction.AdcInst_OUT;

/**
 * The Properties item of an instruction's popup: the editor opens on the placed instruction
 * showing its values, its OK writes the new value through an undoable edit, and undo takes it back;
 * a constant typed into the coil's output is refused.
 */
public class InstructionPropertiesTest {

    @Test
    public void propertiesShowTheInstructionsValuesAndUndoTakesTheEditBack() throws Exception {
        final ComponentPanel panel = InstructionTestSupport.openTask();
        InstructionTestSupport.select(panel, 0, 1);
        // Posted with later because validate opens the modal editor; the test then finds the
        // editor by polling.
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(AdcInst_OUT.class).validate();
            }
        });
        Window editor = GuiTestSupport.waitFor(AdcInst_OUT_Editor.class);
        // a constant is no bit output: refused with the program's message
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), "5");
        InstructionTestSupport.press((Container) editor, "OK");
        assertEquals("Constant is not allowed for Output", InstructionTestSupport.takeMessage());
        InstructionTestSupport.type(InstructionTestSupport.operand((Container) editor, 0), "Valve1");
        InstructionTestSupport.press((Container) editor, "OK");
        InstructionTestSupport.defineTags();
        InstructionTestSupport.waitClosed(editor);
        AdcInst_OUT coil = (AdcInst_OUT) InstructionTestSupport.find(AdcInst_OUT.class);

        // Properties from the coil's popup menu
        GuiRllProgram program = ProjectState.getActiveProgram();
        // The popup is aimed one column past the rung's last programmed element position.
        int column = ((LadderRung) program.getRung(0)).getLastProgrammedElementPosition();
        final int at = column + 1;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // read on the event thread, where the grid lays itself out again
                Point cell = panel.grid.cellLocation(0, at);
                // A release marked as popup trigger (the true argument) with button 3, dispatched
                // straight to the grid.
                panel.grid.dispatchEvent(new MouseEvent(panel.grid, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 8, cell.y + 8, 1, true, MouseEvent.BUTTON3));
            }
        });
        String label = ResourceUtil.getText("apps/uilabels/AdcActions", "VIEW_INST_PROPS");
        JMenuItem item = null;
        // Every window is searched once, with no retry, and the last showing item with the
        // Properties label is kept.
        for (Window w : Window.getWindows()) {
            for (Component c : InstructionTestSupport.all(w)) {
                if (c instanceof JMenuItem && c.isShowing() && label.equals(((JMenuItem) c).getText())) {
                    item = (JMenuItem) c;
                }
            }
        }
        assertTrue("no Properties item", item != null);
        // The item is pressed by its label through its parent container, posted later so the modal
        // editor does not block the test.
        InstructionTestSupport.press(item.getParent(), label);
        editor = GuiTestSupport.waitFor(AdcInst_OUT_Editor.class);
        OperandComboBox output = InstructionTestSupport.operand((Container) editor, 0);
        // The editor opens showing the placed coil's tag, Valve1.
        assertEquals("Valve1", String.valueOf(output.getSelectedItem()));
        InstructionTestSupport.type(output, "Valve2");
        InstructionTestSupport.press((Container) editor, "OK");
        InstructionTestSupport.defineTags();
        InstructionTestSupport.waitClosed(editor);
        assertEquals("Valve2", coil.getOperand().getTagName());

        // Undo runs on the event thread like a user's action; afterwards the same coil object must
        // show Valve1 again.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                UndoRedoManager.undoAction();
            }
        });
        assertEquals("Valve1", coil.getOperand().getTagName());
    }

}
