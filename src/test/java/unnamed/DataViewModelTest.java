/*
 * Tests the data view's table model and its Display Format editor on the Swing event thread. Each
 * test starts a new project and adds a tag. It then works the model or the table inside
 * GuiTestSupport.onEdt and copies what it sees into a small array, so the assertion runs back on
 * the test thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.event.ActionEvent;

import javax.swing.JComboBox;
import javax.swing.JTable;

import org.junit.Test;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Data view: a row for an array element shows the Modbus address and the edit value of
 * that element, not of the one before it.
 */
public class DataViewModelTest {

    @Test
    public void elementRowShowsItsOwnAddressAndEditValue() throws Exception {
        GuiTestSupport.startNewProject();
        // Level(1) to Level(4) at 400020 to 400023
        AdcTag level = ProjectTestSupport.addTag(new AdcTag("Level", 25, 1, 4, "0", 15, Boolean.FALSE, 400020));
        final DataViewModel model = new DataViewModel();
        // Index operand 3 picks Level(3). Level(1) sits at 400020, so Level(3) is at 400020 + (3 -
        // 1) = 400022, which is the address the row must show.
        final DataViewRow row = new DataViewRow(new AdcArrayTag(new AdcDataOperand(0, level), new AdcDataOperand(9, new AdcConstTag("3"))));
        final Object[] shown = new Object[2];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                model.setRowAt(row, 0);
                // The edit value is set after the row is placed in the model, so the Edit cell
                // read next must come from this row's own value.
                row.setEditValue(TagUtils.createScalarType(25, "7", 0));
                shown[0] = model.getValueAt(0, ViewColumn.ModBus.ordinal());
                shown[1] = model.getValueAt(0, ViewColumn.Edit.ordinal());
            }
        });
        // Both cells are joined into one string so that a failure shows the address and the edit
        // value together.
        assertEquals("400022 7", shown[0] + " " + shown[1]);
    }

    /** Data view: a tag taken out of the view (as on its deletion) leaves its row empty. */
    @Test
    public void removedTagLeavesItsRowEmpty() throws Exception {
        GuiTestSupport.startNewProject();
        final AdcTag pump = ProjectTestSupport.addTag(new AdcTag("Pump", 14, 0, 0, null, 0, Boolean.FALSE, 0));
        final DataViewModel model = new DataViewModel();
        final Object[] left = new Object[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                model.setTagAt(pump, 0);
                model.removeTag(pump);
                // The row slot itself is read, so the check fails if removeTag leaves the tag in
                // place.
                left[0] = model.getRows().get(0);
            }
        });
        assertNull(left[0]);
    }

    /** Data view: the Display Format cell's own value, listed after the formats, can be chosen and is kept (ArrayIndexOutOfBoundsException). */
    @Test
    public void theCellsOwnDisplayFormatCanBeChosen() throws Exception {
        final MainFrame frame = GuiTestSupport.startNewProject();
        ProjectTestSupport.addTag(new AdcTag("Speed", 43, 1, 1, "0", 0, Boolean.FALSE, 0));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ShowDataViewAction.getInstance().actionPerformed(new ActionEvent(frame, ActionEvent.ACTION_PERFORMED, ""));
            }
        });
        // The view tab opens on a later event, so this polls for up to 10 seconds; if the tab
        // never appears, getViewAt(0) below is still null.
        for (long end = System.currentTimeMillis() + 10000; DataViewTabbedPane.getViewAt(0) == null && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        final Object[] kept = new Object[2];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                JTable table = DataViewTabbedPane.getViewAt(0).getTableView();
                table.changeSelection(0, 0, false, false);
                table.editCellAt(0, 0);
                ((JComboBox) table.getEditorComponent()).setSelectedItem("Speed");
                table.getCellEditor().stopCellEditing();
                table.changeSelection(0, 6, false, false);
                // Records the Display Format value before the pick, to compare with the value read
                // after it.
                kept[0] = table.getValueAt(0, 6);
                table.editCellAt(0, 6);
                JComboBox combo = (JComboBox) table.getEditorComponent();
                // The last item is the cell's own value, which is listed after the formats.
                combo.setSelectedIndex(combo.getItemCount() - 1);
                // Stops editing only if it is still going on, since a selection may already have
                // ended the edit.
                if (table.isEditing()) {
                    table.getCellEditor().stopCellEditing();
                }
                kept[1] = table.getValueAt(0, 6);
            }
        });
        assertEquals(kept[0], kept[1]);
    }
}
