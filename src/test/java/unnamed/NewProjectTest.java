package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.swing.JDialog;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

/**
 * File>New on a changed project asks to save it; "No" gives a new unsaved project with the
 * default chassis and P3-550 CPU and none of the old tags; "Yes" saves the changed one first.
 */
public class NewProjectTest {

    @Test
    public void fileNewAsksToSaveAndStartsADefaultProject() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        AdcProject old = ProjectState.getProject();
        ProjectTestSupport.addTag(new AdcTag("Pump", 14, 0, 0, null, 0, Boolean.FALSE, 0));
        ProjectState.markProjectChanged();

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("NEW_PROJ_MI")));
        JDialog ask = ProjectTestSupport.waitDialog(null);
        assertEquals(ProjectTestSupport.action("SAVE_CURRENT_PROJ"), ask.getTitle());
        GuiTestSupport.click(GuiTestSupport.findButton(ask, "No"));
        AdcProject created = null;
        for (int i = 0; i < 100 && ((created = ProjectState.getProject()) == null || created == old); i++) {
            Thread.sleep(100);
        }
        // the project is set first; its chassis and CPU are added after it on the EDT
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
        assertNotSame(old, created);
        assertTrue(created.getPathName().endsWith("No Name"));
        assertEquals("P3-550", created.getPlcConfig().getAdminModule(0, 1, 0).getPartNumber());
        assertNull(created.findTag("Pump"));
        assertEquals(1, created.getTasks().size());

        // Yes: the changed project is saved where the user chose, then the new one replaces it
        ProjectTestSupport.addTag(new AdcTag("Valve", 14, 0, 0, null, 0, Boolean.FALSE, 0));
        ProjectState.markProjectChanged();
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("NEW_PROJ_MI")));
        GuiTestSupport.click(GuiTestSupport.findButton(ProjectTestSupport.waitDialog(null), "Yes"));
        File file = new File(ProjectTestSupport.tempDir(), "valve.adpro");
        ProjectTestSupport.choose(file);
        AdcProject next = null;
        for (int i = 0; i < 100 && ((next = ProjectState.getProject()) == null || next == created); i++) {
            Thread.sleep(100);
        }
        assertNotSame(created, next);
        assertTrue(file.length() > 0);
    }
}
