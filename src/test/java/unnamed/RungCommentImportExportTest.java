/*
 * Runs one ordered scenario through the main window's File menus on a new project. Each export or
 * import follows the same steps: click the menu item, type the file path into the dialog, press
 * its button, then check the message that follows. The steps depend on each other: the exported
 * CSV text is kept and edited for the import, and each comment written is the one the next step
 * expects. The scenario covers a CSV export and an overwrite left unanswered, an import with the
 * Rung Comments window open, an Excel round trip read and edited with Apache POI, and an import
 * from a path that does not exist.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static unnamed.ProjectTestSupport.action;
import static unnamed.ProjectTestSupport.tool;

import java.io.File;
import java.nio.file.Files;

import javax.swing.JDialog;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.project.AdcTask;

/**
 * File>Export>Rung Comments writes each rung's comment as text; File>Import>Rung Comments
 * puts edited comments (one with a line break written as \n) back on the rungs; a file named .xls
 * goes out and comes back as an Excel sheet; an open Rung Comments window shows the imported
 * comments and keeps them; importing a file
 * that is not there ends in the program's message.
 */
public class RungCommentImportExportTest {

    @Test
    public void rungCommentsGoOutAndComeBack() throws Exception {
        // The returned main frame is the one whose menu items are clicked below; the project
        // itself comes from ProjectState.
        MainFrame frame = GuiTestSupport.startNewProject();
        AdcProject project = ProjectState.getProject();
        // The program of the new project's first task holds the rungs; rung 0 is the one whose
        // comment travels through every step below.
        final GuiRllProgram program = (GuiRllProgram) ((AdcTask) project.getTasks().get(0)).getProgram();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((Rung) program.getRungs().get(0)).setComment("fill the tank");
            }
        });
        // The same path is used for the first export, the overwrite check and the CSV import.
        File file = new File(ProjectTestSupport.tempDir(), "comments.csv");

        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("EXPORT_RUNG_COMMENTS")));
        JDialog dialog = ProjectTestSupport.typePath(file.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("EXPORT")));
        assertEquals(tool("EXPORT_SUCCEEDED"), ProjectTestSupport.answer(null));
        String text = new String(Files.readAllBytes(file.toPath()));
        // The exported row carries rung number 1 and its comment among comma-separated fields; the
        // whole text is kept so the import below can reuse it with only the comment changed.
        assertTrue(text, text.contains("MAIN TASK,New Task,1,fill the tank,"));

        // Closing the overwrite question without an answer leaves the file as it is.
        Files.write(file.toPath(), "kept".getBytes());
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("EXPORT_RUNG_COMMENTS")));
        dialog = ProjectTestSupport.typePath(file.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("EXPORT")));
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "EXPORT_OVERWRITE", file.getPath()),
                ProjectTestSupport.answer(null));
        // An empty task on the event thread returns only after work queued before it has run, so
        // the file is read after the question has gone.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
        assertEquals("kept", new String(Files.readAllBytes(file.toPath())));
        // The export dialog is still open after the overwrite was left unanswered, so it is closed
        // with its own Close button before the next menu action.
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("CLOSE")));

        // The import is done with the task's Rung Comments window open.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The task window must be set and opened first, because Rung Comments is fired for
                // the task that window shows.
                OpenTaskWindowAction.getInstance().setTask((AdcTask) ProjectState.getProject().getTasks().get(0));
                OpenTaskWindowAction.getInstance().fire();
                RungCommentsAction.getInstance().fire();
            }
        });
        // In Java source "\\n" writes a backslash and an n into the file; the import must turn
        // these two characters into a real line break, as the "fill\nthen drain" checks below
        // show.
        Files.write(file.toPath(), text.replace("fill the tank", "fill\\nthen drain").getBytes());
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("IMPORT_RUNG_COMMENTS")));
        dialog = ProjectTestSupport.typePath(file.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("IMPORT")));
        assertEquals(tool("IMPORT_SUCCEEDED"), ProjectTestSupport.answer(null));
        final Object[] shown = new Object[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The cell is read before refreshComments runs, so it shows what the import left
                // in the open window; the later check on the rung shows that the refresh did not
                // put the old comment back.
                shown[0] = ((RungCommentPanel) ProjectTestSupport.findComponent(RungCommentsFrame.getInstance(), RungCommentPanel.class))
                        .tableModel.getValueAt(0, 1);
                // Activating another frame refreshes the window, writing its rows back.
                ((RungCommentsFrame) RungCommentsFrame.getInstance()).refreshComments();
            }
        });
        assertEquals("the open window shows the imported comment", "fill\nthen drain", shown[0]);
        assertEquals("fill\nthen drain", ((Rung) program.getRungs().get(0)).getComment());

        // A file named .xls goes out and comes back as an Excel sheet.
        File sheet = new File(file.getParentFile(), "comments.xls");
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("EXPORT_RUNG_COMMENTS")));
        dialog = ProjectTestSupport.typePath(sheet.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("EXPORT")));
        assertEquals(tool("EXPORT_SUCCEEDED"), ProjectTestSupport.answer(null));
        // The .xls export is read with Apache POI's HSSF classes; row 1, cell 3 holds the rung
        // comment, and the line break from the CSV import comes through unchanged.
        org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(new java.io.FileInputStream(sheet));
        assertEquals("fill\nthen drain", sheet(book).getRow(1).getCell(3).getStringCellValue());
        // The comment cell is changed and the workbook is written back over the same file, so the
        // next import has to read the edited sheet and not the exported one.
        sheet(book).getRow(1).getCell(3).setCellValue("empty the tank");
        java.io.FileOutputStream out = new java.io.FileOutputStream(sheet);
        book.write(out);
        out.close();
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("IMPORT_RUNG_COMMENTS")));
        dialog = ProjectTestSupport.typePath(sheet.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("IMPORT")));
        assertEquals(tool("IMPORT_SUCCEEDED"), ProjectTestSupport.answer(null));
        assertEquals("empty the tank", ((Rung) program.getRungs().get(0)).getComment());

        // No file named none.csv is created, so the import fails and shows the CANNOT_OPEN_FILE
        // text filled in with that path.
        File missing = new File(file.getParentFile(), "none.csv");
        ProjectTestSupport.clickLater(ProjectTestSupport.menuItem(frame, null, action("IMPORT_RUNG_COMMENTS")));
        dialog = ProjectTestSupport.typePath(missing.getPath());
        ProjectTestSupport.clickLater(GuiTestSupport.findButton(dialog, tool("IMPORT")));
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcUserToolActions", "CANNOT_OPEN_FILE", missing.getPath()),
                ProjectTestSupport.answer(null));
    }

    /**
     * Returns the first sheet, the one the export fills with the comment rows.
     */
    private static org.apache.poi.hssf.usermodel.HSSFSheet sheet(org.apache.poi.hssf.usermodel.HSSFWorkbook book) {
        return book.getSheetAt(0);
    }
}
