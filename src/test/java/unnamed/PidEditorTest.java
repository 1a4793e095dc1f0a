/*
 * Drives the PID instruction editor through one whole edit cycle in a single test. Placing a PID
 * opens the editor; invalid input is refused; OK writes the settings, and the editor is reopened
 * from the popup menu to change the gain. The project is then compiled, saved, closed and
 * reopened. The helpers control, set and get reach each editor field by property name through the
 * editor's fieldMapping table. set runs on the EDT and uses a field's combo box when it has one,
 * otherwise its text field. Each step waits on the previous one: a message is taken, or a window
 * or project state is polled for.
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
import java.io.File;
import java.util.List;

import javax.swing.JMenuItem;

import org.junit.Test;

import com.renlalio.apps.pac.editor.instruction.AdcInst_PID_Editor;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcConstTag;

/**
 * The PID Loop: placing a PID opens its editor; a constant setpoint and an input range
 * outside the instruction's limits are refused with the program's messages; OK writes the loop's
 * settings to the instruction; Properties opens the editor again showing them, and a changed gain
 * is written back; the project then compiles, saves and opens with the loop's settings.
 */
public class PidEditorTest {

    @Test
    public void theEditorShowsAndAppliesTheLoopsSettings() throws Exception {
        // Selects cell (0, 1) of the opened task's panel. Validation of a new PID then runs
        // through later, so this thread can go on to wait for the editor.
        final ComponentPanel panel = InstructionTestSupport.openTask();
        InstructionTestSupport.select(panel, 0, 1);
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(AdcInst_PID.class).validate();
            }
        });
        AdcInst_PID_Editor editor = (AdcInst_PID_Editor) GuiTestSupport.waitFor(AdcInst_PID_Editor.class);
        set(editor, "LoopName", "Tank");
        set(editor, "SetPoint", "500");
        set(editor, "ProcessVariable", "Level");
        set(editor, "ProcessOutput", "Valve");
        set(editor, "PidInputMaxRange", "40000");
        set(editor, "PidInputMinRange", "0");
        set(editor, "PidOutputMaxRange", "100");
        set(editor, "PidOutputMinRange", "0");
        set(editor, "UpperLimit", "100");
        set(editor, "LowerLimit", "0");
        set(editor, "ProportionalGain", "2.5");
        set(editor, "IntegralReset", "0.5");

        // the tuning window charts and writes the setpoint: a constant is refused
        InstructionTestSupport.press(editor, "OK");
        // After OK, defineTags runs before takeMessage, which returns the refusal text.
        InstructionTestSupport.defineTags();
        // The first OK is refused because the setpoint is the constant 500.
        assertEquals("Constant is not allowed for Setpoint", InstructionTestSupport.takeMessage());
        // 40000 is above the PID's setpoint limit of 32767
        set(editor, "SetPoint", "Target");
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.defineTags();
        String message = InstructionTestSupport.takeMessage();
        // The second refusal concerns the input range, and the editor stays open.
        assertTrue(message, message.startsWith("Input Range Max value is out of range."));
        assertTrue(editor.isShowing());

        set(editor, "PidInputMaxRange", "1000");
        // With the maximum input at 1000, OK is accepted and the editor closes.
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.waitClosed(editor);
        AdcInst_PID pid = (AdcInst_PID) InstructionTestSupport.find(AdcInst_PID.class);
        assertEquals("Tank", pid.getLoopName());
        assertEquals("Target", pid.getSetPoint().getTagName());
        assertEquals("Level", pid.getProcessVariable().getTagName());
        assertEquals("Valve", pid.getProcessOutput().getTagName());
        // Numeric settings are compared by their text through getTagNameData; tag settings are
        // compared by tag name.
        assertEquals("1000", pid.getPidInputMaxRange().getTagNameData());
        assertEquals("2.5", pid.getProportionalGain().getTagNameData());
        assertEquals("0.5", pid.getIntegralReset().getTagNameData());
        // the loop's own constants (Sample Rate =500, Loop Offset =0) stay constants, not new tags
        assertTrue(pid.getSampleRate().getTag() instanceof AdcConstTag);
        assertTrue(pid.getLoopOffsetMinor().getTag() instanceof AdcConstTag);
        // No project tag was created under the constant's name.
        assertTrue(ProjectState.getProject().findTag("=500") == null);

        // Properties from the PID's popup menu shows the values; a new gain is written back
        GuiRllProgram program = ProjectState.getActiveProgram();
        // Targets the cell one column past rung 0's last programmed element position, clicking 8
        // px inside it.
        int column = ((LadderRung) program.getRung(0)).getLastProgrammedElementPosition();
        final Point cell = panel.grid.cellLocation(0, column + 1);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // A right-button release with popupTrigger set to true, so the grid treats it as a
                // popup request.
                panel.grid.dispatchEvent(new MouseEvent(panel.grid, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(),
                        InputEvent.BUTTON3_DOWN_MASK, cell.x + 8, cell.y + 8, 1, true, MouseEvent.BUTTON3));
            }
        });
        String label = ResourceUtil.getText("apps/uilabels/AdcActions", "VIEW_INST_PROPS");
        JMenuItem item = null;
        // Searches every window for a showing menu item with the Properties label; if several
        // match, the last one found is used.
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
        assertEquals("Target", get(editor, "SetPoint"));
        assertEquals("Level", get(editor, "ProcessVariable"));
        assertEquals("2.5", get(editor, "ProportionalGain"));
        set(editor, "ProportionalGain", "3");
        InstructionTestSupport.press(editor, "OK");
        InstructionTestSupport.waitClosed(editor);
        // Only the gain changes; the process variable keeps its tag.
        assertEquals("3", pid.getProportionalGain().getTagNameData());
        assertEquals("Level", pid.getProcessVariable().getTagName());

        // File>Compile, then Save, Close and Open: the loop comes back with its settings
        ProjectState.getProject().setTempXferDirName(ProjectTestSupport.tempDir().getPath());
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(null);
            }
        });
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED"), InstructionTestSupport.takeMessage());
        MainFrame frame = (MainFrame) GuiTestSupport.waitFor(MainFrame.class);
        File file = new File(ProjectTestSupport.tempDir(), "pid.adpro");
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("SAVE_PROJ_MENU")));
        ProjectTestSupport.choose(file);
        // Waits for the save to produce the file before closing the project.
        ProjectTestSupport.waitUntil(file);
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("CLOSE_PROJ_MI")));
        // Polls up to 10 s for the close to leave no current project.
        for (int i = 0; i < 100 && ProjectState.getProject() != null; i++) {
            Thread.sleep(100);
        }
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("OPEN_PROJ_MI")));
        ProjectTestSupport.choose(file);
        AdcInst_PID opened = null;
        // Polls up to 10 s for the reopened project's first task to contain a PID.
        for (int i = 0; i < 100 && opened == null; i++) {
            Thread.sleep(100);
            if (ProjectState.getProject() != null && ProjectState.getProject().getSizeOfTasks() > 0) {
                List pids = ((AdcTask) ProjectState.getProject().getTasks().get(0)).getPidInstructions();
                opened = pids.isEmpty() ? null : (AdcInst_PID) pids.get(0);
            }
        }
        // The PID must be a new object loaded from the file, not the one edited.
        assertTrue("no PID in the opened project", opened != null && opened != pid);
        assertEquals("Tank", opened.getLoopName());
        // Identity check: the loaded PID's process variable must be the same tag object that the
        // opened project finds as Level.
        assertTrue(opened.getProcessVariable().getTag() == ProjectState.getProject().findTag("Level"));
        assertEquals("3", opened.getProportionalGain().getTagNameData());
        assertEquals("0.5", opened.getIntegralReset().getTagNameData());
        assertEquals(500, ((AdcConstTag) opened.getSampleRate().getTag()).getIntValue());
    }

    /**
     * fieldMapping row 0 holds property names, and row 1 holds the control at the same index. An
     * unknown name fails the test with an AssertionError.
     */
    private static ValueControl control(AdcInst_PID_Editor editor, String property) {
        for (int i = 0; i < editor.fieldMapping[0].length; i++) {
            if (property.equals(editor.fieldMapping[0][i])) {
                return (ValueControl) editor.fieldMapping[1][i];
            }
        }
        throw new AssertionError("no field " + property);
    }

    /**
     * A ValueBrowserField is set through its valueField combo box, and an OperandComboBox
     * directly. Any other control is cast to JTextField, so other control types throw
     * ClassCastException.
     */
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

    /**
     * Reads the same fields that set writes, but on the calling thread. A null combo selection
     * comes back as the text "null".
     */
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
