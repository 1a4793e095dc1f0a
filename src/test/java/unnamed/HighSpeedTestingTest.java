/*
 * Drives the HS Testing window against an online job from OnlineJobTestBase. Two high-speed output
 * modules are added to the PLC model before connecting, and the pac's input bits are set. The test
 * then reads and clicks the window's tabs, tables, buttons and private channel fields, reaching
 * the fields through reflection. Every check polls a table column or text field until it shows the
 * expected text, because the window updates on its own after a click or a change at the pac.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import com.renlalio.common.model.plc.AdcModule_P3_HSO;

/**
 * High-speed I/O testing (shown with SHOW_INTEST_ITEMS): the HS Testing window has a tab
 * for each high-speed output module of the hardware; Start Monitoring shows the module's inputs
 * from a stand-in PAC, Send Edit(s) sets the outputs checked in the Edit column, and a channel
 * test runs at the output rate entered until it is stopped.
 */
public class HighSpeedTestingTest extends OnlineJobTestBase {

    /**
     * Runs once before the class's tests, so the property and the started job are shared by them.
     */
    @BeforeClass
    public static void start() throws Exception {
        // Set before startWithTags, so the property is already in place when the program starts.
        System.setProperty("SHOW_INTEST_ITEMS", "true");
        // An empty tag array: the test defines no project tags.
        startWithTags(new Object[0][]);
    }

