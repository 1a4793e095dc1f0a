/*
 * Exercises the run-time edit memory dialog from the old tag database frame, with a new project
 * started once for the class. The frame is opened through TagDatabaseAction and the Memalloc
 * button is clicked. The dialog's table is checked against the project's memory map, one
 * allocation is edited in the table, and Apply is then checked to write both unit counts and the
 * dirty flag back to the project. rowsWithType supplies the row count that is compared with the
 * map's length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.event.ActionEvent;

import javax.swing.AbstractButton;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.project.AdcRuntimeEditMemData;

/**
 * The Memalloc button of the tag view (development builds) shows the project's run-time
 * edit memory per data type; a new allocation moves the free units with it and Apply keeps it.
 */
public class MemAllocTest {

    @BeforeClass
    public static void start() throws Exception {
        // Set before the project starts, because the Memalloc button only appears in development
        // builds.
        System.setProperty("IN_DEV", "true");
        GuiTestSupport.startNewProject();
    }

    @Test
    public void allocatesRunTimeEditMemory() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                TagDatabaseAction.getInstance().actionPerformed(new ActionEvent(OldTagDbFrame.getInstance(), 0, "old"));
            }
        });
        final AbstractButton memalloc = GuiTestSupport.findButton(OldTagDbFrame.getInstance(),
                ResourceUtil.getText("apps/uilabels/AdcTagnameDb", "MEMALLOC_BTN_TXT"));
        // The click is posted rather than run and waited for, so this thread can go on to wait for
        // the dialog while the click's handler runs.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                memalloc.doClick();
            }
        });
        final MemAllocDialog dialog = (MemAllocDialog) GuiTestSupport.waitFor(MemAllocDialog.class);
        final JTable table = (JTable) TagDbDriver.find(dialog, JTable.class);
        AdcRuntimeEditMemData[] data = ProjectState.getProject().getRuntimeEditMemMap().getMemMap();
        // Rows whose first column is empty are left out of the count; every other row must match
        // one entry of the map.
        assertEquals(data.length, rowsWithType(table));
        // Row 1 of the table is the map's entry 1: column 1 holds its allocated units and column 2
        // its free units.
        final int allocated = data[1].getAllocatedUnits();
        final int free = data[1].getFreeUnits();
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(1, 1);
                table.editCellAt(1, 1);
                JTextField field = (JTextField) table.getEditorComponent();
                field.setText("");
                // the field takes digits only: the letter is refused
                field.replaceSelection(String.valueOf(allocated + 8));
                field.replaceSelection("x");
                // Commits the edited text to the table model, so the free column is recomputed.
                table.getCellEditor().stopCellEditing();
            }
        });
        assertEquals(String.valueOf(allocated + 8), table.getValueAt(1, 1));
        // Free moves by the same 8 as allocated: free 50 becomes "58". The cells hold strings.
        assertEquals(String.valueOf(free + 8), table.getValueAt(1, 2));
        // Cleared so the check below shows that Apply set it.
        ProjectState.getProject().setDirty(false);
        GuiTestSupport.click(GuiTestSupport.findButton(dialog, ResourceUtil.getText("apps/uilabels/AdcPlcView", "APPLY")));
        data = ProjectState.getProject().getRuntimeEditMemMap().getMemMap();
        assertEquals(allocated + 8, data[1].getAllocatedUnits());
        assertEquals(free + 8, data[1].getFreeUnits());
        assertTrue(ProjectState.getProject().getDirty());
    }

    /**
     * String.valueOf turns a null cell into "null", which counts as a row; only an empty first
     * cell is skipped.
     */
    private static int rowsWithType(JTable table) {
        int n = 0;
        for (int r = 0; r < table.getRowCount(); r++) {
            if (String.valueOf(table.getValueAt(r, 0)).length() > 0) {
                n++;
            }
        }
        return n;
    }
}
