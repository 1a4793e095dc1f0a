/*
 * Opens the hardware configuration on a new project and adds an input module and an output module
 * to chassis 1 of the local base group. The modules are added through AddModuleEdit on the event
 * thread, and both must start with auto-verify option 0. The Enable Hot Swap action is then fired
 * twice through invokeLater, so the test thread can answer the dialog each run opens. After OK on
 * the first run, both modules hold option 1. The second run shows a message instead of the
 * question.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08TD1S;
import com.renlalio.common.model.plc.AdcModule_P3_16ND3;
import com.renlalio.common.model.plc.AdcPlc;

/**
 * The rack popup's "Enable Hot Swap" sets No Verification on every I/O module after OK;
 * asked again, the program says they all have it already.
 */
public class HotSwapEnableTest {

    @Test
    public void enableHotSwapSetsNoVerificationOnAllModules() throws Exception {
        // Each run starts its own new project, so the modules added below are the only ones the
        // test checks.
        MainFrame frame = GuiTestSupport.startNewProject();
        final HardwarePanel panel = HardwareConfigDragDropTest.openHardwareConfig(frame);
        final AdcPlc plc = PlcManager.getPlc();
        final AdcBaseGroup group = plc.getLocalBaseGroup();
        final AdcBaseChassis chassis = group.getBaseChassis(1);
        final AdcModule in = new AdcModule_P3_16ND3();
        final AdcModule out = new AdcModule_P3_08TD1S();
        // The modules are initialised and added on the event thread, the same way the hardware
        // view changes them.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                in.init();
                out.init();
                new AddModuleEdit(plc, group, chassis, 1, in).apply();
                new AddModuleEdit(plc, group, chassis, 2, out).apply();
            }
        });
        // Both modules start at option 0, so the later value of 1 comes from the action.
        assertEquals(0, in.getAutoVerifyOption());
        assertEquals(0, out.getAutoVerifyOption());

        final HotSwapEnableAction action = new HotSwapEnableAction(new SlotMouseHandler(panel.rackPanel), "Enable Hot Swap");
        // The action opens a modal question, so it is fired later on the event thread instead of
        // being called directly.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                action.actionPerformed(new ActionEvent(panel.rackPanel, 0, "hotswap"));
            }
        });
        Dialog question = HardwareConfigDragDropTest.waitForDialog(JDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(question, "OK"));
        // Lets the event thread finish handling OK before the modules' options are read.
        HardwareConfigDragDropTest.idle();
        // The input module and the output module both end with option 1.
        assertEquals(1, in.getAutoVerifyOption());
        assertEquals(1, out.getAutoVerifyOption());

        // Fired again with every module already set, so this run must produce the message instead
        // of the question.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                action.actionPerformed(new ActionEvent(panel.rackPanel, 0, "hotswap"));
            }
        });
        Dialog message = HardwareConfigDragDropTest.waitForDialog(JDialog.class);
        // The label text is taken and the dialog disposed before asserting, so a failed check does
        // not leave the dialog open.
        String text = HardwareConfigDragDropTest.labels(message);
        message.dispose();
        assertTrue(text, text.contains("Hot Swap is already set on all modules"));
    }
}
