package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.util.Calendar;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * PAC clock: connected to the stand-in PAC, Setup > Date/Time reads the PAC's clock;
 * a chosen date and time are applied (the program confirms) and read back from the PAC.
 */
public class PacClockTest extends OnlineJobTestBase {

    private DateTimePanel panel;

    @Test
    public void readAndSetThePacClock() throws Exception {
        startWithTags(new Object[0][]);
        perform(DateTimeAction.getInstance());
        for (int i = 0; i < 50 && panel == null; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length && panel == null; j++) {
                panel = find(windows[j], DateTimePanel.class);
            }
            Thread.sleep(100);
        }
        assertNotNull(panel);
        // offline the PAC's time can be neither read nor set
        assertFalse(button("APPLY").isEnabled());
        assertFalse(button("PACTIME").isEnabled());
        assertEquals(ResourceUtil.getText("apps/uilabels/AdcPlcTools", "MUST_BE_CONNECTED"), button("APPLY").getToolTipText());

        // going online reads the PAC's clock, which runs on this machine's time: the panel's
        // clock is put back first, so the read shows
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                panel.calendar.set(Calendar.YEAR, 2000);
                panel.lastTimeMillis = panel.calendar.getTimeInMillis();
            }
        });
        connect();
        for (int i = 0; i < 100 && panel.calendar.get(Calendar.YEAR) == 2000; i++) {
            Thread.sleep(100);
        }
        assertEquals(Calendar.getInstance().get(Calendar.YEAR), panel.calendar.get(Calendar.YEAR));

        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                Calendar day = Calendar.getInstance();
                day.set(2031, Calendar.MAY, 17, 10, 20, 30);
                panel.dateChooser.setCalendar(day, true);
                panel.timeSpinner.setValue(day.getTime());
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                button("APPLY").doClick();
            }
        });
        closeDialog(ResourceUtil.getText("apps/uilabels/AdcActionMessages", "TIME_UPDATED"));

        // read the PAC's time back
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                Calendar day = Calendar.getInstance();
                day.set(2000, Calendar.JANUARY, 1, 0, 0, 0);
                panel.dateChooser.setCalendar(day, true);
                button("PACTIME").doClick();
            }
        });
        for (int i = 0; i < 50 && panel.dateChooser.calendar.get(Calendar.YEAR) != 2031; i++) {
            Thread.sleep(100);
        }
        Calendar read = panel.dateChooser.calendar;
        assertEquals(2031, read.get(Calendar.YEAR));
        assertEquals(Calendar.MAY, read.get(Calendar.MONTH));
        assertEquals(17, read.get(Calendar.DAY_OF_MONTH));
        assertEquals(10, read.get(Calendar.HOUR_OF_DAY));
        assertEquals(20, read.get(Calendar.MINUTE));
    }

    private AbstractButton button(String key) {
        return GuiTestSupport.findButton(panel, ResourceUtil.getText("apps/uilabels/AdcPlcTools", key));
    }
}
