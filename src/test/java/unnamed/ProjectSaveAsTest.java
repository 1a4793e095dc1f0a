/*
 * Runs File>Save As three times against a project holding one tag. Each time, the menu item is
 * clicked without waiting, a file is picked in the chooser, and the test waits for the save
 * thread. The first name lacks .adpro and must be saved as plant.adpro. The second targets an
 * existing empty file and answers No to the overwrite question. The third answers Yes and must
 * move the project, retitle the window and clear the changed flag.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JOptionPane;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

/**
 * File>Save As adds the .adpro extension to a name without one, asks before overwriting an
 * existing file (No keeps the project where it was) and saves under the new name.
 */
public class ProjectSaveAsTest {

    @Test
    public void saveAsAddsTheExtensionAndAsksBeforeOverwriting() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        AdcProject project = ProjectState.getProject();
        // The tag gives the project content, so the written file has a nonzero length, which
        // waitUntil waits for.
        ProjectTestSupport.addTag(new AdcTag("Pump", 14, 0, 0, null, 0, Boolean.FALSE, 0));
        File dir = ProjectTestSupport.tempDir();
        File plant = new File(dir, "plant.adpro");
        File other = new File(dir, "other.adpro");

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("SAVE_PROJ_AS_MI")));
        ProjectTestSupport.choose(new File(dir, "plant"));
        ProjectTestSupport.waitUntil(plant);
        assertEquals(plant.getPath(), project.getPathName());

        // An empty existing file makes Save As ask before overwriting; its length staying 0
        // afterwards shows that No wrote nothing.
        assertTrue(other.createNewFile());
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("SAVE_PROJ_AS_MI")));
        ProjectTestSupport.choose(other);
        String question = ProjectTestSupport.answer(Integer.valueOf(JOptionPane.NO_OPTION));
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "CONFIRM_PROJ_SAVE_AS", "other.adpro"), question);
        // the save runs on its own thread: wait for it to end
        for (int i = 0; i < 100 && saving(); i++) {
            Thread.sleep(100);
        }
        assertEquals(plant.getPath(), project.getPathName());
        assertEquals(0, other.length());

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("SAVE_PROJ_AS_MI")));
        ProjectTestSupport.choose(other);
        ProjectTestSupport.answer(Integer.valueOf(JOptionPane.YES_OPTION));
        ProjectTestSupport.waitUntil(other);
        assertEquals(other.getPath(), project.getPathName());
        assertTrue(frame.getTitle().endsWith("[other.adpro]"));
        assertFalse(ProjectState.isProjectChanged());
    }

    /**
     * True while any live thread is an ActionDispatchThread, found by scanning every thread the
     * JVM reports.
     */
    private static boolean saving() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof ActionDispatchThread) {
                return true;
            }
        }
        return false;
    }
}
