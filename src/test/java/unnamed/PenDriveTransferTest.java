package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.awt.Dialog;
import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JTextField;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Write the project to a pen drive and load it back. The pen drive is a mounted
 * file system of this machine (/dev/shm); the project is a new one with a tag added (no rungs).
 * The scan library comes from the one shipped in data/scan.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PenDriveTransferTest extends PacTestSupport {

    static final File DRIVE = new File("/dev/shm");
    static final File FOLDER = new File(DRIVE, "P3-550");
    static AdcProject written;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("pachome").toString());
        FileUtils.deleteRecursive(FOLDER);
        frame = GuiTestSupport.startNewProject();
    }

    @AfterClass
    public static void clean() {
        FileUtils.deleteRecursive(FOLDER);
    }

    static String title(String key) {
        return ResourceUtil.getText("apps/uilabels/AdcPenDriveTransfer", key);
    }

    /** Types the drive into the dialog's field and presses Transfer. */
    static void transfer(Dialog d, final String drive) throws Exception {
        final JTextField field = (JTextField) find(d, JTextField.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                field.setText(drive);
            }
        });
        final javax.swing.AbstractButton button = GuiTestSupport.findButton(d, title("TRANSFER"));
        later(new Runnable() {
            public void run() {
                button.doClick();
            }
        });
    }

    /** File > Transfer > To Pen Drive: refused without a licence, then from the dialog behind it. */
    @Test
    public void a_writeToPenDrive() throws Exception {
        later(new Runnable() {
            public void run() {
                TransferToPenDriveAction.getInstance().actionPerformed(new ActionEvent(frame, 1001, ""));
            }
        });
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "NO_LICENSE_KEY_ERROR"),
                closeMessage(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "ERROR")));

        written = ProjectState.getProject();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ProjectTagTableModel.getInstance().addTag(new AdcTag("Valve", 14));
            }
        });
        new TransferDialogThread(TransferToPenDriveAction.getInstance(), written).start();
        Dialog d = waitForDialog(title("TRANSFER_TO_TITLE"));
        transfer(d, "/dev/shm/none");
        assertEquals("\"/dev/shm/none\" is not a valid drive.", closeMessage(" Error"));

        transfer(d, DRIVE.getPath());
        for (int i = 0; i < 300 && d.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(showing(), d.isShowing());
        assertTrue(new File(FOLDER, "bytecode.dat").isFile());
        assertTrue(new File(FOLDER, "project.adpro").isFile());
        assertTrue(new File(FOLDER, "scan_lib.bin").isFile());
    }

    /** File > Transfer > From Pen Drive opens the project written there. */
    @Test
    public void b_loadFromPenDrive() throws Exception {
        later(new Runnable() {
            public void run() {
                FileTransferPenDriveAction.getInstance().actionPerformed(new ActionEvent(frame, 1001, ""));
            }
        });
        Dialog save = waitForDialog(ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_CURRENT_PROJ"));
        GuiTestSupport.click(GuiTestSupport.findButton(save, "No"));
        Dialog d = waitForDialog(title("TRANSFER_FROM_TITLE"));
        transfer(d, DRIVE.getPath());
        for (int i = 0; i < 300 && d.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(showing(), d.isShowing());
        AdcProject loaded = ProjectState.getProject();
        assertNotSame(written, loaded);
        assertNotNull(loaded.findTag("Valve"));
        assertEquals("P3-550", loaded.getPlcConfig().getCpuModule().getPartNumber());
        // a tag added next gets a system id no loaded tag holds
        assertFalse(loaded.findTag("Valve").getTagSystemId().getSysId().equals(new AdcTag("Drain", 14).getTagSystemId().getSysId()));
    }

    /** A data file whose source can't be read gives no user.dat, rather than one that lacks it. */
    @Test
    public void c_unreadableSourceGivesNoDataFile() throws Exception {
        File dir = Files.createTempDirectory("userdat").toFile();
        File sit = new File(dir, "sit.cfg");
        Files.write(sit.toPath(), new byte[] { 1, 2, 3, 4 });
        java.util.HashMap records = new java.util.HashMap();
        records.put("SIT", new FtpReplyData(sit.getPath(), 4));
        records.put("COMM", new FtpReplyData(new File(dir, "comm.cfg").getPath(), 4));
        assertTrue(new DataFileExporter("user.dat", dir, records).getEntries().isEmpty());
        FileUtils.deleteRecursive(dir);
    }
}
