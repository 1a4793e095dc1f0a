package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Container;
import java.awt.Window;

import javax.swing.JDialog;

import org.junit.Test;

import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.project.AdcTask;

/**
 * A successful compile (File > Compile) formats the rungs of the program, from the
 * compiler's data model, as one undoable step. A NO contact and an OUT coil are placed through the
 * palette's code, a second contact joins the first on a branch row drawn with the joining
 * connector (code 2) on the top row; formatting writes the node's own code (1) there, and the
 * re-laid-out rung keeps its comment, and each rung its own with the Rung Comments window open.
 */
public class FormatRungsTest {

    @Test
    public void compileFormatsTheRungsAsOneUndoableStep() throws Exception {
        final ComponentPanel panel = InstructionTestSupport.openTask();
        InstructionTestSupport.select(panel, 0, 1);
        place(AdcInst_NO.class, "In");
        InstructionTestSupport.select(panel, 0, 5);
        place(AdcInst_OUT.class, "Out");
        final GuiRllProgram program = (GuiRllProgram) ((AdcTask) ProjectState.getProject().getTasks().get(0)).getProgram();
        final LadderRung top = (LadderRung) program.getRung(0);
        top.setInstructionType(2, 2);
        top.setComment("Alarm when too hot or manual");
        LadderRung below = new LadderRung();
        below.initElements();
        below.setRungNumber(0);
        below.setSubRungNumber(1);
        AdcInst_NO second = new AdcInst_NO();
        second.init();
        second.setOperand(((AdcInst_NO) top.getElement(1).getInstruction()).getOperand());
        below.setInstructionType(7, 0);
        below.insertInstruction(second, 1);
        below.setInstructionType(5, 2);
        program.getRungs().add(1, below);
        program.getRung(2).setComment("End of scan");
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                RungCommentsAction.getInstance().fire();
            }
        });

        InstructionTestSupport.later(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(null);
            }
        });
        JDialog done = null;
        String title = ResourceUtil.getText("apps/uilabels/AdcActionMessages", "COMPILED");
        for (int i = 0; i < 300 && done == null; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof JDialog && w.isShowing() && title.equals(((JDialog) w).getTitle())) {
                    done = (JDialog) w;
                }
            }
            Thread.sleep(50);
        }
        GuiTestSupport.click(GuiTestSupport.findButton(done, "OK"));
        // Activating another task window refreshes the open Rung Comments window, writing its rows back.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((RungCommentsFrame) RungCommentsFrame.getInstance()).refreshComments();
            }
        });

        LadderRung formatted = (LadderRung) program.getRung(0);
        assertEquals(1, formatted.getElement(2).getSubType());
        assertEquals("the re-laid-out rung keeps its comment", "Alarm when too hot or manual", formatted.getComment());
        assertTrue(formatted.getElement(1).getInstruction() instanceof AdcInst_NO);
        assertTrue(formatted.getElement(11).getInstruction() instanceof AdcInst_OUT);
        assertTrue(((LadderRung) program.getRung(1)).getElement(1).getInstruction() instanceof AdcInst_NO);
        assertEquals(3, program.sizeOfRungs());
        assertEquals("each comment stays on its rung", "End of scan", program.getRung(2).getComment());
        assertNull(program.getDataModel());

        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                UndoRedoManager.undoAction();
            }
        });
        assertEquals(2, ((LadderRung) program.getRung(0)).getElement(2).getSubType());
    }

    /** Places an instruction where the cell is selected and names its operand in its editor. */
    private static void place(final Class type, String name) throws Exception {
        InstructionTestSupport.later(new Runnable() {
            public void run() {
                new InstructionValidator(type).validate();
            }
        });
        Window editor = null;
        for (int i = 0; i < 200 && editor == null; i++) {
            for (Window w : Window.getWindows()) {
                if (w instanceof InstructionDialog && w.isShowing()) {
                    editor = w;
                }
            }
            Thread.sleep(20);
        }
        assertEquals(1, InstructionTestSupport.fillOperands((Container) editor, name));
        InstructionTestSupport.press((Container) editor, "OK");
        assertTrue(InstructionTestSupport.defineTags());
        InstructionTestSupport.waitClosed(editor);
    }
}
