package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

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
        Main.main(new String[0]);
        StartProjectDialog dialog = (StartProjectDialog) waitFor(StartProjectDialog.class);
        final AbstractButton newProject = findButton(dialog, ResourceUtil.getText("apps/uilabels/AdcActions", "NEW_PROJ_MI"));
        assertNotNull(newProject);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                newProject.doClick();
            }
        });
        MainFrame frame = (MainFrame) waitFor(MainFrame.class);
        assertTrue(frame.getWidth() > 100);
        AdcProject project = ProjectState.getProject();
        assertNotNull(project);
        assertTrue(project.getPathName().endsWith("No Name"));
        AdcModule cpu = project.getPlcConfig().getAdminModule(0, 1, 0);
        assertNotNull(cpu);
        assertEquals("P3-550", cpu.getPartNumber());
    }

    private static Window waitFor(Class type) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (type.isInstance(windows[j]) && windows[j].isShowing()) {
                    return windows[j];
                }
            }
            Thread.sleep(100);
        }
        throw new AssertionError(type.getSimpleName() + " never showed");
    }

    private static AbstractButton findButton(Container c, String text) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof AbstractButton && text.equals(((AbstractButton) children[i]).getText())) {
                return (AbstractButton) children[i];
            }
            if (children[i] instanceof Container) {
                AbstractButton b = findButton((Container) children[i], text);
                if (b != null) {
                    return b;
                }
            }
        }
        return null;
    }
}
