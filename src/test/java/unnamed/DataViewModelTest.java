package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.renlalio.apps.pac.desktop.dataview2panel.table.DataViewRow;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcTag;

/**
 * Job 69, data view: a row for an array element shows the Modbus address and the edit value of
 * that element, not of the one before it.
 */
public class DataViewModelTest {

    @Test
    public void elementRowShowsItsOwnAddressAndEditValue() throws Exception {
        GuiTestSupport.startNewProject();
        // Level(1) to Level(4) at 400020 to 400023
        AdcTag level = ProjectTestSupport.addTag(new AdcTag("Level", 25, 1, 4, "0", 15, Boolean.FALSE, 400020));
        final DataViewModel model = new DataViewModel();
        final DataViewRow row = new DataViewRow(new AdcArrayTag(new AdcDataOperand(0, level), new AdcDataOperand(9, new AdcConstTag("3"))));
        final Object[] shown = new Object[2];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                model.setRowAt(row, 0);
                row.setEditValue(TagUtils.createScalarType(25, "7", 0));
                shown[0] = model.getValueAt(0, ViewColumn.ModBus.ordinal());
                shown[1] = model.getValueAt(0, ViewColumn.Edit.ordinal());
            }
        });
        assertEquals("400022 7", shown[0] + " " + shown[1]);
    }

    /** Job 69, data view: a tag taken out of the view (as on its deletion) leaves its row empty. */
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
                left[0] = model.getRows().get(0);
            }
        });
        assertNull(left[0]);
    }
}
