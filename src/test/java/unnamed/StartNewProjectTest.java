package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.project.AdcProject;

/**
 * Starts the program as the README does and takes "New project" in the start dialog (runs under
 * Xvfb): the main window opens on an unsaved project with the default P3-550 CPU.
 */
public class StartNewProjectTest {

    @Test
    public void newProjectFromTheStartDialogOpensTheMainWindow() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        assertTrue(frame.getWidth() > 100);
        AdcProject project = ProjectState.getProject();
        assertNotNull(project);
        assertTrue(project.getPathName().endsWith("No Name"));
        AdcModule cpu = project.getPlcConfig().getAdminModule(0, 1, 0);
        assertNotNull(cpu);
        assertEquals("P3-550", cpu.getPartNumber());
    }
}
