package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JPopupMenu;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * Data view: create, rename and delete views and add tags offline (an unknown tag name
 * ends in the program's message), then, connected to the stand-in PAC, watch the values and
 * send edited values, which the PAC keeps and the view reads back.
 */
public class DataViewTest extends OnlineJobTestBase {

    private DataViewTabbedPane pane;

    @Test
    public void viewsTagsWatchAndSend() throws Exception {
        startWithTags(new Object[][] { { "Pump", 14, 0 }, { "Speed", 43, 0 }, { "Label", 113, 8 }, { "Note", 113, 8 }, { "Level", 43, 0 } });
        perform(ShowDataViewAction.getInstance());
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                pane = find(ConnectButton.getInstance(), DataViewTabbedPane.class);
            }
        });
        assertTabs("Data View 1");

        // add a view from the tabs' popup, which a right-click press opens (on X11 the press is the
        // trigger), rename the first, delete the second (the program asks first)
        GuiTestSupport.click(GuiTestSupport.findButton(popupOnTab(pane, 0), (String) TabbedPaneAddDataViewAction.getInstance().getValue(javax.swing.Action.NAME)));
        assertTabs("Data View 1", "Data View 2");
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                pane.setSelectedIndex(0);
                TabbedPaneRenameDataViewAction.getInstance().actionPerformed(null);
                find(pane, JTextField.class).setText("Motors");
                pane.stopTabEditing();
                pane.setSelectedIndex(1);
            }
        });
        final javax.swing.AbstractButton delete = GuiTestSupport.findButton(popupOnTab(pane, 1),
                (String) TabbedPaneDeleteDataViewAction.getInstance().getValue(javax.swing.Action.NAME));
        assertNotNull(delete);
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                delete.doClick();
            }
        });
        closeDialog(ResourceUtil.getText("apps/uilabels/AdcViewSpace", "CONFIRM_DV_TAB_DELETE"));
        assertTabs("Motors");

        // add three tags to the view by name; an unknown name is refused with the program's message
        final DataViewPanel view = DataViewTabbedPane.getViewAt(0);
        final JTable table = view.getTableView();
        final String[] names = { "Pump", "Speed", "Label", "Nosuch" };
        for (int i = 0; i < 3; i++) {
            enterName(table, i, names[i]);
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                enterName(table, 3, names[3]);
            }
        });
        closeDialog(ResourceUtil.getText("apps/uilabels/AdcDataVerifier", "INVALID_TAG"));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // the refused name is taken back once the message is closed
            }
        });
        assertEquals("", String.valueOf(table.getValueAt(3, 0)));
        // a narrow view shows the first four columns only; its value cells still draw
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                ((TrackingColumnModel) table.getColumnModel()).setVisibleRange(0, 3);
                table.prepareRenderer(table.getCellRenderer(1, 2), 1, 2);
                ((TrackingColumnModel) table.getColumnModel()).setVisibleRange(0, 6);
            }
        });

        // online: the view watches the PAC's values
        connect();
        perform(ShowDataViewAction.getInstance());
        waitForValue(table, 1, "0");
        assertEquals("False", String.valueOf(table.getValueAt(0, 2)));

        // edit values and send them; the view reads them back from the PAC
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setValueAt("true", 0, 3);
                table.setValueAt("1234", 1, 3);
                table.setValueAt("abc", 2, 3);
                table.setRowSelectionInterval(0, 2);
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(view.buildPanel(), "Send Edit(s)"));
        waitForValue(table, 1, "1234");
        waitForValue(table, 0, "True");
        waitForValue(table, 2, "abc");

        // force: Speed made forceable, the project compiled and sent; its Force box, which the
        // PAC's force-enabled reply makes editable, ticked by a click and sent, unticked and sent,
        // ticked and sent again, then unforced with Delete Row(s); Pump's box (not forceable) stays
        // unticked
        final com.renlalio.common.model.tag.AdcTag speed = (com.renlalio.common.model.tag.AdcTag) ProjectState.getProject().findTag("Speed");
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                speed.setForceable(Boolean.TRUE);
            }
        });
        // the transfer is offered once the PAC's first mode report ends its initializing state
        for (int i = 0; i < 100 && !TransferProjectAction.getInstance().isEnabled(); i++) {
            Thread.sleep(100);
        }
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                TransferProjectAction.getInstance().actionPerformed(new java.awt.event.ActionEvent(frame, 1001, ""));
            }
        });
        PacTransferTest.waitClosed(PacTestSupport.waitForDialog("Transfer Project to PAC"), 300);
        // the forceable tag is listed in a Forceable Tags tab opened first, which has no
        // close button, and the view beside it keeps its own
        assertTabs("Forceable Tags", "Motors");
        assertEquals("Speed false true", DataViewTabbedPane.getViewAt(0).getRowTags()[0].getTagName() + " "
                + pane.isTabClosableAt(0) + " " + pane.isTabClosableAt(1));
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                pane.setSelectedIndex(1);
            }
        });
        for (int i = 0; i < 100 && !Boolean.TRUE.equals(table.getValueAt(1, 4)); i++) {
            clickCell(table, 1, 4); // editable once the view's poll has read the PAC's reply
            Thread.sleep(100);
        }
        clickCell(table, 0, 4);
        assertEquals("true false", Boolean.TRUE.equals(table.getValueAt(1, 4)) + " " + Boolean.TRUE.equals(table.getValueAt(0, 4)));
        for (int i = 0; i < 3; i++) {
            GuiTestSupport.onEdt(new Runnable() {
                public void run() {
                    table.setValueAt("77", 1, 3);
                    table.setRowSelectionInterval(1, 1);
                }
            });
            GuiTestSupport.click(GuiTestSupport.findButton(view.buildPanel(), "Send Edit(s)"));
            waitForced(speed, i != 1);
            if (i < 2) {
                clickCell(table, 1, 4);
            }
        }
        GuiTestSupport.click(GuiTestSupport.findButton(view.buildPanel(), "Delete Row(s)"));
        waitForced(speed, false);

        // a string the PAC holds no value of yet reads empty, and the value polled after it
        // keeps its own row
        enterName(table, 3, "Note");
        enterName(table, 4, "Level");
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                table.setValueAt("55", 4, 3);
                table.setRowSelectionInterval(4, 4);
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(view.buildPanel(), "Send Edit(s)"));
        waitForValue(table, 4, "55");
        assertEquals("", String.valueOf(table.getValueAt(3, 2)));
    }

    /** Waits for the PAC's forced state of a tag. */
    private static void waitForced(com.renlalio.common.model.tag.AdcTag tag, boolean state) throws Exception {
        long id = AddressCodec.encodeAddress(tag.getSystemId());
        for (int i = 0; i < 50 && pac.isForced(id) != state; i++) {
            Thread.sleep(100);
        }
        assertEquals(state, pac.isForced(id));
    }

    /** A left click on a cell, as the mouse gives it: press, release, click. */
    private static void clickCell(final JTable table, final int row, final int column) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle r = table.getCellRect(row, column, false);
                int[] ids = { java.awt.event.MouseEvent.MOUSE_PRESSED, java.awt.event.MouseEvent.MOUSE_RELEASED, java.awt.event.MouseEvent.MOUSE_CLICKED };
                for (int i = 0; i < ids.length; i++) {
                    table.dispatchEvent(new java.awt.event.MouseEvent(table, ids[i], System.currentTimeMillis(), i == 0 ? java.awt.event.InputEvent.BUTTON1_DOWN_MASK : 0,
                            r.x + r.width / 2, r.y + r.height / 2, 1, false, java.awt.event.MouseEvent.BUTTON1));
                }
            }
        });
    }

    /** Waits for the view tabs to show these titles (tabs open on a later event). */
    private void assertTabs(String... expected) throws Exception {
        for (int i = 0; i < 100 && !Arrays.asList(expected).equals(tabs()); i++) {
            Thread.sleep(100);
        }
        assertEquals(Arrays.asList(expected), tabs());
    }

    private java.util.List tabs() throws Exception {
        final java.util.List[] titles = new java.util.List[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                titles[0] = pane.getTabTitles();
            }
        });
        return titles[0];
    }

    /** A right-click press on a tab (on X11 the press is the popup trigger); returns the menu it opens. */
    private static JPopupMenu popupOnTab(final DataViewTabbedPane pane, final int index) throws Exception {
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                java.awt.Rectangle r = pane.getBoundsAt(index);
                pane.dispatchEvent(new java.awt.event.MouseEvent(pane, java.awt.event.MouseEvent.MOUSE_PRESSED, 0,
                        java.awt.event.InputEvent.BUTTON3_DOWN_MASK, r.x + 5, r.y + 5, 1, true, java.awt.event.MouseEvent.BUTTON3));
            }
        });
        for (long end = System.currentTimeMillis() + 10000; MenuSelectionManager.defaultManager().getSelectedPath().length == 0
                && System.currentTimeMillis() < end;) {
            Thread.sleep(50);
        }
        return (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
    }

    /** The system ids request the view's tags are checked with prints its one-byte count and its ids. */
    @Test(timeout = 20000)
    public void systemIdsRequestPrintsItsCountAndIds() {
        String text = new SystemIdsLookupRecord((byte) 1, new long[] { 0x1234L }).toString();
        assertEquals(", numSystemIds=1, systemIds=[0x1234, ]", text.substring(text.indexOf(", numSystemIds=")));
    }

    /** Types a tag name into the name cell of a row, as the cell's combo box editor does. */
    private static void enterName(final JTable table, final int row, final String name) {
        Runnable r = new Runnable() {
            public void run() {
                table.changeSelection(row, 0, false, false);
                table.editCellAt(row, 0);
                ((JComboBox) table.getEditorComponent()).setSelectedItem(name);
                table.getCellEditor().stopCellEditing();
            }
        };
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            try {
                GuiTestSupport.onEdt(r);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void waitForValue(JTable table, int row, String value) throws Exception {
        for (int i = 0; i < 100 && !value.equals(String.valueOf(table.getValueAt(row, 2))); i++) {
            Thread.sleep(100);
        }
        assertEquals(value, String.valueOf(table.getValueAt(row, 2)));
    }
}
