/*
 * Drives the word histogram editor end to end: tags are seeded, a link is connected, the action is
 * performed, and the editor is then found by polling the open windows. The private Swing fields of
 * the editor are reached by reflection through field and tagPanel, so both work only once editor
 * is set. The test first checks that a bit tag is refused through its dialog. It then starts
 * sampling with two number tags, makes three PAC writes through write and presses Read. Finally it
 * polls the chart's series until the second holds four points and compares every point.
 */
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
 * Word histogram: connected to the stand-in PAC, a bit tag is refused with the program's
 * message; two number tags are set up in the PAC with Start, their values change three times,
 * and Read draws the four samples the PAC took.
 */
public class WordHistogramTest extends OnlineJobTestBase {

    /**
     * Set by the window poll in sampleTwoWords; field and tagPanel dereference it, so they must
     * not run before it is found.
     */
    private OperandEditor editor;

    @Test
    public void sampleTwoWords() throws Exception {
        startWithTags(new Object[][] { { "Speed", 43, 0 }, { "Count", 23, 0 }, { "Pump", 14, 0 } });
        connect();
        perform(WordHistogramAction.getInstance());
        // Polls up to 50 rounds with a 100 ms pause each, about five seconds, because the editor
        // window may appear after perform returns; both loops stop once editor is set.
        for (int i = 0; i < 50 && editor == null; i++) {
            Window[] windows = Window.getWindows();
            for (int j = 0; j < windows.length && editor == null; j++) {
                editor = find(windows[j], WordHistogramPanel.class);
            }
            Thread.sleep(100);
        }
        assertNotNull(editor);

        // a bit tag has no place in a word histogram
        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                tagPanel(0).selectTag("Pump");
                ((JTextField) field("samplesField")).setText("10");
            }
        });
        // Queued with invokeLater so that this thread goes on to closeDialog while the click runs
        // on the event thread and brings up the refusal message.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                GuiTestSupport.findButton(editor, "Start").doClick();
            }
        });
        closeDialog(ResourceUtil.getText("apps/uilabels/AdcHistogram", "NON_NUMERIC_TAG"));

        GuiTestSupport.onEdt(new Runnable() {
            public void run() {
                tagPanel(0).selectTag("Speed");
                tagPanel(1).selectTag("Count");
                GuiTestSupport.findButton(editor, "Start").doClick();
            }
        });
        // The writes begin only after the named worker has been awaited, so they land after Start
        // has set up both tags in the PAC.
        GuiTestSupport.waitForWorker("HistogramLoadThread");
        write("Speed", "1500");
        write("Count", "-7");
        write("Speed", "250");
        GuiTestSupport.click(GuiTestSupport.findButton(editor, "Read"));

        // The chart field is cast to ChartPanelBase and its dataset to XYSeriesCollection; series
        // 0 is read as Speed and series 1 as Count, matching the order of the two tag panels.
        XYSeriesCollection data = (XYSeriesCollection) ((ChartPanelBase) field("chart")).getDataset();
        // Waits up to 100 rounds of 100 ms for the Count series to reach four points; on timeout
        // the loop just ends, and the count assertion below then fails.
        for (int i = 0; i < 100 && data.getSeries(1).getItemCount() < 4; i++) {
            Thread.sleep(100);
        }
        XYSeries speed = data.getSeries(0);
        XYSeries count = data.getSeries(1);
        assertEquals(4, speed.getItemCount());
        // Each row holds both values at one sample: both start at 0; then Speed is 1500 with Count
        // still 0; then Count is -7; then Speed is 250 with Count still -7.
        double[] speeds = { 0, 1500, 1500, 250 };
        double[] counts = { 0, 0, -7, -7 };
        for (int i = 0; i < 4; i++) {
            // The Y values come back as Numbers, so they are compared as doubles with a small
            // tolerance.
            assertEquals(speeds[i], speed.getY(i).doubleValue(), 1e-9);
            assertEquals(counts[i], count.getY(i).doubleValue(), 1e-9);
        }
    }

    /** Sends a value to the PAC as the data view's Send Edit(s) does, and waits until the PAC holds it. */
    private static void write(String name, String value) throws Exception {
        // The tag comes from the project tag table, gets an edit value parsed for its own data
        // type, and is sent alone in a one-tag list over the current link.
        AdcTag tag = ProjectTagTableModel.getInstance().findTagByName(name);
        tag.setEditValue(TagUtils.createDataTypeFromString(tag.getDataType(), value));
        AdcTagList list = new AdcTagList();
        list.addTag(tag);
        ProjectTagLinks.startTagTask(PlcManager.getLink(), list);
        // Integer.parseInt means value must be a whole-number string such as "-7"; waiting for the
        // PAC to hold it keeps each write ordered before the next.
        waitForPacValue(tag, Integer.parseInt(value));
    }

    private ValueEditorPanel tagPanel(int i) {
        return ((ValueEditorPanel[]) field("tagPanels"))[i];
    }

    private Object field(String name) {
        try {
            // getDeclaredField looks only at fields declared by OperandEditor itself, not at the
            // runtime class of the editor; any reflection failure is rethrown unchecked and fails
            // the test.
            Field f = OperandEditor.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.get(editor);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
