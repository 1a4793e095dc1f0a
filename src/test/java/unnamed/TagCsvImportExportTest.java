/*
 * Exercises CSV export and import of tags through the File menu on one project that is started
 * once for the class. Both tests add tags to that shared project, so tags from one test are still
 * there in the other. Each export or import clicks the menu item, types the path, presses the
 * button and checks the message that follows. The first test edits the exported text by hand
 * before reading it back. The second checks that a comment holding quotes and a comma survives the
 * round trip.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ProjectTestSupport.action;
import static unnamed.ProjectTestSupport.tool;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

/**
 * File>Export>Tags writes the tags as CSV; File>Import>Tags reads an edited file back (a
 * changed comment, a new tag); importing a file that is not there ends in the program's message.
 */
public class TagCsvImportExportTest {

    /**
     * Set once in start() and shared by both tests, so their menu clicks go to the same main
     * window and project.
     */
    private static MainFrame frame;

    @BeforeClass
    public static void start() throws Exception {
        frame = GuiTestSupport.startNewProject();
    }

    @Test
    public void tagsGoOutAndComeBackAsCsv() throws Exception {
        AdcProject project = ProjectState.getProject();
        // The Boolean argument shows up as the third CSV field: FALSE gives false in Start's row
        // and TRUE gives true in Motor's row.
        AdcTag start = new AdcTag("Start", 14, 0, 0, null, 0, Boolean.FALSE, 0);
        start.setComment("start button");
        ProjectTestSupport.addTag(start);
        ProjectTestSupport.addTag(new AdcTag("Motor", 23, 0, 0, null, 0, Boolean.TRUE, 0));
        File csv = new File(ProjectTestSupport.tempDir(), "tags.csv");

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("EXPORT_INST_TAGS")));
        JDialog dialog = ProjectTestSupport.typePath(csv.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("EXPORT")));
        assertEquals(tool("EXPORT_SUCCEEDED"), ProjectTestSupport.answer(null));
        String text = new String(Files.readAllBytes(csv.toPath()));
        // Text fields are written in double quotes, the comment being the eleventh field after
        // seven empty ones.
        assertTrue(text, text.contains("C-000001,\"Start\",false,\"False\",,,,,,,\"start button\""));
        assertTrue(text, text.contains("S16-000001,\"Motor\",true,\"0\""));

        // The comment of Start is swapped and a row for Pump is appended. Pump's third field is
        // true and its fourth is "True", so after the import it must be retentive and have the
        // initial value True.
        text = text.replace("\"start button\"", "\"green button\"")
                + "C-000007,\"Pump\",true,\"True\",,,,,,,\"the pump\",false,false,\"False\",\n";
        Files.write(csv.toPath(), text.getBytes());
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("IMPORT_INST_TAGS")));
        dialog = ProjectTestSupport.typePath(csv.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("IMPORT")));
        assertEquals(tool("IMPORT_SUCCEEDED"), ProjectTestSupport.answer(null));
        assertEquals("green button", project.findTag("Start").getComment());
        AdcTag pump = project.findTag("Pump");
        assertEquals("the pump", pump.getComment());
        assertTrue(pump.isRetentiveMode());
        assertEquals("True", String.valueOf(pump.getInitValue()));

        // none.csv is never written, so the import ends in the CANNOT_OPEN_FILE message with that
        // path.
        File missing = new File(csv.getParentFile(), "none.csv");
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("IMPORT_INST_TAGS")));
        dialog = ProjectTestSupport.typePath(missing.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("IMPORT")));
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CANNOT_OPEN_FILE", missing.getPath()),
                ProjectTestSupport.answer(null));
    }

    @Test
    public void aCommentWithACommaAndQuotesComesBackWhole() throws Exception {
        AdcTag valve = new AdcTag("Valve", 43, 0, 0, null, 0, Boolean.FALSE, 0);
        // The comment holds both a comma and double quotes, so the CSV writer and reader must
        // quote and escape it for it to come back in one piece.
        valve.setComment("shut at \"high\", then wait");
        ProjectTestSupport.addTag(valve);
        File csv = new File(ProjectTestSupport.tempDir(), "tags.csv");

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("EXPORT_INST_TAGS")));
        JDialog dialog = ProjectTestSupport.typePath(csv.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("EXPORT")));
        assertEquals(tool("EXPORT_SUCCEEDED"), ProjectTestSupport.answer(null));

        // The tag's comment is changed after the export, so the check below passes only if the
        // import restores the exported value.
        valve.setComment("changed");
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("IMPORT_INST_TAGS")));
        dialog = ProjectTestSupport.typePath(csv.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("IMPORT")));
        assertEquals(tool("IMPORT_SUCCEEDED"), ProjectTestSupport.answer(null));
        assertEquals("shut at \"high\", then wait", ProjectState.getProject().findTag("Valve").getComment());
    }
}
