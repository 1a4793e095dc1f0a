/*
 * A GUI test that starts a new project, adds an input module and an output module to slots 1 and 2
 * of the local base chassis on the event thread, then opens the I/O overview. It polls the
 * overview frame for a showing table and checks its rows. findTable searches the frame's component
 * tree depth first.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;

import javax.swing.JTable;

import org.junit.Test;

import com.renlalio.common.model.plc.AdcBaseChassis;
import com.renlalio.common.model.plc.AdcBaseGroup;
import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.plc.AdcModule_P3_08TD1S;
import com.renlalio.common.model.plc.AdcModule_P3_16ND3;
import com.renlalio.common.model.plc.AdcPlc;

/** Setup > I/O Overview lists every module of the project with its location. */
public class IoOverviewTest {

    @Test
    public void overviewListsTheModules() throws Exception {
        final MainFrame frame = GuiTestSupport.startNewProject();
        final AdcPlc plc = PlcManager.getPlc();
        final AdcBaseGroup group = plc.getLocalBaseGroup();
        final AdcBaseChassis chassis = group.getBaseChassis(1);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                AdcModule in = new AdcModule_P3_16ND3();
                AdcModule out = new AdcModule_P3_08TD1S();
                in.init();
                out.init();
                // The slot numbers given here fix the expected row order below: the P3-550 row,
                // then slot 1, then slot 2.
                new AddModuleEdit(plc, group, chassis, 1, in).apply();
                new AddModuleEdit(plc, group, chassis, 2, out).apply();
                IoOverviewAction.getInstance().actionPerformed(new ActionEvent(frame, 0, "io"));
            }
        });
        JTable table = null;
        // Polls up to 100 times at 100 ms, about 10 seconds, until a showing table has at least 3
        // rows. A null or short table after the loop is reported by the asserts that follow.
        for (int i = 0; i < 100 && ((table = findTable(IoOverviewFrame.getInstance().getContentPane())) == null || table.getRowCount() < 3); i++) {
            Thread.sleep(100);
        }
        HardwareConfigDragDropTest.idle();
        assertNotNull(table);
        assertEquals(3, table.getRowCount());
        assertEquals("P3-550", String.valueOf(table.getValueAt(0, 0)));
        assertEquals("P3-16ND3", String.valueOf(table.getValueAt(1, 0)));
        assertEquals("P3-08TD1S", String.valueOf(table.getValueAt(2, 0)));
        // Column 3 of the output module's row holds "2", the slot its AddModuleEdit used.
        assertEquals("2", String.valueOf(table.getValueAt(2, 3)));
    }

    private static JTable findTable(Container c) {
        for (Component k : c.getComponents()) {
            // Only a showing table counts, and the first one found in depth-first order is
            // returned.
            if (k instanceof JTable && k.isShowing()) {
                return (JTable) k;
            }
            if (k instanceof Container) {
                JTable t = findTable((Container) k);
                if (t != null) {
                    return t;
                }
            }
        }
        // Returns null when no showing table exists yet, so the caller's loop tries again.
        return null;
    }
}
