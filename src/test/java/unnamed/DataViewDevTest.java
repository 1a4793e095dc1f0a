package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The development build's data view (IN_DEV, DataViewPanel2), connected to the stand-in PAC: job 69,
 * typed edits are sent and read back; job 70, the trend chart shows once graphing is enabled.
 */
public class DataViewDevTest extends OnlineJobTestBase {

    private static DataViewEditPanel view;
    private static DataViewTable table;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("IN_DEV", "true");
        startWithTags(new Object[][] { { "Speed", 43, 0 }, { "Msg", 113, 8 } });
        connect();
        perform(DataViewAction2.getInstance());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                view = (DataViewEditPanel) DataViewPane.getViews().get(0);
                table = view.getTable();
                table.setValueAt("Speed", 0, 0);
                table.setValueAt("Msg", 1, 0);
            }
        });
        // the Edit cells open once the PAC's values have come in
        for (int i = 0; i < 100 && !(table.isCellEditable(0, 3) && table.isCellEditable(1, 3)); i++) {
            Thread.sleep(100);
        }
    }

    @Test
    public void typedEditsAreSent() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                type(0, "321");
                type(1, "hi");
                table.setRowSelectionInterval(0, 1);
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(view, "Send Edit(s)"));
        for (int i = 0; i < 100 && !"hi".equals(String.valueOf(table.getValueAt(1, 2))); i++) {
            Thread.sleep(100);
        }
        assertEquals("hi", String.valueOf(table.getValueAt(1, 2)));
        assertEquals("321", String.valueOf(table.getValueAt(0, 2)));
    }

    /** Types a value into a row's Edit cell, as its editor takes it. */
    private static void type(int row, String text) {
        table.editCellAt(row, 3);
        ((JTextField) table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
    }

    @Test
    public void chartShowsWhenGraphingStarts() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Tools > Options, Data View tab, Enable Graphing, OK (OptionsDialog's own lines)
                AppPreferences.setEnableDvGraphing(true);
                ((DataViewPanel2) DataViewPanel2.getInstance()).setShown(Boolean.TRUE);
                table.setRowSelectionInterval(0, 0);
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(view, "Chart Tag(s)"));
        javax.swing.JPanel chart = TagChartPanel.getInstance().getChartPanel();
        for (int i = 0; i < 50 && (chart.getWidth() == 0 || chart.getHeight() == 0); i++) {
            Thread.sleep(100);
        }
        assertTrue(chart.getSize().toString(), chart.isShowing() && chart.getWidth() > 0 && chart.getHeight() > 0);
    }
}
