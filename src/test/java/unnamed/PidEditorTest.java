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

import com.renlalio.apps.pac.editor.instruction.AdcInst_PID_Editor;
import com.renlalio.common.model.instruction.AdcInst_PID;

/**
 * Job 40 for the PID Loop: placing a PID opens its editor; a setpoint outside the instruction's
 * limits is refused with the program's message; OK writes the loop's settings to the instruction;
 * Properties opens the editor again showing them, and a changed gain is written back.
 */
public class PidEditorTest {

    @Test
    public void theEditorShowsAndAppliesTheLoopsSettings() throws Exception {
        final ComponentPanel panel = InstructionTestSupport.openTask();
        InstructionTestSupport.select(panel, 0, 1);
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(AdcInst_PID.class).validate();
            }
        });
        AdcInst_PID_Editor editor = (AdcInst_PID_Editor) GuiTestSupport.waitFor(AdcInst_PID_Editor.class);
        set(editor, "LoopName", "Tank");
        set(editor, "SetPoint", "40000");
        set(editor, "ProcessVariable", "Level");
        set(editor, "ProcessOutput", "Valve");
        set(editor, "PidInputMaxRange", "1000");
        set(editor, "PidInputMinRange", "0");
        set(editor, "PidOutputMaxRange", "100");
        set(editor, "PidOutputMinRange", "0");
        set(editor, "UpperLimit", "100");
        set(editor, "LowerLimit", "0");
        set(editor, "ProportionalGain", "2.5");
        set(editor, "IntegralReset", "0.5");

        // 40000 is above the PID's setpoint limit of 32767
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.defineTags();
        String message = InstructionTestSupport.takeMessage();
        assertTrue(message, message.startsWith("Setpoint value is out of range."));
        assertTrue(editor.isShowing());

        set(editor, "SetPoint", "500");
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.waitClosed(editor);
        AdcInst_PID pid = (AdcInst_PID) InstructionTestSupport.find(AdcInst_PID.class);
        assertEquals("Tank", pid.getLoopName());
        assertEquals("500", pid.getSetPoint().getTagNameData());
        assertEquals("Level", pid.getProcessVariable().getTagName());
        assertEquals("Valve", pid.getProcessOutput().getTagName());
        assertEquals("1000", pid.getPidInputMaxRange().getTagNameData());
        assertEquals("2.5", pid.getProportionalGain().getTagNameData());
        assertEquals("0.5", pid.getIntegralReset().getTagNameData());

        // Properties from the PID's popup menu shows the values; a new gain is written back
        GuiRllProgram program = ProjectState.getActiveProgram();
        int column = ((LadderRung) program.getRung(0)).getLastProgrammedElementPosition();
        final Point cell = panel.grid.cellLocation(0, column + 1);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.grid.dispatchEvent(new MouseEvent(panel.grid, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 8, cell.y + 8, 1, true, MouseEvent.BUTTON3));
            }
        });
        String label = ResourceUtil.getText("apps/uilabels/AdcActions", "VIEW_INST_PROPS");
        JMenuItem item = null;
        for (Window w : Window.getWindows()) {
            for (Component c : InstructionTestSupport.all(w)) {
                if (c instanceof JMenuItem && c.isShowing() && label.equals(((JMenuItem) c).getText())) {
                    item = (JMenuItem) c;
                }
            }
        }
        assertTrue("no Properties item", item != null);
        InstructionTestSupport.press(item.getParent(), label);
        editor = (AdcInst_PID_Editor) GuiTestSupport.waitFor(AdcInst_PID_Editor.class);
        assertEquals("Tank", get(editor, "LoopName"));
        assertEquals("500", get(editor, "SetPoint"));
        assertEquals("Level", get(editor, "ProcessVariable"));
        assertEquals("2.5", get(editor, "ProportionalGain"));
        set(editor, "ProportionalGain", "3");
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.waitClosed(editor);
        assertEquals("3", pid.getProportionalGain().getTagNameData());
        assertEquals("Level", pid.getProcessVariable().getTagName());
    }

    private static ValueControl control(AdcInst_PID_Editor editor, String property) {
        for (int i = 0; i < editor.fieldMapping[0].length; i++) {
            if (property.equals(editor.fieldMapping[0][i])) {
                return (ValueControl) editor.fieldMapping[1][i];
            }
        }
        throw new AssertionError("no field " + property);
    }

    private static void set(final AdcInst_PID_Editor editor, final String property, final String text) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ValueControl c = control(editor, property);
                OperandComboBox field = c instanceof ValueBrowserField ? ((ValueBrowserField) c).valueField
                        : c instanceof OperandComboBox ? (OperandComboBox) c : null;
                if (field != null) {
                    field.setSelectedItem(text);
                } else {
                    ((javax.swing.JTextField) c).setText(text);
                }
            }
        });
    }

    private static String get(AdcInst_PID_Editor editor, String property) {
        ValueControl c = control(editor, property);
        if (c instanceof ValueBrowserField) {
            return String.valueOf(((ValueBrowserField) c).valueField.getSelectedItem());
        }
        if (c instanceof OperandComboBox) {
            return String.valueOf(((OperandComboBox) c).getSelectedItem());
        }
        return ((javax.swing.JTextField) c).getText();
    }
}
