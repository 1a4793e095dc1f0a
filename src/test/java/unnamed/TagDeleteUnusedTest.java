/*
 * Checks deleting tags from the tag database. Setup turns on the IN_DEV property, starts a new
 * project, opens the tag editor panel and adds Pump01 to Pump03. The first test deletes Pump03
 * with the panel's button, then removes Pump02 through the View Unused dialog of the old tag view.
 * The second test fetches the panel again and compares the row pop-up menus of a system tag and a
 * user tag. Both tests use the static panel and the tags the first one leaves.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.event.ActionEvent;

import javax.swing.JDialog;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * The Delete Tags button deletes the selected tags; the View Unused button of the tag
 * view (development builds) lists unused tags and deletes them. System tags offer no delete.
 */
public class TagDeleteUnusedTest {

    private static TagEditorPanel panel;

    @BeforeClass
    public static void start() throws Exception {
        // The property is set before the project starts, since the View Unused button belongs to
        // development builds.
        System.setProperty("IN_DEV", "true");
        GuiTestSupport.startNewProject();
        panel = TagDbDriver.openTagDatabase();
        TagDbDriver.addTags(new AdcTag("Pump01", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Pump02", 23, 1, 1, "0", 15, Boolean.FALSE, 0),
                new AdcTag("Pump03", 23, 1, 1, "0", 15, Boolean.FALSE, 0));
    }

    @Test
    public void deletesSelectedTagsAndUnusedTags() throws Exception {
        final JTable table = panel.table;
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The view row is looked up by tag name rather than assumed.
                int row = TagDbDriver.row(table, "Pump03");
                table.setRowSelectionInterval(row, row);
            }
        });
        GuiTestSupport.click(panel.deleteTagsButton);
        assertNull(TagDbDriver.tag("Pump03"));

        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // The action is fired with the command "old"; the View Unused button is then
                // looked up in OldTagDbFrame.
                TagDatabaseAction.getInstance().actionPerformed(new ActionEvent(table, 0, "old"));
            }
        });
        final javax.swing.AbstractButton unused = GuiTestSupport.findButton(OldTagDbFrame.getInstance(),
                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "VIEW_UNUSE_BTN"));
        // The click is queued because it opens a dialog, which waitFor then finds as a BaseDialog.
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                unused.doClick();
            }
        });
        final JDialog dialog = (JDialog) GuiTestSupport.waitFor(BaseDialog.class);
        final JTable list = (JTable) TagDbDriver.find(dialog, JTable.class);
        // With Pump03 gone, two tags are left in the unused list, and row 1 must be Pump02.
        assertEquals(2, list.getRowCount());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                list.setRowSelectionInterval(1, 1);
            }
        });
        assertEquals("Pump02", list.getValueAt(1, 0));
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "DELETE")));
        // Deleting the selected row takes it out of the list at once, from 2 rows to 1, and out of
        // the database, while Pump01 stays.
        assertEquals(1, list.getRowCount());
        assertNull(TagDbDriver.tag("Pump02"));
        assertNotNull(TagDbDriver.tag("Pump01"));
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "CLOSE")));
    }

    @Test
    public void systemTagsOfferNoDelete() throws Exception {
        panel = TagDbDriver.openTagDatabase();
        JPopupMenu menu = TagDbDriver.popup(panel.table, "ST_AlwaysOn", TagnameColumn.Comment);
        // popup may give null for a system tag, and the ternary turns that into null too, so
        // either no menu or a menu without Delete tag passes.
        assertNull(menu == null ? null : TagDbDriver.item(menu, "Delete tag"));
        menu = TagDbDriver.popup(panel.table, "Pump01", TagnameColumn.Comment);
        assertNotNull(TagDbDriver.item(menu, "Delete tag"));
        // The user tag's menu is hidden so it does not stay over later tests.
        menu.setVisible(false);
    }
}
