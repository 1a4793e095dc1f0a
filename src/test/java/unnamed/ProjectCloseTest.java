/*
 * Starts a fresh project through the GUI, adds one tag and marks the project changed, then opens
 * File>Close twice from the menu. The first save prompt is answered with Cancel and the very same
 * project object must still be current; the second is answered with No and the test polls until no
 * project is current. The menu click is queued with clickLater so the modal prompt can be found
 * and answered from the test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.swing.JDialog;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

/**
 * File>Close on a changed project asks to save it; Cancel keeps the project open, No closes
 * it unsaved.
 */
public class ProjectCloseTest {

    @Test
    public void closeAsksToSaveAChangedProject() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        AdcProject project = ProjectState.getProject();
        ProjectTestSupport.addTag(new AdcTag("Pump", 14, 0, 0, null, 0, Boolean.FALSE, 0));
        // The tag alone is not relied on to make the project dirty; the save prompt this test
        // waits for needs the changed flag.
        ProjectState.markProjectChanged();

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("CLOSE_PROJ_MI")));
        JDialog ask = ProjectTestSupport.waitDialog(null);
        assertEquals(ProjectTestSupport.action("SAVE_CURRENT_PROJ"), ask.getTitle());
        GuiTestSupport.click(GuiTestSupport.findButton(ask, "Cancel"));
        // Checking only after the prompt has closed ensures Cancel has been handled before the
        // project is compared.
        InstructionTestSupport.waitClosed(ask);
        assertSame(project, ProjectState.getProject());

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("CLOSE_PROJ_MI")));
        ask = ProjectTestSupport.waitDialog(null);
        GuiTestSupport.click(GuiTestSupport.findButton(ask, "No"));
        // Closing with No finishes asynchronously, so this polls up to 100 times at 100 ms, about
        // ten seconds, before asserting.
        for (int i = 0; i < 100 && ProjectState.getProject() != null; i++) {
            Thread.sleep(100);
        }
        assertNull(ProjectState.getProject());
    }
}
