package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.awt.Window;
import java.lang.reflect.Field;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_PID;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.instruction.AdcPID_Setup;
import com.renlalio.common.model.project.AdcTask;
import com.renlalio.common.model.tag.AdcConstTag;

/**
 * PID tuning: Tools > PID Tuning shows a tab for the PID instruction of the ladder,
 * connected to a stand-in PAC: its current setpoint, process value and output are the PAC's, and
 * Apply Selected Settings writes a new setpoint and output (a fraction for the integer setpoint is
 * refused with the program's message); Tune Constant Values on the loop closes.
 */
public class PidTuningTest extends OnlineJobTestBase {

    @BeforeClass
    public static void start() throws Exception {
        startWithTags(new Object[][] { { "Run", 14, 0 }, { "Manual", 14, 0 }, { "Setpoint", 43, 0 }, { "Level", 43, 0 },
                { "Valve", 43, 0 } });
    }

    @Test
    public void theLoopsValuesShowAndNewSettingsAreWritten() throws Exception {
        AdcInst_PID pid = new AdcInst_PID();
        pid.init();
        AdcPID_Setup setup = pid.getSetup();
        setup.setSetpoint(op("Setpoint"));
        setup.setProcessVariable(op("Level"));
        setup.setOutput(op("Valve"));
        setup.setPVMax(op("1000"));
        setup.setPVMin(op("0"));
        setup.setOutputMax(op("100"));
        setup.setOutputMin(op("0"));
        setup.setUpperLimit(op("100"));
        setup.setLowerLimit(op("0"));
        setup.setProportionalGain(op("2"));
        final Vector rungs = new Vector();
        LadderRung rung = new LadderRung(0, 10);
        AdcInstruction no = new AdcInst_NO();
        no.init();
        no.setOperand(op("Run"));
        rung.insertInstruction(no, 0);
        rung.insertInstruction(pid, 10);
        rungs.add(rung);
        LadderRung second = new LadderRung(0, 10);
        second.setSubRungNumber(1);
        AdcInstruction manual = new AdcInst_NO();
        manual.init();
        manual.setOperand(op("Manual"));
        second.insertInstruction(manual, 0);
        com.renlalio.common.model.instruction.AdcInst_NULL filler = new com.renlalio.common.model.instruction.AdcInst_NULL();
        filler.setPosition(1);
        second.insertInstruction(filler, 10);
        rungs.add(second);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcTask task = (AdcTask) ProjectState.getProject().getTasks().get(0);
                GuiRllProgram program = (GuiRllProgram) task.getProgram();
                Rung end = program.getRung(program.sizeOfRungs() - 1);
                end.setRungNumber(1);
                rungs.add(end);
                program.setRungs(rungs);
            }
        });
        connect();
        write("Setpoint", "40");
        write("Level", "25");
        perform(PidTuningFrame.getDockableAction());
        PidTabPane tabs = null;
        for (int i = 0; i < 50 && (tabs == null || tabs.getTabCount() == 0); i++) {
            Thread.sleep(100);
            tabs = find(PidTuningFrame.getInstance(), PidTabPane.class);
        }
        assertEquals(1, tabs.getTabCount());
        final PidTuningPanel panel = find(tabs, PidTuningPanel.class);
        // The current values come from the PAC.
        waitText(panel, "spCurrField", "40");
        waitText(panel, "pvCurrField", "25");
        waitText(panel, "outputCurrField", "0");

        // A new setpoint and output, written by Apply Selected Settings.
        set(panel, "spField", "spEnable", "55");
        set(panel, "outputField", "outputEnable", "30");
        GuiTestSupport.click((JButton) field(panel, "applyButton"));
        waitText(panel, "spCurrField", "55");
        waitText(panel, "outputCurrField", "30");

        // A fraction for the integer setpoint tag is refused with the program's message.
        set(panel, "spField", "spEnable", "12.5");
        set(panel, "outputField", "outputEnable", "35");
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ((JButton) field(panel, "applyButton")).doClick();
            }
        });
        closeDialog("Enter an integer instead of 12.5");
        // the rest of the Apply goes on: the output is written and read back
        waitText(panel, "outputCurrField", "35");
        assertEquals("55", text(panel, "spCurrField"));

        // Tune Constant Values on the loop closes with nothing changed: the constants the PID
        // starts with ("=500", Sample Rate) read as numbers.
        ConfigureInstructionAction.getInstance().configure(pid, rung);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                ConfigureInstructionAction.getInstance().actionPerformed(null);
            }
        });
        Window tune = GuiTestSupport.waitFor(TuneConstantsDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(tune, "Close"));
        assertFalse(tune.isShowing());

        // Tabs disabled and stopped while monitoring was not possible show the PAC's values again
        // once a refresh finds monitoring possible.
        final PidTabPane pane = tabs;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                pane.setAllTabsEnabled(false);
                PidTabPane.shutdownTabs();
                pane.refreshTabs();
            }
        });
        write("Level", "30");
        waitText(panel, "pvCurrField", "30");
    }

    private static Object field(PidTuningPanel panel, String name) {
        try {
            Field f = PidTuningPanel.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(panel);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String text(PidTuningPanel panel, String name) {
        return ((JTextComponent) field(panel, name)).getText();
    }

    private static void waitText(PidTuningPanel panel, String name, String value) throws Exception {
        for (int i = 0; i < 100 && !value.equals(text(panel, name)); i++) {
            Thread.sleep(100);
        }
        assertEquals(name, value, text(panel, name));
    }

    private static void set(final PidTuningPanel panel, final String name, final String enable, final String value) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((JTextComponent) field(panel, name)).setText(value);
                ((JCheckBox) field(panel, enable)).setSelected(true);
            }
        });
    }

    private static void write(String name, String value) {
        com.renlalio.common.model.tag.AdcTag tag = (com.renlalio.common.model.tag.AdcTag) ProjectState.getProject().findTag(name);
        TagUtils.setEditValueFromString(tag, value);
        com.renlalio.common.model.tag.AdcTagList list = new com.renlalio.common.model.tag.AdcTagList();
        list.addTag(tag);
        ProjectTagLinks.startTagTask(PlcManager.getLink(), list);
    }

    private static AdcDataOperand op(String text) {
        Object tag = ProjectState.getProject().findTag(text);
        return tag != null ? new AdcDataOperand(0, tag) : new AdcDataOperand(9, new AdcConstTag(text));
    }
}
