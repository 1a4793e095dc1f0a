package unnamed;

import static org.junit.Assert.*;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import standin.StandInPac;

@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PacTransferTest extends PacTestSupport {

    static StandInPac pac;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("user.home", Files.createTempDirectory("pachome").toString());
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() { public void uncaughtException(Thread t, Throwable e) { StackTraceElement[] st = e.getStackTrace(); System.err.println("UNCAUGHT " + e + " depth " + st.length); for (int i = Math.max(0, st.length - 25); i < st.length; i++) System.err.println("  B " + st[i]); } });
        frame = GuiTestSupport.startNewProject();
        pac = startAndConnect();
    }

    @Test
    public void a_transferToPac() throws Exception {
        later(new Runnable() {
            public void run() {
                TransferProjectAction.getInstance().actionPerformed(new java.awt.event.ActionEvent(frame, 1001, ""));
            }
        });
        java.awt.Dialog d = waitForDialog("Transfer Project to PAC");
        for (int i = 0; i < 150 && d.isShowing(); i++) Thread.sleep(100);
        for (java.util.Map.Entry<Thread, StackTraceElement[]> e : Thread.getAllStackTraces().entrySet()) { System.err.println("T " + e.getKey().getName()); int n = 0; for (StackTraceElement el : e.getValue()) if (el.getClassName().startsWith("unnamed") && n++ < 12) System.err.println("   " + el); }
        for (java.awt.Window w : java.awt.Window.getWindows()) if (w.isShowing()) System.err.println("WIN " + w);
        System.err.println("FILES " + pac.getFiles());
        XmlMappingStore store = XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.defaultsFile);
        java.util.Vector tags = ProjectState.getProject().getTags();
        System.err.println("NTAGS " + tags.size());
        for (Object t : tags) {
            com.renlalio.common.model.tag.AdcTagList tl = new com.renlalio.common.model.tag.AdcTagList(); java.util.Vector one = new java.util.Vector(); one.add(t); tl.setTags(one);
            try { store.marshalToFile(tl, "/tmp/h17/x.xml"); } catch (StackOverflowError e) { System.err.println("TAG " + ((com.renlalio.common.model.tag.AdcTag) t).getTagName() + " OVERFLOW " + ((com.renlalio.common.model.tag.AdcTag) t).getDataType() + " " + ((com.renlalio.common.model.tag.AdcTag) t).getInitValue().getClass()); }
        }
    }
}
