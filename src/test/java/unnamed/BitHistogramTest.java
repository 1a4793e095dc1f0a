package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Window;
import java.lang.reflect.Field;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;
import org.junit.Test;

import com.renlalio.common.model.tag.AdcTag;
import com.renlalio.common.model.tag.AdcTagList;

/**
 * Bit histogram: connected to the stand-in PAC, a word tag is refused with the program's
 * message; two bit tags are set up in the PAC with Start, their values change three times, and
 * Read draws the four samples the PAC took, each bit in its own band.
 */
public class BitHistogramTest extends OnlineJobTestBase {

    private OperandEditor editor;

    @Test
    public void sampleTwoBits() throws Exception {
        startWithTags(new Object[][] { { "Pump", 14, 0 }, { "Valve", 14, 0 }, { "Speed", 43, 0 } });
        connect();
        perform(BitHistogramAction.getInstance());
        for (int i = 0; i < 50 && editor == null; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length && editor == null; j++) {
                editor = find(windows[j], BitHistogramSeries.class);
            }
            Thread.sleep(100);
        }
        assertNotNull(editor);

        // a word tag has no place in a bit histogram
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                tagPanel(0).selectTag("Speed");
                ((JTextField) field("samplesField")).setText("10");
            }
        });
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                GuiTestSupport.findButton(editor, "Start").doClick();
            }
        });
        closeDialog(ResourceUtil.getText("apps/uilabels/AdcHistogram", "NON_BOOLEAN_TAG"));

        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                tagPanel(0).selectTag("Pump");
                tagPanel(1).selectTag("Valve");
                GuiTestSupport.findButton(editor, "Start").doClick();
            }
        });
        GuiTestSupport.waitForWorker("HistogramLoadThread");
        write("Pump", "true");
        write("Valve", "true");
        write("Pump", "false");
        GuiTestSupport.click(GuiTestSupport.findButton(editor, "Read"));

        XYSeriesCollection data = (XYSeriesCollection) ((ChartPanelBase) field("chart")).getDataset();
        for (int i = 0; i < 100 && data.getSeries(1).getItemCount() < 4; i++) {
            Thread.sleep(100);
        }
        XYSeries pump = data.getSeries(0);
        XYSeries valve = data.getSeries(1);
        assertEquals(4, pump.getItemCount());
        double[] pumpBand = { 5.1, 6.0, 6.0, 5.1 };
        double[] valveBand = { 4.1, 4.1, 5.0, 5.0 };
        for (int i = 0; i < 4; i++) {
            assertEquals(pumpBand[i], pump.getY(i).doubleValue(), 1e-9);
            assertEquals(valveBand[i], valve.getY(i).doubleValue(), 1e-9);
        }
    }

    /** A bit in the third tag box alone is drawn in that box's band, not with the first box's value. */
    @Test
    public void bitOfThirdBoxIsDrawnInItsBand() throws Exception {
        HistogramChart chart = new HistogramChart();
        TagColorEntry third = new TagColorEntry();
        third.index = 2;
        chart.setEntries(new java.util.Vector(java.util.Arrays.asList(third)));
        chart.setRecord(new com.renlalio.common.model.histogram.AdcHistogramRecord(0L, new int[] { 0, 0, 1, 0, 0, 0 }));
        assertEquals(4.0, ((XYSeriesCollection) chart.getDataset()).getSeries(0).getY(0).doubleValue(), 1e-9);
    }

    /** Sends a value to the PAC as the data view's Send Edit(s) does, and waits until the PAC holds it. */
    private static void write(String name, String value) throws Exception {
        AdcTag tag = ProjectTagTableModel.getInstance().findTagByName(name);
        tag.setEditValue(TagUtils.createDataTypeFromString(tag.getDataType(), value));
        AdcTagList list = new AdcTagList();
        list.addTag(tag);
        ProjectTagLinks.startTagTask(PlcManager.getLink(), list);
        waitForPacValue(tag, value.equals("true") ? 1 : 0);
    }

    private ValueEditorPanel tagPanel(int i) {
        return ((ValueEditorPanel[]) field("tagPanels"))[i];
    }

    private Object field(String name) {
        try {
            Field f = OperandEditor.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(editor);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
