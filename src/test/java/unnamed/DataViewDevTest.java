package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.swing.Action;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The development build's data view (IN_DEV, DataView2Panel), connected to the stand-in PAC:
 * typed edits are sent and read back, the table menu's copy, paste, cut and Update init value act on
 * their own table; the trend chart shows once graphing is enabled.
 */
public class DataViewDevTest extends OnlineJobTestBase {

    private static DataViewEditPanel view;
    private static DataViewTable table;

    @BeforeClass
    public static void start() throws Exception {
        System.setProperty("IN_DEV", "true");
        startWithTags(new Object[][] { { "Speed", 43, 0 }, { "Msg", 113, 8 }, { "Level", 43, 0 } });
        connect();
        perform(ShowDataViewAction.getInstance());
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
                type(table, 0, "321");
                type(table, 1, "hi");
                table.setRowSelectionInterval(0, 1);
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(view, "Send Edit(s)"));
        // wait for both rows to show what was sent, not only the second
        for (int i = 0; i < 100 && !("hi".equals(String.valueOf(table.getValueAt(1, 2)))
                && "321".equals(String.valueOf(table.getValueAt(0, 2)))); i++) {
            Thread.sleep(100);
        }
        assertEquals("hi", String.valueOf(table.getValueAt(1, 2)));
        assertEquals("321", String.valueOf(table.getValueAt(0, 2)));
    }

    /** Types a value into a row's Edit cell, as its editor takes it. */
    private static void type(DataViewTable table, int row, String text) {
        table.editCellAt(row, 3);
        ((JTextField) table.getEditorComponent()).setText(text);
        table.getCellEditor().stopCellEditing();
    }

    /** The table menu's copy, paste and cut act on the table, as Ctrl+C, Ctrl+V and Ctrl+X do. */
    @Test
    public void tableMenuCopiesPastesAndCutsRows() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((DataViewPane) SwingUtilities.getAncestorOfClass(DataViewPane.class, table)).setSelectedIndex(0);
                table.setRowSelectionInterval(0, 0);
            }
        });
        GuiTestSupport.click(GuiTestSupport.popupItem(table, 0, 1, TransferHandler.getCopyAction().getValue(Action.NAME)));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(3, 3);
            }
        });
        GuiTestSupport.click(GuiTestSupport.popupItem(table, 3, 1, TransferHandler.getPasteAction().getValue(Action.NAME)));
        assertEquals("Speed", String.valueOf(table.getValueAt(3, 0)));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setRowSelectionInterval(3, 3);
            }
        });
        GuiTestSupport.click(GuiTestSupport.popupItem(table, 3, 1, TransferHandler.getCutAction().getValue(Action.NAME)));
        assertFalse("Speed".equals(String.valueOf(table.getValueAt(3, 0))));
    }

    /** Update init value, from the Edit column's menu of a second view, sets the initial value from that view's row. */
    @Test
    public void updateInitValueActsOnTheViewItsMenuCameFrom() throws Exception {
        final String update = ResourceUtil.getText("apps/uilabels/AdcViewSpace", "UPDATE_INIT_VALUE");
        final DataViewPane pane = (DataViewPane) SwingUtilities.getAncestorOfClass(DataViewPane.class, table);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                pane.setSelectedIndex(0);
            }
        });
        // the menu shown first in Data View 1
        GuiTestSupport.popupItem(table, 0, 3, update);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                MenuSelectionManager.defaultManager().clearSelectedPath();
                AddDataViewAction.getInstance().actionPerformed(new java.awt.event.ActionEvent(pane, 0, ""));
            }
        });
        for (int i = 0; i < 100 && DataViewPane.getViews().size() < 2; i++) {
            Thread.sleep(100);
        }
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                pane.setSelectedIndex(1);
                ((DataViewEditPanel) DataViewPane.getViews().get(1)).getTable().setValueAt("Speed", 0, 0);
            }
        });
        final DataViewTable second = ((DataViewEditPanel) DataViewPane.getViews().get(1)).getTable();
        for (int i = 0; i < 100 && !second.isCellEditable(0, 3); i++) {
            Thread.sleep(100);
        }
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                type(second, 0, "55");
                second.setRowSelectionInterval(0, 0);
            }
        });
        GuiTestSupport.click(GuiTestSupport.popupItem(second, 0, 3, update));
        assertEquals("55", String.valueOf(ProjectTagTableModel.getInstance().findTagByName("Speed").getInitValue()));
    }

    /** A view left untouched for longer than the tag monitor's 5 s follows the PAC's values, also after a reconnect. */
    @Test
    public void anUntouchedViewFollowsThePac() throws Exception {
        final DataViewPane pane = (DataViewPane) SwingUtilities.getAncestorOfClass(DataViewPane.class, table);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                pane.setSelectedIndex(0);
                table.setValueAt("Level", 2, 0);
            }
        });
        setPacValue("Level", 4000);
        assertEquals("4000", valueShown(table, 2, "4000"));
        // the view is left alone for longer than the monitor keeps a tag it is not told of again
        Thread.sleep(7500);
        setPacValue("Level", 4001);
        assertEquals("4001", valueShown(table, 2, "4001"));
        // Disconnect and Connect: the view follows the PAC again
        perform(DisconnectPlcAction.getInstance());
        for (int i = 0; i < 50 && SystemState.isOnline(); i++) {
            Thread.sleep(100);
        }
        reconnect();
        setPacValue("Level", 4002);
        assertEquals("4002", valueShown(table, 2, "4002"));
    }

    /** Sets a tag's value in the stand-in PAC, as its program would. */
    private static void setPacValue(String name, int value) throws Exception {
        java.lang.reflect.Field values = standin.StandInPac.class.getDeclaredField("values");
        values.setAccessible(true);
        Long id = Long.valueOf(AddressCodec.encodeAddress(ProjectState.getProject().findTag(name).getSystemId()));
        synchronized (pac) {
            ((java.util.Map) values.get(pac)).put(id, java.nio.ByteBuffer.allocate(4).putInt(value).array());
        }
    }

    /** Waits up to 5 s for the row's Value cell to show the text; returns what it shows. */
    private static String valueShown(DataViewTable table, int row, String text) throws Exception {
        for (long end = System.currentTimeMillis() + 5000; !text.equals(String.valueOf(table.getValueAt(row, 2)))
                && System.currentTimeMillis() < end;) {
            Thread.sleep(100);
        }
        return String.valueOf(table.getValueAt(row, 2));
    }

    @Test
    public void chartShowsWhenGraphingStarts() throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Tools > Options, Data View tab, Enable Graphing, OK (OptionsDialog's own lines)
                AppPreferences.setEnableDvGraphing(true);
                ((DataView2Panel) DataView2Panel.getInstance()).setShown(Boolean.TRUE);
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
