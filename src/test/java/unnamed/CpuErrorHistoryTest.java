/*
 * Opens the error-history panel through its action and checks what its two table models show,
 * first offline and then against a connected PAC. The first test finds the panel by polling the
 * open windows, logs entries into the PAC, and waits on the named worker after each button click
 * so the models are filled before they are read. The second test reads SystemState's private
 * singleton and listener list by reflection. The row helper flattens a model row into text for the
 * checks.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;

import javax.swing.AbstractButton;

import org.junit.Test;

/**
 * CPU error history: offline the history can be neither read nor cleared; connected to
 * the stand-in PAC, Tools > Error History reads the PAC's critical and non-critical errors, and
 * clearing empties both on the PAC.
 */
public class CpuErrorHistoryTest extends OnlineJobTestBase {

    private ErrorHistoryPanel panel;

    @Test
    public void readAndClearTheErrorHistory() throws Exception {
        startWithTags(new Object[0][]);
        perform(ErrorHistoryAction.getInstance());
        // Polls up to 50 times at 100 ms, about 5 s, and stops at the first window that holds the
        // panel.
        for (int i = 0; i < 50 && panel == null; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length && panel == null; j++) {
                panel = find(windows[j], ErrorHistoryPanel.class);
            }
            Thread.sleep(100);
        }
        assertNotNull(panel);
        // Before connect() is called, reading the history must be refused.
        assertFalse(GuiTestSupport.findButton(panel, "Read CPU Error History").isEnabled());

        connect();
        // Entries logged with 0 show in criticalModel and those logged with 1 show in
        // noncriticalModel.
        pac.logHistory(0, "I/O MODULE FAILURE SLOT 3");
        pac.logHistory(0, "WATCHDOG TIMEOUT");
        pac.logHistory(1, "BATTERY LOW");
        GuiTestSupport.clickWhenEnabled(GuiTestSupport.findButton(panel, "Read CPU Error History"));
        GuiTestSupport.waitForWorker("ReadErrorHistory");
        // WATCHDOG TIMEOUT was logged last but shows in row 0, so the newest entry comes first.
        assertTrue(row(panel.criticalModel, 0), row(panel.criticalModel, 0).contains("WATCHDOG TIMEOUT"));
        assertTrue(row(panel.criticalModel, 1).contains("I/O MODULE FAILURE SLOT 3"));
        assertTrue(row(panel.noncriticalModel, 0).contains("BATTERY LOW"));
        // Row 2 renders only empty cells, so exactly two critical entries are shown.
        assertTrue(row(panel.criticalModel, 2), row(panel.criticalModel, 2).replace("|", "").isEmpty());

        // The clear worker finishes before Read is clicked again, so the second read sees the PAC
        // after clearing.
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Clear CPU Error History"));
        GuiTestSupport.waitForWorker("ClearErrorHistory");
        GuiTestSupport.click(GuiTestSupport.findButton(panel, "Read CPU Error History"));
        GuiTestSupport.waitForWorker("ReadErrorHistory");
        assertFalse(row(panel.criticalModel, 0).contains("WATCHDOG"));
        assertFalse(row(panel.noncriticalModel, 0).contains("BATTERY"));
    }

    /** Hiding Tools > Error History drops its panel, which then hears no more online changes. */
    @Test
    public void aHiddenPanelLeavesTheOnlineListeners() throws Exception {
        final ErrorHistoryFrame f = (ErrorHistoryFrame) ErrorHistoryFrame.getInstance();
        final Object[] shown = new Object[1];
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                // Both handlers run in one event-thread task, and component 0 is taken in between,
                // while the panel is shown.
                f.dockableFrameShown(null);
                shown[0] = f.getContentPane().getComponent(0);
                f.dockableFrameHidden(null);
            }
        });
        // The field instance is static, so it is read with null.
        java.lang.reflect.Field instance = SystemState.class.getDeclaredField("instance");
        java.lang.reflect.Field listeners = SystemState.class.getDeclaredField("listeners");
        instance.setAccessible(true);
        listeners.setAccessible(true);
        assertFalse(((java.util.List) listeners.get(instance.get(null))).contains(shown[0]));
    }

    /**
     * Each cell is followed by '|', so a row of three empty cells gives "|||".
     */
    private static String row(RowTableModel model, int row) {
        StringBuilder b = new StringBuilder();
        for (int c = 0; c < model.getColumnCount(); c++) {
            b.append(model.getValueAt(row, c)).append('|');
        }
        return b.toString();
    }
}
