/*
 * Checks the Module Info dialog while connected to a PAC. The tests start with no tags, connect,
 * and open the hardware configuration. For the CPU in slot 0, the module view is opened and its
 * handleAction opens Module Info. Its table is polled until the identification read from the PAC
 * shows up. A P3-16TD1 is then deployed to slot 1, and opening its module editor must end in the
 * program's error dialog. waitForTitle and table locate those dialogs and their table.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Dialog;
import java.awt.Window;

import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.renlalio.apps.pac.plc.module.AdcModule_P3_550_View;

/**
 * Module Info of a module dialog reads the module's identification from the connected PAC
 * (the stand-in holds the P3-550 in slot 0 and nothing in slot 1): the CPU's product code and
 * revision are shown; an empty slot ends in the program's own error message.
 */
public class ModuleInfoTest extends OnlineJobTestBase {

    /**
     * Polls the open windows every 100 ms, up to 100 times (about 10 s), and returns the first
     * showing dialog whose title matches exactly.
     */
    private static Dialog waitForTitle(String title) throws Exception {
        for (int i = 0; i < 100; i++) {
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof Dialog && title.equals(((Dialog) w).getTitle())) {
                    return (Dialog) w;
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(title + " never showed");
    }

    /**
     * Depth-first search of the component tree that returns the first JTable found, or null. The
     * branch holding the table is searched once to test for it and again to return it.
     */
    private static JTable table(java.awt.Container c) {
        for (java.awt.Component k : c.getComponents()) {
            if (k instanceof JTable) {
                return (JTable) k;
            }
            if (k instanceof java.awt.Container && table((java.awt.Container) k) != null) {
                return table((java.awt.Container) k);
            }
        }
        return null;
    }

    @Test
    public void moduleInfoIsReadFromPac() throws Exception {
        startWithTags(new Object[0][]);
        connect();
        final HardwarePanel panel = HardwareConfigDragDropTest.openHardwareConfig(frame);
        final String title = ResourceUtil.getText("apps/uilabels/AdcModuleView", "MOD_INFO_TITLE");

        // the CPU in slot 0
        HardwareConfigDragDropTest.select(panel, 1, 0);
        // Posted so this thread stays free to wait for the view's dialog.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                panel.rackPanel.showModuleView(panel.rackPanel.getSelection());
            }
        });
        final AdcModule_P3_550_View cpu = (AdcModule_P3_550_View) HardwareConfigDragDropTest.waitForDialog(AdcModule_P3_550_View.class);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                cpu.handleAction();
            }
        });
        // The info dialog's table fills in as the PAC answers, so it can be empty at first.
        Dialog info = waitForTitle(title);
        final JTable t = table(info);
        String text = "";
        // Retries up to 50 times at 100 ms intervals, rebuilding the text on each pass as one
        // "name=value;" per row. For example, rows (Part, P3-550) and (Revision, A) give
        // "Part=P3-550;Revision=A;".
        for (int i = 0; i < 50 && text.indexOf("P3-550") < 0; i++) {
            Thread.sleep(100);
            text = "";
            for (int r = 0; r < t.getRowCount(); r++) {
                text += t.getValueAt(r, 0) + "=" + t.getValueAt(r, 1) + ";";
            }
        }
        assertEquals(true, text.indexOf("P3-550") >= 0);
        // Matches a value cell that is exactly "A", the CPU's revision.
        assertEquals(true, text.indexOf("=A;") >= 0);
        GuiTestSupport.click(GuiTestSupport.findButton(info, ResourceUtil.getText("apps/uilabels/AdcModuleView", "CLOSE")));
        GuiTestSupport.click(GuiTestSupport.findButton(cpu, "Cancel"));
        HardwareConfigDragDropTest.idle();

        // a module the PAC does not hold
        HardwareConfigDragDropTest.select(panel, 1, 1);
        HardwareConfigDragDropTest.deploy(panel, ModuleType.P3_16TD1);
        // The P3-16TD1 is deployed into slot 1.
        final ModuleTagDialog view = (ModuleTagDialog) HardwareConfigDragDropTest.waitForDialog(ModuleTagDialog.class);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                // Asks for the editor of the module just placed in slot 1.
                view.openModuleEditor(PlcManager.getPlc().getAdminModule(0, 1, 1));
            }
        });
        Dialog error = waitForTitle(ResourceUtil.getText("apps/uilabels/AdcModuleView", "ERROR"));
        GuiTestSupport.click(GuiTestSupport.findButton(error, "OK"));
    }
}
