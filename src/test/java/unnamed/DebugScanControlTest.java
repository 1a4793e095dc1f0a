package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcPID_Setup;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcTag;

import standin.StandInPac;

/**
 * Against a stand-in PAC: the debug toolbar's scan control (execute outputs, one scan,
 * run to breakpoint, stop, go to current rung, a breakpoint set on the row header, show and
 * clear breakpoints), disabled outside Debug mode.
 */
public class DebugScanControlTest extends PacTestSupport {

    private static void perform(final BaseAction action) throws Exception {
        PacModeTest.perform(action);
    }

    private static void waitState(int state) throws Exception {
        for (int i = 0; i < 50 && PlcManager.getState() != state; i++) {
            Thread.sleep(100);
        }
        assertEquals(state, PlcManager.getState());
    }

    private static int[] waitPac(StandInPac pac, int at, int value) throws Exception {
        for (int i = 0; i < 50 && pac.getDebugState()[at] != value; i++) {
            Thread.sleep(100);
        }
        return pac.getDebugState();
    }

    private static com.renlalio.common.model.instruction.AdcInstruction inst(com.renlalio.common.model.instruction.AdcInstruction instruction, String tag) {
        instruction.init();
        instruction.setOperand(new com.renlalio.common.model.instruction.AdcDataOperand(0, ProjectState.getProject().findTag(tag)));
        return instruction;
    }

    private static void waitCounter(AdcTask task, int counter) throws Exception {
        for (int i = 0; i < 50 && task.getProgramCounter() != counter; i++) {
            Thread.sleep(100);
        }
        assertEquals(counter, task.getProgramCounter());
    }

