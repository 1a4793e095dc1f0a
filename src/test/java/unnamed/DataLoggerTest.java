/*
 * Sets data logger options on the panel's private Swing fields, which it reaches by reflection,
 * and checks what Apply writes into the current project's logger data. The first test starts a
 * project with three tags, opens the panel through its action, fills the tag table through its
 * cell editors, picks hourly logging at minute 15 and a file name, and applies everything in one
 * event-thread task. A second Apply, with the system error option on, is queued without waiting,
 * so that the test thread can close the message it raises. The second test builds a project
 * directly and checks the size of the first file that LoggerFileWriter produces.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

import com.renlalio.common.model.logger.AdcPlcLoggerData;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Data logger configuration (no PAC): three tags to log, hourly logging at minute 15 and
 * a file name are applied to the project; the system error log without a file name is refused
 * with the program's message and leaves the project's settings as they were.
 */
public class DataLoggerTest extends OnlineJobTestBase {

    private DataLoggerPanel panel;

    @Test
    public void configureTheDataLogger() throws Exception {
        startWithTags(new Object[][] { { "Pump", 14, 0 }, { "Speed", 43, 0 }, { "Level", 63, 0 } });
        perform(DataLoggerAction.getInstance());
        // Unlike the error-history test, every window is visited on each pass, but only the first
        // panel found is kept.
        for (int i = 0; i < 50 && panel == null; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length; j++) {
                if (panel == null) {
                    panel = find(windows[j], DataLoggerPanel.class);
                }
            }
            Thread.sleep(100);
        }
        assertNotNull(panel);
        // The button is looked up by its resource text, so it follows the label's translation.
        final AbstractButton apply = GuiTestSupport.findButton(panel,
                ResourceUtil.getText("apps/uilabels/AdcDataLogger", "APPLY"));

        // All the edits and Apply run in one event-thread task, so Apply sees every field as set
        // here.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                JTable table = (JTable) field("tagTable");
                // The tags come back as Pump, Speed, Level, which matches these cells read across
                // row 0 and then row 1.
                enterTag(table, 0, 0, "Pump");
                enterTag(table, 0, 1, "Speed");
                enterTag(table, 1, 0, "Level");
                ((AbstractButton) field("logEveryHourRadio")).doClick();
                ((NumberField) field("logMinuteField")).setValue(Integer.valueOf(15));
                ((JTextField) field("fileNameField")).setText("LOG1");
                apply.doClick();
            }
        });
        AdcPlcLoggerData data = ProjectState.getProject().getLoggerData();
        assertEquals("LOG1", data.getFilename());
        // Choosing the hourly radio is stored as interval option 3.
        assertEquals(3, data.getLogIntervalOption());
        assertEquals(15, data.getLogMinute());
        Vector tags = data.getTags();
        assertEquals("Pump", ((AdcAbstractTag) tags.get(0)).getTagName());
        assertEquals("Speed", ((AdcAbstractTag) tags.get(1)).getTagName());
        assertEquals("Level", ((AdcAbstractTag) tags.get(2)).getTagName());

        // logging system errors needs a file name: the program says so and keeps the settings
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((AbstractButton) field("sysErrOptionCheck")).doClick();
            }
        });
        // Apply is queued without waiting for it, so that this thread can go on to close the
        // message it raises.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                apply.doClick();
            }
        });
        closeDialog(ResourceUtil.getText("apps/uilabels/AdcDataLogger", "MISSING_LOG_SYSERROR"));
        // After the refused Apply, the option is still off and the file name is still LOG1.
        assertFalse(ProjectState.getProject().getLoggerData().getSysErrFileOption());
        assertEquals("LOG1", ProjectState.getProject().getLoggerData().getFilename());
    }

    /** The datalog.cfg a download sends keeps its 64 tag records when a logged tag was deleted. */
    @Test
    public void deletedLoggedTagKeepsTheLoggerFileWhole() throws Exception {
        AdcProject project = new AdcProject();
        AdcTag speed = new AdcTag("Speed", 43);
        // Speed is marked deleted but stays in the logger's tag list.
        speed.basicSetDeleted(true);
        project.getLoggerData().getTags().add(new AdcTag("Pump", 14));
        project.getLoggerData().getTags().add(speed);
        File dir = Files.createTempDirectory("log").toFile();
        Vector files = new LoggerFileWriter("datalog.cfg", dir, project).getEntries();
        // The length is compared exactly, so any change in how the deleted tag is written changes
        // it.
        assertEquals(4696, ((File) files.get(0)).length());
    }

    /**
     * Any reflection failure is rethrown unchecked, so callers inside Runnable bodies need no
     * throws clause.
     */
    private Object field(String name) {
        try {
            Field f = DataLoggerPanel.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(panel);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Types a tag name into a cell, as its operand combo box editor does. */
    private static void enterTag(JTable table, int row, int column, String name) {
        // The cell is selected before editing starts, as a user's click would select it.
        table.changeSelection(row, column, false, false);
        table.editCellAt(row, column);
        OperandComboBox box = ((ValueBrowserField) table.getEditorComponent()).valueField;
        // The name is set both as the editor's text and as the selected item before
        // stopCellEditing commits the cell.
        box.getEditor().setItem(name);
        box.setSelectedItem(name);
        table.getCellEditor().stopCellEditing();
    }
}
