package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.swing.Action;
import javax.swing.JLabel;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_CNT;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_NULL;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.instruction.AdcInst_SELECT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

/**
 * Monitor the ladder online: the task window's Monitor Mode toggle, connected to a
 * stand-in PAC, monitors the tags of all the task's rungs and gives the rungs' tags the PAC's
 * values (offline it is off, with the program's reason).
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class LadderMonitorTest extends OnlineJobTestBase {

    @BeforeClass
    public static void start() throws Exception {
        startWithTags(new Object[][] { { "Start", 14, 0 }, { "Stop", 14, 0 }, { "Motor", 14, 0 }, { "Lamp", 14, 0 }, { "Sum", 43, 0 } });
    }

    @Test
    public void monitorModeShowsTheRungsTagValues() throws Exception {
        Vector rungs = new Vector();
        rungs.add(rung(0, inst(new AdcInst_OUT(), "Motor"), inst(new AdcInst_NO(), "Start")));
        rungs.add(rung(1, inst(new AdcInst_OUT(), "Lamp"), inst(new AdcInst_NO(), "Stop")));
        AdcInst_SELECT select = new AdcInst_SELECT();
        select.init();
        select.setOutput(new AdcDataOperand(0, ProjectState.getProject().findTag("Sum")));
        rungs.add(rung(2, select, inst(new AdcInst_NO(), "Start")));
        setProgram(rungs);
        TaskFrame task = waitForTaskFrame();
        MonitorAction monitor = task.editor.optionsPanel.monitorMode;
        // Offline the toggle is off, with the program's reason.
        assertFalse(monitor.isEnabled());
        assertEquals("<html>Monitor is disabled<br>The PAC is not online</html>", monitor.getValue(Action.SHORT_DESCRIPTION));

        connect();
        for (int i = 0; i < 50 && !monitor.isEnabled(); i++) {
            Thread.sleep(100);
        }
        assertTrue(monitor.isEnabled());
        write("Start", "1");
        write("Lamp", "1");
        write("Sum", "75");
        ActionCheckBox box = find(task.editor.optionsPanel, ActionCheckBox.class, "Monitor");
        GuiTestSupport.click(box);
        // Both rungs' tags show the PAC's values (each write above runs on a thread of its own).
        String[] names = { "Start", "Motor", "Stop", "Lamp" };
        String[] values = { "True", "False", "False", "True" };
        for (int i = 0; i < names.length; i++) {
            for (int k = 0; k < 50 && !values[i].equals(String.valueOf(value(names[i]))); k++) {
                Thread.sleep(100);
            }
            assertEquals(names[i], values[i], String.valueOf(value(names[i])));
        }
        // The summation box shows its output's value beside the tag's name.
        String text = "";
        for (int i = 0; i < 50 && !text.contains("Sum\n75\n"); i++) {
            Thread.sleep(100);
            text = LadderViewTest.labels(task.editor.getView2().grid.getRendererPane());
        }
        assertTrue(text, text.contains("Sum\n75\n"));
        // A relayout that moves the scroll bars suspends the monitor until the scroll timer resumes it.
        for (int i = 0; i < 50 && !task.editor.getView2().monitor.running; i++) {
            Thread.sleep(100);
        }
        assertTrue(task.editor.getView2().monitor.running);
        GuiTestSupport.click(box);
        assertFalse(task.editor.getView2().monitor.running);
        // Each stop frees its tag group (the PAC has 16 ids): after more starts and a reconnect, values still follow the PAC.
        for (int i = 0; i < 19; i++) {
            if (i == 18) {
                perform(DisconnectPlcAction.getInstance());
                for (int k = 0; k < 50 && SystemState.isOnline(); k++) {
                    Thread.sleep(100);
                }
                connect();
                for (int k = 0; k < 50 && !monitor.isEnabled(); k++) {
                    Thread.sleep(100);
                }
            }
            GuiTestSupport.click(box);
            String sum = String.valueOf(100 + i);
            write("Sum", sum);
            for (int k = 0; k < 50 && !sum.equals(String.valueOf(value("Sum"))); k++) {
                Thread.sleep(100);
            }
            assertEquals("start " + (i + 1), sum, String.valueOf(value("Sum")));
            GuiTestSupport.click(box);
        }
    }

    /**
     * Monitor Mode turned off while a scroll has paused the monitor stays off; the view
     * timer's refresh and a later edit do not start it again.
     */
    @Test
    public void monitorModeTurnedOffDuringAScrollPauseStaysOff() throws Exception {
        TaskFrame task = waitForTaskFrame();
        final ComponentPanel view = task.editor.getView2();
        final ActionCheckBox box = find(task.editor.optionsPanel, ActionCheckBox.class, "Monitor");
        GuiTestSupport.click(box);
        for (int i = 0; i < 50 && !(view.monitor.running && !view.timer.isRunning()); i++) {
            Thread.sleep(100);
        }
        assertTrue(view.monitor.running);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // a scroll pauses the monitor until the view timer fires; Monitor Mode is turned off before it
                java.awt.event.AdjustmentEvent scroll = new java.awt.event.AdjustmentEvent(view.getVerticalScrollBar(), java.awt.event.AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED, java.awt.event.AdjustmentEvent.TRACK, 1);
                for (java.awt.event.AdjustmentListener l : view.getVerticalScrollBar().getAdjustmentListeners()) {
                    l.adjustmentValueChanged(scroll);
                }
                box.doClick();
            }
        });
        for (int i = 0; i < 50 && view.timer.isRunning(); i++) {
            Thread.sleep(100);
        }
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AddInstructionEdit edit = new AddInstructionEdit(view.getProgram(), 1, 2, inst(new AdcInst_NO(), "Start"));
                edit.apply();
                UndoRedoManager.postEdit(edit);
            }
        });
        assertFalse(box.isSelected());
        assertFalse(view.monitor.running);
    }

    /**
     * A rung edited online (the edit marks it) goes to the PAC with File > Transfer > To
     * PAC. The PAC then holds the workspace's project: applying it again (as Connect and Open do)
     * finds no differences, Monitor Mode starts with no warning and monitors the edited rung.
     */
    @Test
    public void transferredEditsAreMonitored() throws Exception {
        TaskFrame task = waitForTaskFrame();
        final ComponentPanel view = task.editor.getView2();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AddInstructionEdit edit = new AddInstructionEdit(view.getProgram(), 0, 2, inst(new AdcInst_NO(), "Stop"));
                edit.apply();
                UndoRedoManager.postEdit(edit);
            }
        });
        // To PAC is offered once the PAC's first mode report after the previous test's reconnect ends its initializing state
        for (int i = 0; i < 100 && !TransferProjectAction.getInstance().isEnabled(); i++) {
            Thread.sleep(100);
        }
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                TransferProjectAction.getInstance().actionPerformed(new java.awt.event.ActionEvent(frame, 1001, ""));
            }
        });
        java.awt.Dialog transfer = PacTestSupport.waitForDialog("Transfer Project to PAC");
        for (int i = 0; i < 300 && transfer.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(transfer.isShowing());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                PlcManager.applyProject(ProjectState.getProject());
            }
        });
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
        // 2: the PAC's project is the workspace's (1 would warn in Monitor Mode)
        assertEquals(Integer.valueOf(2), ObjectRegistry.getValue(53));
        final ActionCheckBox box = find(task.editor.optionsPanel, ActionCheckBox.class, "Monitor");
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                box.doClick();
            }
        });
        // the click ticks the box and puts the view in monitor mode, which starts the monitor
        for (int i = 0; i < 50 && !(box.isSelected() && view.mode == 0 && view.monitor.running); i++) {
            Thread.sleep(100);
        }
        assertTrue(box.isSelected() && view.mode == 0 && view.monitor.running);
        assertTrue(view.grid.getModel().isRowEditable(0));
    }

    /** In Monitor Mode a CNT box shows its values (its value labels were laid out 0 px wide). */
    @Test
    public void valuesShowInACounterBox() throws Exception {
        final TaskFrame task = waitForTaskFrame();
        final ActionCheckBox box = find(task.editor.optionsPanel, ActionCheckBox.class, "Monitor");
        // Monitor Mode off while the task gets a CNT whose current value is Parts
        GuiTestSupport.click(box);
        final AdcProject project = ProjectState.getProject();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                project.addTag(TagUtils.createTag("Parts", 43, project.getModbusAddrOption()));
                project.addTag(TagUtils.createTag("Batch", 43, project.getModbusAddrOption()));
            }
        });
        AdcInst_CNT counter = new AdcInst_CNT();
        counter.init();
        counter.setPresetValue(new AdcDataOperand(0, project.findTag("Batch")));
        counter.setCurrentValue(new AdcDataOperand(0, project.findTag("Parts")));
        counter.setEqPresetBit(new AdcDataOperand(0, project.findTag("Motor")));
        counter.setLtPresetBit(new AdcDataOperand(0, project.findTag("Lamp")));
        counter.setGtPresetBit(new AdcDataOperand(0, project.findTag("Stop")));
        Vector rungs = new Vector();
        rungs.add(rung(0, counter, inst(new AdcInst_NO(), "Start")));
        for (int i = 1; i < 3; i++) {
            AdcInst_NULL leg = new AdcInst_NULL();
            leg.setPosition(i);
            LadderRung sub = rung(0, leg, inst(new AdcInst_NO(), "Start"));
            sub.setSubRungNumber(i);
            rungs.add(sub);
        }
        setProgram(rungs);
        write("Parts", "3");
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                box.doClick();
            }
        });
        // the program was replaced after the transfer: Monitor Mode warns, and goes on with Yes
        closeDialog("Differences were detected");
        // the current value's label holds the PAC's value and is as wide as its text (it was 0 px)
        JLabel shown = null;
        for (int i = 0; i < 50 && (shown == null || shown.getWidth() < shown.getPreferredSize().width); i++) {
            Thread.sleep(100);
            shown = label(task.editor.getView2().grid.getRendererPane(), "3");
        }
        assertTrue(shown != null && shown.getWidth() > 0 && shown.getWidth() >= shown.getPreferredSize().width);
    }

    private static JLabel label(java.awt.Container c, String text) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JLabel && k.isVisible() && text.equals(((JLabel) k).getText())) {
                return (JLabel) k;
            }
            if (k instanceof java.awt.Container) {
                JLabel l = label((java.awt.Container) k, text);
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    private static Object value(String tag) {
        return ProjectState.getProject().findTag(tag).getCurnValue();
    }

    /** Sets a tag in the PAC as the data view's write does. */
    private static void write(String name, String value) {
        AdcTag tag = (AdcTag) ProjectState.getProject().findTag(name);
        TagUtils.setEditValueFromString(tag, value);
        AdcTagList list = new AdcTagList();
        list.addTag(tag);
        ProjectTagLinks.startTagTask(PlcManager.getLink(), list);
    }

    private static TaskFrame waitForTaskFrame() throws Exception {
        for (int i = 0; i < 100; i++) {
            TaskFrame t = find(frame, TaskFrame.class);
            if (t != null && t.isShowing()) {
                return t;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("the task window never showed");
    }

    private static <T> T find(java.awt.Container c, Class<T> type, String text) {
        for (java.awt.Component k : c.getComponents()) {
            if (type.isInstance(k) && String.valueOf(((javax.swing.AbstractButton) k).getText()).contains(text)) {
                return type.cast(k);
            }
            if (k instanceof java.awt.Container) {
                T t = find((java.awt.Container) k, type, text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private static AdcInstruction inst(AdcInstruction instruction, String tag) {
        instruction.init();
        instruction.setOperand(new AdcDataOperand(0, ProjectState.getProject().findTag(tag)));
        return instruction;
    }

    private static LadderRung rung(int number, AdcInstruction output, AdcInstruction contact) {
        LadderRung rung = new LadderRung(number, 10);
        rung.insertInstruction(contact, 0);
        rung.insertInstruction(output, 10);
        return rung;
    }

    /** The first task's program becomes these rungs and the END rung, and its window opens. */
    private static void setProgram(final Vector rungs) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcTask task = (AdcTask) ProjectState.getProject().getTasks().get(0);
                ProjectState.setCurrentTask(task);
                GuiRllProgram program = (GuiRllProgram) task.getProgram();
                Rung end = program.getRung(program.sizeOfRungs() - 1);
                end.setRungNumber(((Rung) rungs.lastElement()).getRungNumber() + 1);
                rungs.add(end);
                program.setRungs(rungs);
                ListenerRegistry.dispatchOnEdt(new int[] { 0, 0 }, 12, Integer.valueOf(17));
            }
        });
    }
}
