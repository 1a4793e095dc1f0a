package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;

/**
 * Job 9: File>Properties shows the project's author and description; OK applies edited ones (the
 * project is then changed), Cancel drops edits.
 */
public class ProjectPropertiesTest {

    @Test
    public void propertiesDialogEditsAuthorAndDescription() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        AdcProject project = ProjectState.getProject();
        String author = project.getAuthor();

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("PROP_MI")));
        final ProjectPropertiesDialog dialog = (ProjectPropertiesDialog) GuiTestSupport.waitFor(ProjectPropertiesDialog.class);
        assertEquals(author, dialog.authorField.getText());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                dialog.projectNameField.setText("Bottling line");
                GuiTestSupport.findButton(dialog, "Cancel").doClick();
            }
        });
        assertEquals(author, project.getAuthor());
        assertEquals("", String.valueOf(project.getProjectName()).replace("null", ""));

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("PROP_MI")));
        final ProjectPropertiesDialog again = (ProjectPropertiesDialog) GuiTestSupport.waitFor(ProjectPropertiesDialog.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                again.authorField.setText("Ann");
                again.projectNameField.setText("Bottling line");
                GuiTestSupport.findButton(again, "OK").doClick();
            }
        });
        assertEquals("Ann", project.getAuthor());
        assertEquals("Bottling line", project.getProjectName());
        assertTrue(ProjectState.isProjectChanged());
    }
}
