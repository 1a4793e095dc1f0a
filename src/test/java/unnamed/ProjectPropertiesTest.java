/*
 * Drives the project properties dialog from the main window's File menu in one test, against the
 * project held by ProjectState. The dialog is opened three times in order. Cancel must leave the
 * project untouched. OK must copy the edited fields into the project and mark it changed.
 * Calculate must fill the memory usage bar on the event thread without rewriting a file saved just
 * before.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;

/**
 * File>Properties shows the project's author and description; OK applies edited ones (the
 * project is then changed), Cancel drops edits; Calculate leaves the saved file alone.
 */
public class ProjectPropertiesTest {

    @Test
    public void propertiesDialogEditsAuthorAndDescription() throws Exception {
        MainFrame frame = GuiTestSupport.startNewProject();
        AdcProject project = ProjectState.getProject();
        String author = project.getAuthor();

        // clickLater does not wait for the click, because the click opens a modal dialog that
        // would block; waitFor then picks the dialog up once it shows.
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("PROP_MI")));
        final ProjectPropertiesDialog dialog = (ProjectPropertiesDialog) GuiTestSupport.waitFor(ProjectPropertiesDialog.class);
        assertEquals(author, dialog.authorField.getText());
        // Field edits and the button click run on the event thread, where Swing components must be
        // touched.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                dialog.projectNameField.setText("Bottling line");
                GuiTestSupport.findButton(dialog, "Cancel").doClick();
            }
        });
        assertEquals(author, project.getAuthor());
        // String.valueOf turns a null name into "null", which replace strips, so both a null and
        // an empty project name pass.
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

        // Calculate measures the memory usage and leaves the saved file alone
        File file = new File(ProjectTestSupport.tempDir(), "calc.adpro");
        // Saving first gives a file whose bytes can be compared after Calculate; waitUntil also
        // waits for the save thread to end.
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("SAVE_PROJ_MENU")));
        ProjectTestSupport.choose(file);
        ProjectTestSupport.waitUntil(file);
        byte[] saved = Files.readAllBytes(file.toPath());
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, ProjectTestSupport.action("PROP_MI")));
        final ProjectPropertiesDialog calc = (ProjectPropertiesDialog) GuiTestSupport.waitFor(ProjectPropertiesDialog.class);
        // the bar is set on the event thread
        final boolean[] offEdt = new boolean[1];
        calc.memoryUsageBar.addChangeListener(new javax.swing.event.ChangeListener() {
            public void stateChanged(javax.swing.event.ChangeEvent e) {
                offEdt[0] |= !javax.swing.SwingUtilities.isEventDispatchThread();
            }
        });
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Editing the author before Calculate means that a Calculate which wrote the
                // project would alter the saved bytes.
                calc.authorField.setText("Bob");
                GuiTestSupport.findButton(calc, "Calculate").doClick();
            }
        });
        // Polls every 100 ms, at most 150 times (about 15 seconds), until the bar leaves 0, since
        // the result arrives after the click returns.
        for (int i = 0; i < 150 && calc.memoryUsageBar.getValue() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue(calc.memoryUsageBar.getValue() > 0);
        assertFalse(offEdt[0]);
        assertTrue(Arrays.equals(saved, Files.readAllBytes(file.toPath())));
    }
}
