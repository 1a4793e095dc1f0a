/*
 * Uses the old tag view of development builds to check the array editor's Go. It adds the tag
 * Levels, opens OldTagDbFrame and picks the tree node labelled with the INT32_1D_ARRAY text. It
 * then takes the view's editor as an ArrayTagEditor. The Levels row is found by its system id and
 * sequence 5 is typed in, and Go must put element 5 in the first row.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.JTree;

import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;

/**
 * The tag view of development builds: Go with a sequence number shows the array's
 * elements from that number on.
 */
public class TagViewArrayTest {

    @Test
    public void goShowsTheArrayFromTheGivenElement() throws Exception {
        // The property is set before the project starts, so the development view is present.
        System.setProperty("IN_DEV", "true");
        GuiTestSupport.startNewProject();
        TagDbDriver.openTagDatabase();
        TagDbDriver.addTags(new AdcTag("Levels", 45, 1, 40, "0", 15, Boolean.FALSE, 0));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                TagDatabaseAction.getInstance().actionPerformed(new ActionEvent(OldTagDbFrame.getInstance(), 0, "old"));
            }
        });
        final JTree tree = (JTree) TagDbDriver.find(OldTagDbFrame.getInstance(), JTree.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                for (int r = 0; r < tree.getRowCount(); r++) {
                    // Each row is expanded as the loop reaches it, so its children become rows the
                    // same loop goes on to test; the node whose label matches the array type text
                    // is selected.
                    tree.expandRow(r);
                    if (ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "INT32_1D_ARRAY").equals(
                            String.valueOf(tree.getPathForRow(r).getLastPathComponent()))) {
                        tree.setSelectionRow(r);
                    }
                }
                // A mouse release is dispatched straight to the tree so it acts on the selection
                // as it would after a click.
                tree.dispatchEvent(new MouseEvent(tree, MouseEvent.MOUSE_RELEASED, System.currentTimeMillis(), 0, 5, 5, 1, false));
            }
        });
        // the tree hands the type on through a later event: let it run
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
            }
        });
        final ArrayTagEditor editor = (ArrayTagEditor) TagDatabaseView.getInstance().getTagEditor();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                int row = 0;
                // Rows are scanned from 0 until column 0 equals the tag's system id; the scan has
                // no bound, so the tag must be listed.
                while (!TagDbDriver.tag("Levels").getSystemId().equals(editor.tagTable.getValueAt(row, 0))) {
                    row++;
                }
                editor.tagTable.setRowSelectionInterval(row, row);
                editor.gotoSeqField.setValue("5");
            }
        });
        GuiTestSupport.click(editor.gotoButton);
        // After Go, column 0 of the table's first row is element 5.
        assertEquals("5", String.valueOf(editor.getTable().getValueAt(0, 0)));
    }
}
