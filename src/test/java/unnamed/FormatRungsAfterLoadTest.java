/*
 * Checks rung formatting inside compile and save, with tests run in name order because the second
 * opens the task window that the first needs closed. start() builds a new project with three tags,
 * a temp transfer directory and two contact-and-coil rungs placed before the program's last rung,
 * kept in the static project and task. The first test queues the compile on the event thread and
 * waits for its dialog; the second opens the task window, marshals the project header to a file
 * and loads it back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_NO;
import com.renlalio.common.model.instruction.AdcInst_OUT;
import com.renlalio.common.model.instruction.AdcInstruction;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

/**
 * Format rungs, which runs inside compile and save: a compile with no task window open
 * (as right after opening a project) formats the rungs and reports success; a save with the
 * task window open writes a project header that reads back.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FormatRungsAfterLoadTest {

    private static AdcProject project;
    private static AdcTask task;

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
        project = ProjectState.getProject();
        project.addTag(TagUtils.createTag("Start", 14, project.getModbusAddrOption()));
        project.addTag(TagUtils.createTag("Stop", 14, project.getModbusAddrOption()));
        project.addTag(TagUtils.createTag("Motor", 14, project.getModbusAddrOption()));
        // Compile needs a transfer directory to write to.
        project.setTempXferDirName(Files.createTempDirectory("format").toString());
        task = (AdcTask) project.getTasks().get(0);
        // two rungs placed in the task's program, no task window open
        GuiRllProgram program = (GuiRllProgram) task.getProgram();
        Vector rungs = new Vector();
        rungs.add(rung(0, "Start"));
        rungs.add(rung(1, "Stop"));
        // The program's existing last rung is kept after the two new ones, renumbered 2, so the
        // program has three rungs.
        Rung end = program.getRung(program.sizeOfRungs() - 1);
        end.setRungNumber(2);
        rungs.add(end);
        program.setRungs(rungs);
    }

    @Test
    public void a_compileWithNoTaskWindowOpen() throws Exception {
        // Queued on the event thread, and the test thread then waits for the compile dialog by its
        // title.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                CompileProjectAction.getInstance().actionPerformed(null);
            }
        });
        JDialog done = waitForDialog(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "COMPILED"));
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "PROJECT_COMPILED"),
                String.valueOf(((JOptionPane) find(done, JOptionPane.class)).getMessage()));
        GuiTestSupport.click(GuiTestSupport.findButton(done, "OK"));
        // Formatting keeps the three rungs in place.
        assertEquals(3, task.getProgram().sizeOfRungs());
    }

    @Test
    public void b_saveWithTheTaskWindowOpen() throws Exception {
        // The task is set before the action runs; the loop then polls up to ten seconds for a
        // TaskFrame inside the main frame.
        OpenTaskAction.getInstance().setTask(task);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                OpenTaskAction.getInstance().actionPerformed(null);
            }
        });
        for (int i = 0; i < 100 && find(GuiTestSupport.waitFor(MainFrame.class), TaskFrame.class) == null; i++) {
            Thread.sleep(100);
        }
        assertNotNull(find(GuiTestSupport.waitFor(MainFrame.class), TaskFrame.class));
        // the project header as the save writes it and the open reads it
        File header = new File(Files.createTempDirectory("format").toFile(), "program.prj");
        // Marshals with the mapping loaded from the root directory and reads back with the mapping
        // file name alone; "New Task" is the first task's name in a new project.
        assertTrue(XmlMappingStore.load(XmlMappingStore.rootDir + XmlMappingStore.mappingFile).marshalToFile(project, header.getPath()));
        AdcProject read = ProjectXmlLoader.loadProject(header.getPath(), XmlMappingStore.mappingFile);
        assertNotNull(read);
        assertEquals("New Task", ((AdcTask) read.getTasks().get(0)).getTaskName());
    }

    private static LadderRung rung(int number, String contact) {
        LadderRung rung = new LadderRung(number, 10);
        rung.insertInstruction(inst(new AdcInst_NO(), contact), 0);
        rung.insertInstruction(inst(new AdcInst_OUT(), "Motor"), 10);
        return rung;
    }

    private static AdcInstruction inst(AdcInstruction instruction, String tag) {
        instruction.init();
        instruction.setOperand(new AdcDataOperand(0, project.findTag(tag)));
        return instruction;
    }

    /**
     * Polls all windows up to 100 × 100 ms for a showing JDialog with exactly that title, failing
     * if none appears.
     */
    private static JDialog waitForDialog(String title) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (windows[j] instanceof JDialog && windows[j].isShowing() && title.equals(((JDialog) windows[j]).getTitle())) {
                    return (JDialog) windows[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no dialog " + title);
    }

    /**
     * Depth-first over the children, returning the first match in component order, or null; c
     * itself is never tested.
     */
    private static Component find(Container c, Class type) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (type.isInstance(children[i])) {
                return children[i];
            }
            if (children[i] instanceof Container) {
                Component found = find((Container) children[i], type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
