/*
 * Drives Tools > Event History through the UI. The first test opens the panel and finds it among
 * the open windows, then connects, logs events on the PAC and reads rows from the panel's table
 * model; the second shows and hides the frame and checks by reflection that its panel left
 * SystemState's listener list.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import org.junit.Test;

/**
 * PAC event history: offline it cannot be read; connected to the stand-in PAC, Tools >
 * Event History reads the PAC's system events, newest first, and Read fetches new ones.
 */
public class EventHistoryTest extends OnlineJobTestBase {

    private EventHistoryPanel panel;

    @Test
    public void readTheEventHistory() throws Exception {
        startWithTags(new Object[0][]);
        perform(EventHistoryAction.getInstance());
        // Polls every open window for the panel, up to 50 × 100 ms, as the action shows it later.
        for (int i = 0; i < 50 && panel == null; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length && panel == null; j++) {
                panel = find(windows[j], EventHistoryPanel.class);
            }
            Thread.sleep(100);
        }
        assertNotNull(panel);
        // Offline, the read button must be disabled.
        assertFalse(GuiTestSupport.findButton(panel, "Read CPU Event History").isEnabled());

        connect();
        pac.logHistory(2, "POWER UP");
        pac.logHistory(2, "PROGRAM MODE CHANGED TO RUN");
        // clickWhenEnabled waits for the button to become enabled after connecting.
        GuiTestSupport.clickWhenEnabled(GuiTestSupport.findButton(panel, "Read CPU Event History"));
        waitForRow(0, "PROGRAM MODE CHANGED TO RUN");
        assertTrue(row(1).contains("POWER UP"));
        // the PAC's other history slots are empty: no rows made of other ids' values
        assertTrue(row(2), row(2).replace("|", "").isEmpty());

        pac.logHistory(2, "PROGRAM MODE CHANGED TO STOP");
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Read CPU Event History"));
        waitForRow(0, "PROGRAM MODE CHANGED TO STOP");
        assertTrue(row(1).contains("PROGRAM MODE CHANGED TO RUN"));
    }

    /** Hiding Tools > Event History drops its panel, which then hears no more online changes. */
    @Test
    public void aHiddenPanelLeavesTheOnlineListeners() throws Exception {
        final EventHistoryFrame f = (EventHistoryFrame) EventHistoryFrame.getInstance();
        final Object[] shown = new Object[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                f.dockableFrameShown(null);
                shown[0] = f.getContentPane().getComponent(0);
                f.dockableFrameHidden(null);
            }
        });
        // Reaches SystemState's singleton and its private listener list, which the shown panel
        // must no longer be in.
        java.lang.reflect.Field instance = SystemState.class.getDeclaredField("instance");
        java.lang.reflect.Field listeners = SystemState.class.getDeclaredField("listeners");
        instance.setAccessible(true);
        listeners.setAccessible(true);
        assertFalse(((java.util.List) listeners.get(instance.get(null))).contains(shown[0]));
    }

    private void waitForRow(int index, String text) throws Exception {
        // Polls the row for up to 50 × 100 ms, then asserts with the row text as message.
        for (int i = 0; i < 50 && !row(index).contains(text); i++) {
            Thread.sleep(100);
        }
        assertTrue(row(index), row(index).contains(text));
    }

    private String row(int row) {
        // Joins every column's value with "|" after each, so absent values appear as "null".
        StringBuilder b = new StringBuilder();
        for (int c = 0; c < panel.historyModel.getColumnCount(); c++) {
            b.append(panel.historyModel.getValueAt(row, c)).append('|');
        }
        return b.toString();
    }
}
