package unnamed;

import static org.junit.Assert.*;

import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

import standin.StandInPac;

/**
 * Jobs 57, 58 and 64: a new project (two tags added, no rungs: it compiles as it is) goes to a
 * stand-in PAC and comes back from it.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PacTransferTest extends PacTestSupport {

    static StandInPac pac;
    static AdcProject sent;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("pachome").toString());
        frame = GuiTestSupport.startNewProject();
        pac = startAndConnect();
    }

    static void perform(final BaseAction action) {
        later(new Runnable() {
            public void run() {
                action.actionPerformed(new ActionEvent(frame, 1001, ""));
            }
        });
    }

    static void waitClosed(Window w, int tenths) throws Exception {
        for (int i = 0; i < tenths && w.isShowing(); i++) {
            Thread.sleep(100);
        }
        assertFalse(w.isShowing());
    }

    static void dump() {
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) { System.err.println("T " + e.getKey().getName()); int n = 0; for (StackTraceElement el : e.getValue()) if (el.getClassName().startsWith("unnamed") && n++ < 12) System.err.println("   " + el); }
        for (Window w : Window.getWindows()) if (w.isShowing()) System.err.println("WIN " + w);
    }

    /** Job 57: File > Transfer > To PAC. */
    @Test
    public void a_transferToPac() throws Exception {
        AdcProject project = sent = ProjectState.getProject();
        project.addTag(new AdcTag("Level", 23));
        project.addTag(new AdcTag("Pump", 14));
        perform(TransferProjectAction.getInstance());
        waitClosed(waitForDialog("Transfer Project to PAC"), 300);
        System.err.println("FILES " + pac.getFiles());
        assertTrue(pac.getFiles().contains("C:\\fw_image\\bytecode.dat"));
    }

    /** Job 58: File > Transfer > From PAC: the project sent comes back. */
    @Test
    public void b_transferFromPac() throws Exception {
        perform(TransferFromPlcAction.getInstance());
        Dialog save = waitForDialog(ResourceUtil.getText("apps/uilabels/AdcActions", "SAVE_CURRENT_PROJ"));
        GuiTestSupport.click(GuiTestSupport.findButton(save, "No"));
        waitClosed(waitForDialog("Transfer Project from PAC"), 300);
        AdcProject back = ProjectState.getProject();
        assertNotSame(sent, back);
        assertNotNull(back.findTag("Level"));
        assertEquals(23, back.findTag("Level").getDataType());
        assertNotNull(back.findTag("Pump"));
        assertEquals("P3-550", back.getPlcConfig().getCpuModule().getPartNumber());
    }
}
