/*
 * Tests both tag searches on one shared project. Setup adds Pump01, Pump02 and Level and gives
 * them Modbus starts 10, 200 and 20 through the tag table. The text search tests press Show None,
 * tick the search box, type into the search field and read the panel table's names with names().
 * The dialog test opens Edit > Tag search, fills its range through fields() and reads its result
 * table. The last test calls HardwareTagSearch directly with a status tag of the CPU module.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.plc.AdcModule;
import com.renlalio.common.model.project.AdcProject;
import com.renlalio.common.model.tag.AdcTag;

/**
 * The tag database's search text shows only the tags that contain it; Edit > Tag search
 * lists the tags inside a Modbus address range.
 */
public class TagSearchTest {

    private static MainFrame frame;
    private static TagEditorPanel panel;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("IN_DEV", "true");
        frame = GuiTestSupport.startNewProject();
        panel = TagDbDriver.openTagDatabase();
        TagDbDriver.addTags(new AdcTag("Pump01", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Pump02", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Level", 25, 1, 4, "0", 15, Boolean.FALSE, 0));
        // Starts 10 and 20 fall inside the dialog test's range of 1 to 100, and 200 falls outside
        // it.
        TagDbDriver.edit(panel.table, "Pump01", TagnameColumn.ModBusStart, "10");
        TagDbDriver.edit(panel.table, "Pump02", TagnameColumn.ModBusStart, "200");
        TagDbDriver.edit(panel.table, "Level", TagnameColumn.ModBusStart, "20");
    }

    /**
     * Collects one column's values row by row, skipping null and empty cells, so blank rows in a
     * table are left out of the list.
     */
    private static List names(JTable table, int column) {
        List names = new ArrayList();
        for (int r = 0; r < table.getRowCount(); r++) {
            Object v = table.getValueAt(r, column);
            if (v != null && String.valueOf(v).length() > 0) {
                names.add(String.valueOf(v));
            }
        }
        return names;
    }

    @Test
    public void searchTextShowsMatchingTags() throws Exception {
        // Show None empties the table first, so only the search can bring rows back.
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Show None"));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.searchBox.setSelected(true);
                // The match ignores case: "pump" finds Pump01 and Pump02, and Level is left out.
                panel.searchField.setText("pump");
            }
        });
        assertEquals("[Pump01, Pump02]", names(panel.table, 0).toString());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.searchField.setText("no such tag");
            }
        });
        // Text that no tag holds leaves zero rows.
        assertEquals(0, panel.table.getRowCount());
    }

    /** Show None clears the search box too: the tags that hold the search text go with the rest. */
    @Test
    public void showNoneHidesTheTagsFoundByText() throws Exception {
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Show None"));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.searchBox.setSelected(true);
                panel.searchField.setText("pump");
            }
        });
        assertEquals("[Pump01, Pump02]", names(panel.table, 0).toString());
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Show None"));
        assertEquals(0, panel.table.getRowCount());
    }

    @Test
    public void searchDialogListsTagsInAnAddressRange() throws Exception {
        // Edit > Tag search
        JMenu edit = (JMenu) GuiTestSupport.findButton(frame.getRootPane(),
                ResourceUtil.getText("apps/uilabels/AdcActions", "EDIT_MENU"));
        GuiTestSupport.click(GuiTestSupport.findButton(edit.getPopupMenu(),
                ResourceUtil.getText("apps/uilabels/AdcActions", "TAG_SEARCH_MI")));
        final TagSearchDialog dialog = (TagSearchDialog) GuiTestSupport.waitFor(TagSearchDialog.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                JComboBox type = (JComboBox) TagDbDriver.find(dialog, JComboBox.class);
                // The first JComboBox found in the dialog is set to its fourth entry before the
                // range is typed.
                type.setSelectedIndex(3);
                List fields = new ArrayList();
                // fields() leaves out the combo box's own editor field, so the first two plain
                // text fields get the range 1 to 100.
                fields(dialog, fields);
                ((JTextField) fields.get(0)).setText("1");
                ((JTextField) fields.get(1)).setText("100");
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "SEARCH_BTN")));
        JTable table = (JTable) TagDbDriver.find(dialog, JTable.class);
        // Column 0 gives each match's Modbus address: starts 10 and 20 lie within 1 to 100 and
        // come back as 400010 and 400020, while Pump02 at 200 is not listed.
        assertEquals("[400010, 400020]", names(table, 0).toString());
        // the matches stand at the top, above the blank rows
        assertEquals("400010", String.valueOf(table.getValueAt(0, 0)));
        // Column 2 holds the tag names, in the same order as the addresses.
        assertEquals("[Pump01, Level]", names(table, 2).toString());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                dialog.dispose();
            }
        });
    }

    /** The hardware search asked for module tags finds a module's status tag by its name. */
    @Test
    public void hardwareSearchFindsAModuleStatusTag() throws Exception {
        AdcProject project = ProjectState.getProject();
        // The module is admin module 0 of base chassis 1 in the local base group, and its first
        // status tag from TagUtils is the one searched for.
        AdcModule cpu = project.getPlcConfig().getLocalBaseGroup().getBaseChassis(1).getAdminModule(0);
        AdcTag tag = (AdcTag) TagUtils.getModuleStatusTags(project, cpu).get(0);
        HardwareTagSearch search = new HardwareTagSearch(project, true);
        // The search is built with true and set as loaded before it runs, and the tag's name must
        // give exactly one hit.
        search.setLoaded(true);
        assertEquals(1, search.search(tag.getTagName()).size());
    }

    /**
     * Walks the container tree depth first and gathers JTextFields in component order. It skips
     * any field inside a JComboBox so the combo's editor field is not taken as a range box.
     */
    private static void fields(Container c, List out) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JTextField && !(SwingUtilities.getAncestorOfClass(JComboBox.class, children[i]) != null)) {
                out.add(children[i]);
            }
            if (children[i] instanceof Container) {
                fields((Container) children[i], out);
            }
        }
    }
}
