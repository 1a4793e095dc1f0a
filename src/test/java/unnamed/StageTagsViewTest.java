/*
 * Checks the development tag database's stage view and its paste handling on a fresh project. Each
 * test opens the tag database, dispatches a tag type choice, and then polls on the event thread
 * until the view's editor has the expected class. The first test adds two type-1 tags, then checks
 * the upper and lower tables that TagSelectionPanel shows. The second test pastes one tag into an
 * ordinary type's table with no row selected and checks that the project gains it. Both set the
 * IN_DEV system property, which stays set for later tests in the same JVM.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import javax.swing.JTable;

import org.junit.Test;

import com.renlalio.common.model.project.AdcProject;

/**
 * The stage tags (type 1) of the development tag database (Edit > Tag Database with IN_DEV):
 * TagDatabaseView shows them in TagSelectionPanel, the stage tags above and the selected stage's
 * filler tags below (the project keeps no stages, so a selected row shows 20 empty filler rows).
 */
public class StageTagsViewTest {

    @Test
    public void stageTagsAreListedWithALowerFillerTable() throws Exception {
        // IN_DEV is set before the project starts, so the program runs in its development mode for
        // the tag database.
        System.setProperty("IN_DEV", "true");
        GuiTestSupport.startNewProject();
        final AdcProject project = ProjectState.getProject();
        // The tags go straight into the project model before the view opens, so the view finds
        // both when it lists type 1.
        project.addTag(TagUtils.createTag("Fill", 1, project.getModbusAddrOption()));
        project.addTag(TagUtils.createTag("Drain", 1, project.getModbusAddrOption()));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                TagDatabaseAction.getInstance().actionPerformed(new ActionEvent(this, 0, "tagdb"));
                // as the view's choice of a tag type does
                ListenerRegistry.dispatchOnEdt(this, 31, Integer.valueOf(1));
            }
        });
        // The editor for the chosen type appears only after the dispatched choice has been
        // handled. The loop therefore checks every 100 ms, at most 50 times (about five seconds).
        // The one-element array lets the anonymous Runnable hand its result back.
        final TagTypeEditorPanel[] editor = new TagTypeEditorPanel[1];
        for (int i = 0; i < 50 && !(editor[0] instanceof TagSelectionPanel); i++) {
            Thread.sleep(100);
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    editor[0] = TagDatabaseView.getInstance().getTagEditor();
                }
            });
        }
        // The message shows the editor found at timeout, or "null" if none appeared.
        assertTrue(String.valueOf(editor[0]), editor[0] instanceof TagSelectionPanel);
        final List tables = new ArrayList();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // collect gathers every JTable under the main panel in component order; the second
                // one found is treated as the lower filler table.
                collect((Container) editor[0].getMainPanel(), tables);
                JTable upper = editor[0].getTable();
                // in system id order, then empty rows to add more
                assertEquals(project.findTag("Fill").getSystemId(), upper.getValueAt(0, 0));
                assertEquals("Fill", upper.getValueAt(0, 1));
                assertEquals("Drain", upper.getValueAt(1, 1));
                assertEquals("", upper.getValueAt(2, 1));
            }
        });
        // Exactly two tables are expected: the upper stage table and the lower filler table.
        assertEquals(2, tables.size());
        final JTable lower = (JTable) tables.get(1);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // With no stage selected the lower table has 15 rows; selecting row 1 ("Drain")
                // changes it to 20 empty rows.
                assertEquals(15, lower.getRowCount());
                // a stage row without the subroutine-stage mark shows no fillers
                editor[0].getTable().setRowSelectionInterval(1, 1);
                assertEquals(20, lower.getRowCount());
                assertEquals("", lower.getValueAt(0, 1));
            }
        });
    }

    /** A tag pasted into the table of an ordinary type with no row selected is added to the project. */
    @Test
    public void aTagPastedWithNoRowSelectedIsAdded() throws Exception {
        System.setProperty("IN_DEV", "true");
        GuiTestSupport.startNewProject();
        final AdcProject project = ProjectState.getProject();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                TagDatabaseAction.getInstance().actionPerformed(new ActionEvent(this, 0, "tagdb"));
                ListenerRegistry.dispatchOnEdt(this, 31, Integer.valueOf(43));
            }
        });
        final TagTypeEditorPanel[] editor = new TagTypeEditorPanel[1];
        // The loop compares the exact class and not instanceof, so a subclass such as
        // TagSelectionPanel left from another type does not end the wait.
        for (int i = 0; i < 50 && (editor[0] == null || editor[0].getClass() != TagTypeEditorPanel.class); i++) {
            Thread.sleep(100);
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    editor[0] = TagDatabaseView.getInstance().getTagEditor();
                }
            });
        }
        assertEquals(TagTypeEditorPanel.class, editor[0].getClass());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                JTable table = editor[0].getTable();
                // With the selection cleared, the paste has no row to act on, so the tag must be
                // added as a new one.
                table.clearSelection();
                Vector tags = new Vector();
                tags.add(TagUtils.createTag("Pasted", 43, project.getModbusAddrOption()));
                // The table's own TransferHandler gets a TagListTransferable with one new tag of
                // the same type as the one chosen for the view.
                table.getTransferHandler().importData(table, new TagListTransferable(tags));
            }
        });
        assertTrue(project.findTag("Pasted") != null);
    }

    /**
     * Searches the tree depth first but does not look inside a JTable it has already collected, so
     * nested tables of a table would not be counted.
     */
    private static void collect(Container c, List tables) {
        Component[] children = c.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JTable) {
                tables.add(children[i]);
            } else if (children[i] instanceof Container) {
                collect((Container) children[i], tables);
            }
        }
    }
}
