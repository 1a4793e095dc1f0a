/*
 * A single dock frame shows bit histogram data, created lazily by the synchronized getInstance so
 * that all callers share one frame. Histogram data lives in the project as byte arrays keyed by
 * tag name. getTagMap decodes every entry into a fresh map, and updateEntry encodes one series
 * back into the project's map, which is the only method here that writes project data.
 */
package unnamed;

import com.renlalio.common.model.project.AdcProject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.ImageIcon;

/**
 * Singleton frame for the bit histogram.
 */
public final class BitHistogramFrame extends AbstractTagReferenceFrame
{
    private static AbstractDockFrame instance = null;

    public static synchronized AbstractDockFrame getInstance()
    {
        if (instance == null)
        {
            instance = new BitHistogramFrame();
            return instance;
        }
        return instance;
    }

    private BitHistogramFrame()
    {
        super("Bit Histogram", "Bit Histogram", "BitH");

        this.setFrameIcon(new ImageIcon(ResourceUtil.loadImage(
                "apps/images/bit_histogram2.png")));
    }

    @Override
    public final String getViewTitle()
    {
        return "Bit Histogram";
    }

    @Override
    protected final ModuleHostPanel createView()
    {
        return new ModelDelegateView(this);
    }

    public static BaseAction getHistogramSource()
    {
        return BitHistogramAction.getInstance();
    }

    @Override
    protected final Map getTagMap(AdcProject project)
    {
        Map projectMap = project.getBitHistogramData();
        Map tagMap = new HashMap();

        Iterator iterator = projectMap.keySet().iterator();
        while (iterator.hasNext())
        {
            String tagName = (String) iterator.next();

            /* Stored entries are kept as byte arrays and decoded here */
            byte[] data = (byte[]) projectMap.get(tagName);

            // Decoded series go into a new HashMap, so changes to the returned map leave the
            // project's stored bytes untouched.
            tagMap.put(tagName, HistogramCsvCodec.decodeCsv(data));
        }

        return tagMap;
    }

    @Override
    protected final void updateEntry(AdcProject project, String tagName,
            TrendSeriesModel histogram)
    {
        // The encoded bytes replace any data already stored under the same tag name.
        project.getBitHistogramData().put(
                tagName, HistogramCsvCodec.encodeCsv(histogram, true));
    }

    @Override
    protected final TagDataType createModel()
    {
        return BitHistogramSeries.BOOLEAN_IN_TYPE;
    }
}
