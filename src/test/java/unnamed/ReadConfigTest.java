package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

import org.junit.Test;

import com.renlalio.common.model.plc.AdcPlc;

/**
 * Read Config on the hardware panel reads the connected PAC's rack (the stand-in holds a
 * P3-11B base with the P3-550 only) and offers each difference for merging: the project's
 * P3-16TD1 in slot 1 is kept when the user answers No, and taken out when he answers Yes.
 */
public class ReadConfigTest extends OnlineJobTestBase {

    private static void readConfig(final HardwarePanel panel, String answer) throws Exception {
        // the button waits for the PAC's first mode report (and for the read before to end)
        GuiTestSupport.clickWhenEnabled(panel.readConfigButton);
        Dialog merge = (Dialog) GuiTestSupport.waitFor(JDialog.class);
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "MERGE_TITLE"), merge.getTitle());
        GuiTestSupport.click(GuiTestSupport.findButton(merge, ResourceUtil.getText("apps/uilabels/AdcPlcComparator", answer)));
        // the read ends when the (merged) rack is attached again
        for (int i = 0; i < 100 && (merge.isShowing() || PlcManager.getDiscoveredState() != 2); i++) {
            Thread.sleep(100);
        }
        HardwareConfigDragDropTest.idle();
    }

    @Test
    public void pacRackIsMergedIntoTheProject() throws Exception {
        startWithTags(new Object[0][]);
        connect();
        final HardwarePanel panel = HardwareConfigDragDropTest.openHardwareConfig(frame);
        HardwareConfigDragDropTest.select(panel, 1, 1);
        HardwareConfigDragDropTest.deploy(panel, ModuleType.P3_16TD1);
        Dialog view = HardwareConfigDragDropTest.waitForDialog(ModuleTagDialog.class);
        GuiTestSupport.click(GuiTestSupport.findButton(view, "OK"));
        HardwareConfigDragDropTest.idle();
        assertEquals("P3-16TD1", PlcManager.getPlc().getAdminModule(0, 1, 1).getPartNumber());

        readConfig(panel, "NO");
        assertEquals("P3-16TD1", PlcManager.getPlc().getAdminModule(0, 1, 1).getPartNumber());

        readConfig(panel, "YES");
        // the merged rack may be attached after the state already read 2
        for (int i = 0; i < 100 && PlcManager.getPlc().getAdminModule(0, 1, 1) != null; i++) {
            Thread.sleep(100);
        }
        AdcPlc plc = PlcManager.getPlc();
        assertNull(plc.getAdminModule(0, 1, 1));
        assertEquals("P3-550", plc.getAdminModule(0, 1, 0).getPartNumber());
        assertSame(plc, ProjectState.getProject().getPlcConfig());
    }

    /** The merge question names the slot (base group, base, slot) and module, not the PAC alone. */
    @Test
    public void mergeQuestionNamesTheSlot() throws Exception {
        if (frame == null) { // run alone; else after the test above (JUnit's name-hash order)
            startWithTags(new Object[0][]);
            connect();
        }
        final HardwarePanel panel = HardwareConfigDragDropTest.openHardwareConfig(frame);
        HardwareConfigDragDropTest.select(panel, 1, 1);
        HardwareConfigDragDropTest.deploy(panel, ModuleType.P3_16TD1);
        GuiTestSupport.click(GuiTestSupport.findButton(HardwareConfigDragDropTest.waitForDialog(ModuleTagDialog.class), "OK"));
        GuiTestSupport.clickWhenEnabled(panel.readConfigButton);
        Dialog merge = (Dialog) GuiTestSupport.waitFor(JDialog.class);
        String question = String.valueOf(find(merge, JOptionPane.class).getMessage());
        assertTrue(question, question.endsWith(" 0 1 1 P3-16TD1"));
        GuiTestSupport.click(GuiTestSupport.findButton(merge, ResourceUtil.getText("apps/uilabels/AdcPlcComparator", "NO")));
    }
}