    @Test
    public void aModulesInputsShowAndItsOutputsAreSet() throws Exception {
        // Each name becomes a tab title, so the tab check below expects exactly these two names.
        String[] names = { "Axis1", "Axis2" };
        for (int i = 0; i < names.length; i++) {
            AdcModule_P3_HSO hso = new AdcModule_P3_HSO();
            hso.init();
            hso.setModuleName(names[i]);
            // The first module, Axis1, gets the leading numbers 0, 1, 2 that setHsInput uses
            // below, so the inputs set there belong to it; Axis2 gets 3 in the third place.
            PlcManager.getPlc().addHsModule(0, 1, 2 + i, hso);
        }
        connect();
        // Inputs 2 and 5 are switched on; they show below as true in rows 2 and 5 of the six-row
        // input column.
        pac.setHsInput(0, 1, 2, 2, true);
        pac.setHsInput(0, 1, 2, 5, true);
        // Runs the HS Testing frame's data manager before the frame's tabs are searched.
        perform(HighSpeedTestingFrame.getDataManager());
        HsoModuleTabbedPane tabs = find(HighSpeedTestingFrame.getInstance(), HsoModuleTabbedPane.class);
        assertEquals(2, tabs.getTabCount());
        // The titles are sorted through a TreeSet first, so the check does not depend on the order
        // of the tabs.
        assertEquals("[Axis1, Axis2]", new java.util.TreeSet(Arrays.asList(tabs.getTitleAt(0), tabs.getTitleAt(1))).toString());

        // tabs is a static list on HsoModuleTabbedPane; the panel for Axis1 is whichever of the
        // first two entries holds that module.
        HsoTestPanel panel = (HsoTestPanel) HsoModuleTabbedPane.tabs.get(0);
        if (!"Axis1".equals(panel.getModule().getModuleName())) {
            panel = (HsoTestPanel) HsoModuleTabbedPane.tabs.get(1);
        }
        javax.swing.AbstractButton start = GuiTestSupport.findButton(panel.getView(), "Start Monitoring");
        GuiTestSupport.clickWhenEnabled(start); // enabled once the view has seen the PAC online
        JTable inputs = table(panel, "inputTable");
        // Worked case: inputs 2 and 5 on give [false, true, false, false, true, false]; the first
        // entry is index 0, so the two trues sit at indices 2 and 5.
        waitColumn(inputs, 0, "[false, true, false, false, true, false]");

        final JTable outputs = table(panel, "outputTable");
        // All four outputs read off before any edit is sent.
        waitColumn(outputs, 0, "[false, false, false, false]");
        // Cells are edited on the event thread; column 1 is checked for rows 0 and 2.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                outputs.setValueAt(Boolean.TRUE, 0, 1);
                outputs.setValueAt(Boolean.TRUE, 2, 1);
            }
        });
        GuiTestSupport.click(GuiTestSupport.findButton(panel.getView(), "Send Edit(s)"));
        // After Send Edit(s), rows 0 and 2, the two checked rows, read true in column 0.
        waitColumn(outputs, 0, "[true, false, true, false]");

        // A test of channel 1 at an output rate of 500 runs until it is stopped.
        final HsTestConfigPanel channel = (HsTestConfigPanel) field(HsIoModuleView.class, panel, "channelSetups", java.util.Vector.class).get(0);
        // Field access throws checked exceptions that Runnable.run cannot declare, so a failure is
        // rethrown as an AssertionError.
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                try {
                    field(HsTestConfigPanel.class, channel, "channelOutputField", JTextField.class).setText("500");
                    field(HsTestConfigPanel.class, channel, "accelRateField", JTextField.class).setText("10");
                    field(HsTestConfigPanel.class, channel, "decelRateField", JTextField.class).setText("10");
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            }
        });
        // Channel 1's running speed appears in the panel's ch1VelocityField: it must reach the
        // entered 500 and drop to 0 after Stop.
        JTextField velocity = field(HsoTestPanel.class, panel, "ch1VelocityField", JTextField.class);
        GuiTestSupport.click(field(HsTestConfigPanel.class, channel, "startButton", JButton.class));
        waitText(velocity, "500");
        GuiTestSupport.click(field(HsTestConfigPanel.class, channel, "stopButton", JButton.class));
        waitText(velocity, "0");

        // Channel 2 runs at its output rate (400) with the other fields left as shown.
        final HsTestConfigPanel second = (HsTestConfigPanel) field(HsIoModuleView.class, panel, "channelSetups", java.util.Vector.class).get(1);
        final JTextField rate = field(HsTestConfigPanel.class, second, "channelOutputField", JTextField.class);
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                rate.setText("400");
            }
        });
        // The speed is now read from the channel 2 field, since the second channel setup is the
        // one started.
        velocity = field(HsoTestPanel.class, panel, "ch2VelocityField", JTextField.class);
        GuiTestSupport.click(field(HsTestConfigPanel.class, second, "startButton", JButton.class));
        waitText(velocity, "400");
        GuiTestSupport.click(field(HsTestConfigPanel.class, second, "stopButton", JButton.class));
        waitText(velocity, "0");

        // Stop Monitoring is clicked last, after both channel tests have stopped.
        GuiTestSupport.click(GuiTestSupport.findButton(panel.getView(), "Stop Monitoring"));
        // Once monitoring stops, the six input cells read null instead of false.
        waitColumn(inputs, 0, "[null, null, null, null, null, null]");
    }

    /**
     * Reads one of the panel's private tables by its field name.
     */
    private static JTable table(HsoTestPanel panel, String name) throws Exception {
        return field(HsoTestPanel.class, panel, name, JTable.class);
    }

    /**
     * Uses getDeclaredField, so only a field declared on owner itself is found; a wrong name fails
     * with NoSuchFieldException and a wrong type fails in the cast.
     */
    private static <T> T field(Class owner, Object o, String name, Class<T> type) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        return type.cast(f.get(o));
    }

    /**
     * Polls up to 100 times, 100 ms apart (about ten seconds), then asserts, so a timeout fails
     * showing the last text seen.
     */
    private static void waitText(JTextField field, String text) throws Exception {
        for (int i = 0; i < 100 && !text.equals(field.getText()); i++) {
            Thread.sleep(100);
        }
        assertEquals(text, field.getText());
    }

    /**
     * Renders one column as Arrays.toString of its cell values, for example "[false, true, false,
     * false, true, false]" for six cells, with a null cell printed as null.
     */
    private static String column(JTable table, int column) {
        Object[] values = new Object[table.getRowCount()];
        for (int i = 0; i < values.length; i++) {
            values[i] = table.getValueAt(i, column);
        }
        return Arrays.toString(values);
    }

    /**
     * Polls in the same way as waitText and compares the column's text with the expected text.
     */
    private static void waitColumn(JTable table, int column, String values) throws Exception {
        for (int i = 0; i < 100 && !values.equals(column(table, column)); i++) {
            Thread.sleep(100);
        }
        assertEquals(values, column(table, column));
    }
}