    private static java.util.Set<Integer> colours(java.awt.image.BufferedImage image) {
        java.util.Set<Integer> found = new java.util.HashSet<Integer>();
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                found.add(image.getRGB(x, y) & 0xffffff);
            }
        }
        return found;
    }

    @Test
    public void debugScanControl() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("dbghome").toString());
        frame = GuiTestSupport.startNewProject();
        // two rungs (NO -> OUT) before the END rung, added in the open task window: the compiled
        // task gives each an address
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                MainFrame.getInstance().workspace.showTask((AdcTask) ProjectState.getProject().getTasks().get(0));
                java.util.Vector rungs = new java.util.Vector();
                String[] tags = { "In1", "Out1", "In2", "Out2" };
                for (int i = 0; i < 4; i++) {
                    ProjectTagTableModel.getInstance().addTag(new com.renlalio.common.model.tag.AdcTag(tags[i], 14, 1, 1, "0", 0, Boolean.FALSE, 0));
                }
                for (int i = 0; i < 2; i++) {
                    LadderRung rung = new LadderRung(i, 10);
                    rung.insertInstruction(inst(new com.renlalio.common.model.instruction.AdcInst_NO(), tags[2 * i]), 0);
                    rung.insertInstruction(inst(new com.renlalio.common.model.instruction.AdcInst_OUT(), tags[2 * i + 1]), 10);
                    rungs.add(rung);
                }
                AdcTask task = (AdcTask) ProjectState.getProject().getTasks().get(0);
                GuiRllProgram program = (GuiRllProgram) task.getProgram();
                Rung end = program.getRung(program.sizeOfRungs() - 1);
                end.setRungNumber(2);
                rungs.add(end);
                program.setRungs(rungs);
            }
        });
        StandInPac pac = startAndConnect();
        waitState(1);
        // outside Debug mode the scan control is disabled
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                SingleStepAction.getInstance().refreshEnabled();
            }
        });
        assertFalse(SingleStepAction.getInstance().isEnabled());

        perform(TransferProjectAction.getInstance());
        Dialog d = waitForDialog("Transfer Project to PAC");
        for (int i = 0; i < 300 && d.isShowing(); i++) {
            Thread.sleep(100);
        }
        perform(DebugProgramAction.getInstance());
        waitState(2);
        // the actions hear of the state on a later event
        for (int i = 0; i < 50 && !SingleStepAction.getInstance().isEnabled(); i++) {
            Thread.sleep(100);
        }
        assertTrue(SingleStepAction.getInstance().isEnabled());

        final TaskEditorPanel editor = (TaskEditorPanel) ((Vector) MainFrame.getInstance().workspace.getEditors()).get(0);
        final AdcTask task = editor.getTask();
        // execute outputs, one scan, run to breakpoint (none on the PAC: it keeps running), stop
        final javax.swing.JToggleButton toggle = new javax.swing.JToggleButton("", true);
        later(new Runnable() {
            public void run() {
                ExecOutputsAction.getInstance().actionPerformed(new ActionEvent(toggle, 1001, ""));
            }
        });
        assertEquals(1, waitPac(pac, 3, 1)[3]);
        perform(RunOneScanAction.getInstance());
        assertEquals(1, waitPac(pac, 2, 1)[2]);
        perform(RunToBreakpointAction.getInstance());
        assertEquals(1, waitPac(pac, 4, 1)[4]);
        perform(StopDebugAction.getInstance());
        assertEquals(0, waitPac(pac, 4, 0)[4]);
        // the PAC holds the scan at its start: go to current rung marks rung 0 again
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                task.setProgramCounter(-1);
                editor.setCurrentLine(-1);
            }
        });
        perform(GotoCurrentRungAction.getInstance());
        waitCounter(task, 0);

        // a click on the row header of rung 0 sets a breakpoint there; the dialog lists it
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Component header = editor.view.getRowHeader().getView();
                header.dispatchEvent(new MouseEvent(header, MouseEvent.MOUSE_CLICKED, 0L, 0, 5, 5, 1, false));
            }
        });
        assertEquals(1, task.getBreakPoints().size());
        assertEquals(1, waitPac(pac, 0, 1)[0]);
        // the PAC stops at the breakpoint and the editor's task follows to rung 0, a single step
        // goes on to rung 1
        perform(RunToBreakpointAction.getInstance());
        waitCounter(task, 0);
        // the row header marks rung 0 with the current-rung and breakpoint icons (drawn here in
        // colour in place of the blank placeholder images); the editor takes its task's counter
        // on a later event
        for (int i = 0; i < 50 && ((RungTableModel) editor.view.grid.getModel()).selectedIndex != 0; i++) {
            Thread.sleep(100);
        }
        final java.awt.image.BufferedImage shot = new java.awt.image.BufferedImage(200, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                try {
                    for (String[] mark : new String[][] { { "currentRungImage", "00ff00" }, { "breakpointSelectedImage", "ff0000" } }) {
                        java.awt.image.BufferedImage icon = new java.awt.image.BufferedImage(16, 16, java.awt.image.BufferedImage.TYPE_INT_RGB);
                        java.awt.Graphics g = icon.getGraphics();
                        g.setColor(java.awt.Color.decode("#" + mark[1]));
                        g.fillRect(0, 0, 16, 16);
                        java.lang.reflect.Field f = BreakpointRungRenderer.class.getDeclaredField(mark[0]);
                        f.setAccessible(true);
                        f.set(null, icon);
                    }
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
                editor.view.getRowHeader().getView().paint(shot.getGraphics());
            }
        });
        assertTrue(colours(shot).contains(0x00ff00) && colours(shot).contains(0xff0000));
        perform(SingleStepAction.getInstance());
        waitCounter(task, 1);
        perform(ShowBreakpointsAction.getInstance());
        Dialog shown = waitForDialog("Debug Breakpoints");
        javax.swing.JTable table = (javax.swing.JTable) find(shown, javax.swing.JTable.class);
        assertEquals(1, table.getRowCount());
        GuiTestSupport.click(GuiTestSupport.findButton(shown, "Close"));

        // clear breakpoints runs the PAC on with none left
        perform(ClearBreakpointsAction.getInstance());
        assertEquals(1, waitPac(pac, 4, 1)[4]);
        assertEquals(0, pac.getDebugState()[0]);
        assertTrue(task.getBreakPoints().isEmpty());

        // Debug's compile left the transferred project equal to the PAC's: after Stop, Debug again;
        // the PAC holds its scan at the start, so go to current rung marks rung 0
        perform(StopProgramAction.getInstance());
        PacModeTest.confirm("Run/Stop", "Yes");
        waitState(1);
        perform(DebugProgramAction.getInstance());
        waitState(2);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                task.setProgramCounter(-1);
            }
        });
        perform(GotoCurrentRungAction.getInstance());
        waitCounter(task, 0);

        // a PID on rung 1 puts its setup block in the byte code's header, ahead of the task code:
        // sent to the PAC, Debug still starts at rung 0
        perform(StopProgramAction.getInstance());
        PacModeTest.confirm("Run/Stop", "Yes");
        waitState(1);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ProjectTagTableModel.getInstance().addTag(new AdcTag("Level", 43, 1, 1, "0", 0, Boolean.FALSE, 0));
                AdcDataOperand level = new AdcDataOperand(0, ProjectState.getProject().findTag("Level"));
                AdcDataOperand two = new AdcDataOperand(9, new com.renlalio.common.model.tag.AdcConstTag("2"));
                AdcInst_PID pid = new AdcInst_PID();
                pid.init();
                AdcPID_Setup setup = pid.getSetup();
                setup.setSetpoint(level);
                setup.setProcessVariable(level);
                setup.setOutput(level);
                setup.setPVMax(two);
                setup.setPVMin(two);
                setup.setOutputMax(two);
                setup.setOutputMin(two);
                setup.setUpperLimit(two);
                setup.setLowerLimit(two);
                setup.setProportionalGain(two);
                LadderRung rung = new LadderRung(1, 10);
                rung.insertInstruction(inst(new AdcInst_NO(), "In2"), 0);
                rung.insertInstruction(pid, 10);
                // the PID's second input, on a sub-rung
                LadderRung second = new LadderRung(1, 10);
                second.setSubRungNumber(1);
                second.insertInstruction(inst(new AdcInst_NO(), "In1"), 0);
                AdcInst_NULL filler = new AdcInst_NULL();
                filler.setPosition(1);
                second.insertInstruction(filler, 10);
                GuiRllProgram program = (GuiRllProgram) task.getProgram();
                program.setRungs(new Vector(java.util.Arrays.asList(program.getRung(0), rung, second, program.getRung(2))));
            }
        });
        perform(TransferProjectAction.getInstance());
        d = waitForDialog("Transfer Project to PAC");
        for (int i = 0; i < 300 && d.isShowing(); i++) {
            Thread.sleep(100);
        }
        perform(DebugProgramAction.getInstance());
        waitState(2);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                task.setProgramCounter(-1);
            }
        });
        perform(GotoCurrentRungAction.getInstance());
        waitCounter(task, 0);
    }
}
