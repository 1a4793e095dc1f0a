/*
 * Opens the tag database once for the class and edits its table through the cells' own editors by
 * way of TagDbDriver. The rows are looked up by tag name, so the order of the edits matters: once
 * a tag is renamed, later steps must use the new name. One test checks that accepted edits reach
 * the tags. The other checks that each refused edit raises the expected message and leaves the
 * value unchanged.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Edit > Tag Database opens the tag table; its cells edit the name, initial value,
 * retentive and forceable flags, data type and array size, and refuse bad input with the
 * program's messages.
 */
public class TagDatabaseEditTest {

    /**
     * Shared by both tests; the rows each test changes are different, but both tests work on the
     * same tags added in start().
     */
    private static JTable table;

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
        TagEditorPanel panel = TagDbDriver.openTagDatabase();
        assertNotNull("Edit > Tag Database shows the tag table", panel);
        table = panel.table;
        // Three tags: Pump01 is renamed and edited by the first test, Pump02 is the target of
        // every refused edit, and Level has its array size changed from 4 to 8.
        TagDbDriver.addTags(new AdcTag("Pump01", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Pump02", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Level", 25, 1, 4, "0", 15, Boolean.FALSE, 0));
    }

    @Test
    public void editsTagsInTheTable() throws Exception {
        TagDbDriver.edit(table, "Pump01", TagnameColumn.Tagname, "Motor1");
        TagDbDriver.edit(table, "Motor1", TagnameColumn.InitValue, "1234");
        TagDbDriver.edit(table, "Level", TagnameColumn.Columns, "8");
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                int row = TagDbDriver.row(table, "Motor1");
                // The two flag columns are set through setValueAt, which skips their editors; the
                // type column opens its combo editor and selects the item whose text is "Internal
                // s32".
                table.setValueAt(Boolean.TRUE, row, table.convertColumnIndexToView(TagnameColumn.Retentive.ordinal()));
                table.setValueAt(Boolean.TRUE, row, table.convertColumnIndexToView(TagnameColumn.Forceable.ordinal()));
                table.editCellAt(row, table.convertColumnIndexToView(TagnameColumn.TypeName.ordinal()));
                JComboBox types = (JComboBox) table.getEditorComponent();
                for (int i = 0; i < types.getItemCount(); i++) {
                    if ("Internal s32".equals(String.valueOf(types.getItemAt(i)))) {
                        types.setSelectedIndex(i);
                    }
                }
            }
        });
        // The tags are read from the shared table model after the event thread work has finished.
        AdcTag motor = TagDbDriver.tag("Motor1");
        assertNotNull(motor);
        assertEquals("1234", String.valueOf(motor.getInitValue()));
        assertTrue(motor.getRetentiveMode());
        assertEquals(Boolean.TRUE, motor.isForceable());
        assertEquals(43, motor.getDataType());
        assertEquals(8, TagDbDriver.tag("Level").getNumCols());
    }

    @Test
    public void refusesDuplicateAndBadNamesAndOutOfRangeValues() throws Exception {
        // "level" differs from the existing "Level" only in case, and the test expects it to be
        // refused as a name that already exists.
        TagDbDriver.edit(table, "Pump02", TagnameColumn.Tagname, "level");
        assertEquals("[Tagname exists error: level]", TagDbDriver.message("Error"));
        TagDbDriver.edit(table, "Pump02", TagnameColumn.Tagname, "Tank(1)");
        assertEquals("[Tagname bad format error]", TagDbDriver.message("Error"));
        TagDbDriver.edit(table, "Pump02", TagnameColumn.Tagname, "12345");
        assertEquals("[Tagname bad format error]", TagDbDriver.message("Error"));
        // 40000 is above 32767, the top of the range the message names, so the edit is refused and
        // Pump02 keeps its initial value "0".
        TagDbDriver.edit(table, "Pump02", TagnameColumn.InitValue, "40000");
        assertTrue(TagDbDriver.message("Out of Range").contains("-32768 (-0x8000) and 32767 (0x7fff)"));
        AdcTag pump = TagDbDriver.tag("Pump02");
        assertNotNull(pump);
        assertEquals("0", String.valueOf(pump.getInitValue()));
    }
}
