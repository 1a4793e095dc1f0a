/*
 * Checks how Modbus start addresses are stored on tags. The table is edited by tag name through
 * TagDbDriver, and the stored value is read back from the tag model. Three tags are added once for
 * the class, and the single test relies on the order of its steps: an address given to one tag
 * makes the same address refused for the next. A typed 10 is stored as 400010.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * Modbus addresses are typed into the tag table's start address cell, cleared and
 * auto-assigned from its popup menu; an address in use or out of range is refused with the
 * program's message.
 */
public class ModbusAddressTest {

    private static JTable table;

    @BeforeClass
    public static void start() throws Exception {
        GuiTestSupport.startNewProject();
        table = TagDbDriver.openTagDatabase().table;
        TagDbDriver.addTags(new AdcTag("Pump01", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Pump02", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Level", 25, 1, 4, "0", 15, Boolean.FALSE, 0));
    }

    /**
     * Reads the tag model, not the table cell, so only a value the program accepted is seen.
     */
    private static int start(String name) {
        return TagDbDriver.tag(name).getModbusStartAddr();
    }

    @Test
    public void assignsClearsAndReassignsAddresses() throws Exception {
        TagDbDriver.edit(table, "Pump01", TagnameColumn.ModBusStart, "10");
        TagDbDriver.edit(table, "Level", TagnameColumn.ModBusStart, "20");
        assertEquals(400010, start("Pump01"));
        assertEquals(400020, start("Level"));
        // Level spans four addresses, 400020 to 400023.
        assertEquals(400023, TagDbDriver.tag("Level").getModbusLastAddr());

        // 10 is already held by Pump01 from the first edit.
        TagDbDriver.edit(table, "Pump02", TagnameColumn.ModBusStart, "10");
        assertEquals("[This tag needs modbus address 400010, but it is already in use.]", TagDbDriver.message("Error"));
        TagDbDriver.edit(table, "Pump02", TagnameColumn.ModBusStart, "70000");
        assertTrue(TagDbDriver.message("Out of Range").contains("1 and 65536"));
        // After both refusals Pump02 still has 0, that is, no address.
        assertEquals(0, start("Pump02"));

        JPopupMenu menu = TagDbDriver.popup(table, "Pump01", TagnameColumn.ModBusStart);
        GuiTestSupport.click(TagDbDriver.item(menu, "Clear Modbus Address"));
        assertEquals(0, start("Pump01"));

        // Both rows are selected on the event thread so that the auto assign acts on exactly these
        // two. Level stays unselected and keeps 400020.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(TagDbDriver.row(table, "Pump01"), TagDbDriver.row(table, "Pump01"));
                table.addRowSelectionInterval(TagDbDriver.row(table, "Pump02"), TagDbDriver.row(table, "Pump02"));
            }
        });
        menu = TagDbDriver.popup(table, "Pump02", TagnameColumn.ModBusStart);
        GuiTestSupport.click(TagDbDriver.item(menu, "Auto Assign Selected Modbus Addresses"));
        assertEquals(400001, start("Pump01"));
        assertEquals(400002, start("Pump02"));
        assertEquals(400020, start("Level"));
    }
}
