package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcBoolean;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.util.Vector;

import org.jfree.data.general.SeriesException;
import org.jfree.data.time.TimeSeries;

/**
 * Adds the value of a tag to the jFreeChart time series containing historical data of that tag's value.
 */
final class TagSeriesUpdater implements Runnable {
    /**
     * The tag whose value we want to obtain.
     */
    private AdcAbstractTag tag;

    /**
     * The chart containing the tag whose data is being retrieved.
     */
    private TagChartPanel chartPanel;

    /**
     * Create the updater associated with the chart and tag.
     *
     * @param chart The chart to be updated
     * @param _tag  The tag whose value is a series.
     */
    public TagSeriesUpdater(TagChartPanel chart, AdcAbstractTag _tag) {
        chartPanel = chart;
        tag = _tag;
    }

    /**
     * Obtain the value of the tag that we were given and use it as a new point on the end of the data
     * series named after that tag.
     */
    public final void run() {
        AdcDataType tagValue;       // The adc value of the tag
        String strValue;            // The string value of the tag
        Number ourNumber = null;    // The numeric value of the tag.

        if (chartPanel.seriesList != null) {
            for (TimeSeries ourSeries : (Vector<TimeSeries>) chartPanel.seriesList) {
                if (((String) ourSeries.getKey()).equals(tag.getTagName())) {
                    tagValue = null;
                    if (tag instanceof AdcTag) {
                        tagValue = ((AdcTag) tag).getCurnValue();
                    } else if (tag instanceof AdcConstTag) {
                        tagValue = ((AdcConstTag) tag).getConstValue();
                    } else if (tag instanceof AdcArrayTag) {
                        // Find the element of the array tag that belongs to this chart.
                        tagValue = chartPanel.getArrayElement((AdcArrayTag) tag);
                    }
                    if (tagValue != null) {

                        if (tagValue instanceof AdcBoolean)
                            strValue = tagValue.intValue() + "";
                        else
                            strValue = tagValue.toString();
                        ourNumber = AdcDataType.ParseNumber(strValue);
                    } else {
                        ourNumber = null;   // Unknown value
                    }
                    try {
                        ourSeries.addOrUpdate(TagChartPanel.createTimePeriod(), ourNumber);
                    } catch (SeriesException seriesError) {
                        AppLogger.logError(seriesError);
                    }
                }
            }
        }
    }
}
