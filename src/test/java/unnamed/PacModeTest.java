package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.StandInPac;

/**
 * Against a stand-in PAC: run, debug and stop (a PAC without a project
 * refuses to run), the scan time, reboot and the reset to factory settings.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PacModeTest extends PacTestSupport {

    static StandInPac pac;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("pachome").toString());
        frame = GuiTestSupport.startNewProject();
        pac = startAndConnect();
    }

    static void perform(final BaseAction action) throws Exception {
        // Run, Debug and Stop are enabled once the PAC's mode and key switch have been read, as a
        // user sees on their buttons
        for (int i = 0; i < 100 && action instanceof PlcModeAction && !action.isEnabled(); i++) {
            Thread.sleep(100);
        }
        later(new Runnable() {
            public void run() {
                action.actionPerformed(new ActionEvent(frame, 1001, ""));
            }
        });
    }

    static void waitState(int state) throws Exception {
        for (int i = 0; i < 50 && PlcManager.getState() != state; i++) {
            Thread.sleep(100);
        }
        assertEquals(state, PlcManager.getState());
    }

    static void confirm(String title, String button) throws Exception {
        GuiTestSupport.click(GuiTestSupport.findButton(waitForDialog(title), button));
    }

    static String error(String key, Object arg) {
        return ResourceUtil.getText("apps/uilabels/AdcPlcConnect", key, arg);
    }

    static void transfer() throws Exception {
        perform(TransferProjectAction.getInstance());
        Dialog d = waitForDialog("Transfer Project to PAC");
        for (int i = 0; i < 300 && d.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(d.isShowing());
    }

    /** Run is refused while the PAC holds no project; after a transfer Debug, Stop, Run. */
    @Test
    public void a_runDebugStop() throws Exception {
        waitState(1);
        perform(RunProgramAction.getInstance());
        confirm("Run/Stop", "Yes");
        assertEquals(error("FAILED_EXIST_COND", "run"), closeMessage(error("ERROR", null)));
        assertEquals(1, PlcManager.getState());

        transfer();
        perform(DebugProgramAction.getInstance());
        waitState(2);
        assertEquals(69, pac.getMode());
        // no transfer to the PAC in debug mode (the refusal of Transfer > To PAC)
        perform(TransferProjectAction.getInstance());
        assertEquals("<html>Transfer Project to PAC<br>Disabled because the PAC is in Debug mode</html>", closeMessage("Error"));

        perform(StopProgramAction.getInstance());
        confirm("Run/Stop", "Yes");
        waitState(1);
        assertEquals(65, pac.getMode());

        perform(RunProgramAction.getInstance());
        confirm("Run/Stop", "Yes");
        waitState(0);
        assertEquals(66, pac.getMode());
    }

    static String scanTime() throws Exception {
        perform(ScanTimeAction.getInstance());
        Dialog d = waitForDialog("Get Scan Time");
        final JTextField field = (JTextField) find(d, JTextField.class);
        GuiTestSupport.click(GuiTestSupport.findButton(d, "Update"));
        for (int i = 0; i < 50 && field.getText().isEmpty(); i++) {
            Thread.sleep(100);
        }
        String text = field.getText();
        GuiTestSupport.click(GuiTestSupport.findButton(d, "Close"));
        return text;
    }

    /** PLC > Get Scan Time reads the PAC's average scan time. */
    @Test
    public void b_scanTime() throws Exception {
        assertEquals("1.0", scanTime());
        perform(StopProgramAction.getInstance());
        confirm("Run/Stop", "Yes");
        waitState(1);
        assertEquals("0.0", scanTime());
    }

    static String message(String key) {
        return ResourceUtil.getText("apps/uilabels/AdcActionMessages", key);
    }

    /** Waits (up to 30 s) until the program's online state is the given one. */
    static void waitOnline(boolean online) throws Exception {
        for (int i = 0; i < 300 && SystemState.isOnline() != online; i++) {
            Thread.sleep(100);
        }
        assertEquals(online, SystemState.isOnline());
    }

    /**
     * PLC > Reboot: the rebooting PAC goes quiet and the program offline; connected again,
     * the PAC is in STOP with its project.
     */
    @Test
    public void c_reboot() throws Exception {
        perform(RunProgramAction.getInstance());
        confirm("Run/Stop", "Yes");
        waitState(0);
        com.renlalio.common.model.project.AdcProjectLink link = PlcManager.getLink();
        perform(RebootPlcAction.getInstance());
        confirm(message("REBOOT_TO_FACTORY_TITLE"), "Yes, Reboot the PAC");
        assertEquals(message("REBOOT_TO_FACTORY_DONE"), closeMessage(message("REBOOT_TO_FACTORY_TITLE")));
        waitOnline(false);
        connect(link);
        waitState(1);
        assertTrue(pac.getFiles().contains("C:\\fw_image\\project.adpro"));
    }

    /** Reset to factory settings: refused while running, then the PAC forgets its project. */
    @Test
    public void d_factoryReset() throws Exception {
        String title = ResourceUtil.getText("apps/uilabels/AdcActions", "SET_FACTORY_MI");
        perform(RunProgramAction.getInstance());
        confirm("Run/Stop", "Yes");
        waitState(0);
        perform(PlcLinkAction.getInstance());
        confirm(title, "Yes");
        assertEquals("The PAC could not be reset to its factory settings.", closeMessage(title));
        assertFalse(pac.getFiles().isEmpty());

        perform(StopProgramAction.getInstance());
        confirm("Run/Stop", "Yes");
        waitState(1);
        perform(PlcLinkAction.getInstance());
        confirm(title, "Yes");
        assertEquals("The PAC was reset to its factory settings.", closeMessage(title));
        assertTrue(pac.getFiles().isEmpty());
        // nothing to bring back from the PAC now (Transfer > From PAC fails); the unedited project is not
        // offered for saving
        perform(TransferFromPlcAction.getInstance());
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "FAILED_READ_TRANSFER"),
                closeMessage(ResourceUtil.getText("apps/uilabels/AdcPlcTransfer", "TRANSFER_ERROR")));
    }

    /** PLC > Update Firmware of the CPU with a firmware file made here (none is bundled). */
    @Test
    public void e_firmwareUpgrade() throws Exception {
        File zip = File.createTempFile("firmware", ".zip");
        zip.deleteOnExit();
        java.util.zip.ZipOutputStream out = new java.util.zip.ZipOutputStream(new java.io.FileOutputStream(zip));
        out.putNextEntry(new java.util.zip.ZipEntry("P3-550_fw.bin"));
        out.write(new byte[3000]);
        out.closeEntry();
        out.close();
        pac.setKeySwitchTerm(false);
        for (int i = 0; i < 50 && PlcManager.getSwitchPos() != 1; i++) {
            Thread.sleep(100);
        }
        perform(FirmwareUpdateAction.getInstance());
        String title = ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "UPGRADE_TITLE");
        final Dialog d = waitForDialog(title);
        final javax.swing.JTable table = (javax.swing.JTable) find(d, javax.swing.JTable.class);
        for (int i = 0; i < 50 && table.getRowCount() == 0; i++) {
            Thread.sleep(100);
        }
        final JTextField field = (JTextField) find(d, JTextField.class);
        final javax.swing.AbstractButton upgrade = GuiTestSupport.findButton(d, ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "UPGRADE"));
        final String[] path = { zip.getPath() + ".missing" };
        Runnable choose = new Runnable() {
            public void run() {
                table.setRowSelectionInterval(0, 0);
                field.setText(path[0]);
            }
        };
        Runnable click = new Runnable() {
            public void run() {
                upgrade.doClick();
            }
        };
        GuiTestSupport.onEdt(choose);
        later(click);
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "FILE_NOT_EXIST"), closeMessage(title));

        path[0] = zip.getPath();
        GuiTestSupport.onEdt(choose);
        assertTrue(upgrade.isEnabled());
        later(click);
        assertEquals("Firmware upgrade succeeded.", closeMessage("Upgrade Status"));
        assertTrue(pac.getFiles().contains("C:\\fw_image\\P3-550_fw.bin"));

        // Close asks to reboot; the rebooting PAC goes quiet, the program offline, and the
        // reconnect box stays until the program has connected again to the last link (which a
        // connect through the PAC Connections dialog keeps)
        ProjectService.getInstance().setLink(PlcManager.getLink());
        later(new Runnable() {
            public void run() {
                GuiTestSupport.findButton(d, ResourceUtil.getText("apps/uilabels/AdcFwUpgrade", "CLOSE")).doClick();
            }
        });
        confirm("Reboot PAC", "OK");
        assertEquals("PAC rebooted", closeMessage("Reboot PAC"));
        Dialog box = waitForDialog("Reconnect to PAC");
        waitOnline(false);
        assertTrue(box.isShowing());
        for (int i = 0; i < 300 && box.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(box.isShowing());
        assertTrue(SystemState.isOnline());
    }
}
