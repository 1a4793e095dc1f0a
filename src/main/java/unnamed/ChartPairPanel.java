package unnamed;

import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.general.SeriesException;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 * Pair of two charts represented by chart panels.
 * 
 */
public final class ChartPairPanel extends JPanel {

    /** The maximum age of items in a series. */
    private static int maxItemAge = SystemSettings.getHistoryCount();

    /** Data series. */
    private Vector series1, series2;

    /** Datasets. */
    private TimeSeriesCollection dataset1, dataset2;

    /** List of colored tags for series 1 (one of the charts). */
    private Vector items1;

    /** List of colored tags for series 2. */
    private Vector items2;

    /** Index of tag items by key. */
    private HashMap itemsByKey;

    /** Chart panels 1 and 2. */
    private ChartPanel chartPanel1, chartPanel2;

    /**
     * Constructor. Creates two chart panels.
     * 
     * @param items1
     *            List of colored tags for first chart panel.
     * @param items2
     *            List of colored tags for second chart panel.
     */
    public ChartPairPanel(Vector items1, Vector items2) {

        // Both vectors are kept by reference, not copied. findItem reads them later and addSeries
        // may append to them.
        this.items1 = items1;
        this.items2 = items2;

        // The index has to exist before initDatasets runs, because addSeries falls back to
        // itemsByKey when findItem finds nothing.
        itemsByKey = new HashMap();
        indexItems(this.items1);
        indexItems(this.items2);

        // One series is created per item, in list order. So series index N in each dataset matches
        // entry N of items1 or items2, and colours and show/hide calls rely on that.
        initDatasets();

        {

            //--------------------------------------------
            // set maximum number of items in series
            //--------------------------------------------
            ((TimeSeries)dataset1.getSeries().get(0)).setMaximumItemCount(300);
            ((TimeSeries)dataset1.getSeries().get(1)).setMaximumItemCount(300);
            // The first chart needs at least two entries in items1 and the second chart needs at
            // least one in items2. With fewer, get(0) or get(1) throws IndexOutOfBoundsException.
            // A third series in chart 1 is optional.
            if (dataset1.getSeries().size() > 2)
                ((TimeSeries)dataset1.getSeries().get(2)).setMaximumItemCount(300);

            //------------------------------------------------
            // create the chart
            //------------------------------------------------
            JFreeChart chart1 = ChartFactory.createTimeSeriesChart(null, null, null, dataset1, false, false, false);

            //---------------------------------------------------------
            // set line colors
            //---------------------------------------------------------
            chart1.getXYPlot().getRenderer().setSeriesPaint(0, Color.red);
            // Colours are assigned by series index, so the order of items1 decides which tag is
            // red, green or blue. Painting index 2 when there is no third series does no harm.
            chart1.getXYPlot().getRenderer().setSeriesPaint(1, new Color(153,204,153));
            chart1.getXYPlot().getRenderer().setSeriesPaint(2, Color.blue);

            //---------------------------------------------------------
            // create chart panel
            //---------------------------------------------------------
            chartPanel1 = new ChartPanel(chart1);
            // This is a preferred size only; the layout of the parent panel may still resize it.
            chartPanel1.setPreferredSize(new Dimension(660, 200));
        }

        {

            //--------------------------------------------
            // set maximum number of items in series
            //--------------------------------------------
            ((TimeSeries)dataset2.getSeries().get(0)).setMaximumItemCount(300);
            // At most two series of the second chart get the 300-item cap; any further ones keep
            // only the age limit.
            if (dataset2.getSeries().size() > 1)
                ((TimeSeries)dataset2.getSeries().get(1)).setMaximumItemCount(300);

            //------------------------------------------------------------
            // create the chart
            //------------------------------------------------------------
            JFreeChart chart2 = ChartFactory.createTimeSeriesChart(null, null, null, dataset2, false, false, false);

            //----------------------------------------------------------
            // set line colors
            //----------------------------------------------------------
            chart2.getXYPlot().getRenderer().setSeriesPaint(0, Color.red);
            chart2.getXYPlot().getRenderer().setSeriesPaint(1, new Color(153,204,153));

            //----------------------------------------------------------
            // create chart panel
            //----------------------------------------------------------
            chartPanel2 = new ChartPanel(chart2);
            chartPanel2.setPreferredSize(new Dimension(660, 200));
        }

    }

    /**
     * Returns first chart panel.
     * 
     * @return first chart panel.
     */
    protected final JPanel getChartPanel1() {
        return chartPanel1;
    }

    /**
     * Sets the background color for chart panels.
     * 
     * @param normal
     *            If true, sets the normal background color; if false, sets the
     *            'disabled' background color.
     */
    protected final void setChartBackground(boolean normal) {
        if (normal) {
            // Only the plot area changes colour; the surrounding chart and panel keep their own
            // backgrounds.
            chartPanel1.getChart().getXYPlot().setBackgroundPaint(Color.WHITE);
            chartPanel2.getChart().getXYPlot().setBackgroundPaint(Color.WHITE);
        } else {
            chartPanel1.getChart().getXYPlot().setBackgroundPaint(Color.GRAY);
            chartPanel2.getChart().getXYPlot().setBackgroundPaint(Color.GRAY);
        }
    }

    /**
     * Returns second chart panel.
     * 
     * @return second chart panel.
     */
    protected final JPanel getChartPanel2() {
        return chartPanel2;
    }

    /**
     * Initializes the dataset vector.
     */
    private void initDatasets() {
        // Fresh vectors and collections are created on every call. The old series stay attached to
        // the charts until setDataset replaces them.
        series1 = new Vector();
        series2 = new Vector();
        dataset1 = new TimeSeriesCollection();
        dataset2 = new TimeSeriesCollection();
        addSeriesFromItems();
    }

    /**
     * Indexes tag items for fast access.
     * 
     * @param items
     *            List of tag items to index.
     */
    private void indexItems(Vector items) {
        // The key is the tag name. If the same name is in both lists, the entry from the list
        // indexed last (items2) overwrites the first.
        for (Iterator i = items.iterator(); i.hasNext();) {
            TagColorEntry item = (TagColorEntry)i.next();
            // index by name
            itemsByKey.put(item.getTagName(), item);
        }
    }

    /**
     * Adds list of series and data sets.
     */
    private void addSeriesFromItems() {
        // Series for items1 are created before those for items2. Each series is keyed by its tag
        // name, and updateSeries matches on that key.
        for (int i = 0; i < items1.size(); i++) {
            TagColorEntry item = (TagColorEntry)items1.elementAt(i);
            String tagName = item.getTagName();
            addSeries(tagName, 1);
        }
        for (int i = 0; i < items2.size(); i++) {
            TagColorEntry item = (TagColorEntry)items2.elementAt(i);
            String tagName = item.getTagName();
            addSeries(tagName, 2);
        }
    }

    /**
     * Updates list of items, series and data sets.
     * 
     * @param items1
     *            New list of items 1 for first chart panel.
     * @param items2
     *            New list of items 2 for second chart panel.
     */
    protected final void updateItems(Vector items1, Vector items2) {

        // itemsByKey is not rebuilt here; it still holds only the entries indexed by the
        // constructor.
        this.items1 = items1;
        this.items2 = items2;

        // Until setDataset below is called, both charts keep drawing the old collections.
        initDatasets();

        //--------------------------------------------
        // set maximum number of items in series
        //--------------------------------------------
        if (dataset1.getSeries().size() > 0)
            ((TimeSeries)dataset1.getSeries().get(0)).setMaximumItemCount(300);
        // Unlike the constructor, each step is guarded, so items1 may be empty here. items2 still
        // needs at least one entry.
        if (dataset1.getSeries().size() > 1)
            ((TimeSeries)dataset1.getSeries().get(1)).setMaximumItemCount(300);
        if (dataset1.getSeries().size() > 2)
            ((TimeSeries)dataset1.getSeries().get(2)).setMaximumItemCount(300);

        //--------------------------------------------
        // set maximum number of items in series
        //--------------------------------------------
        ((TimeSeries)dataset2.getSeries().get(0)).setMaximumItemCount(300);
        if (dataset2.getSeries().size() > 1)
            ((TimeSeries)dataset2.getSeries().get(1)).setMaximumItemCount(300);

        //---------------------------------------------------------
        // reassign dataset to chart
        //---------------------------------------------------------
        chartPanel1.getChart().getXYPlot().setDataset(dataset1);
        // Replacing the dataset keeps the existing renderer, so the series colours and visibility
        // set by index carry over to the new series.
        chartPanel2.getChart().getXYPlot().setDataset(dataset2);
    }

    /**
     * Adds a data series and data set to the list.
     * 
     * @param tagName
     *            Tag name of the series to add.
     * @param chartNum
     *            1 or 2: number of chart panel to add series to.
     */
    private void addSeries(String tagName, int chartNum) {

        //------------------------------------------------------
        // create time series
        //------------------------------------------------------
        TimeSeries series = new TimeSeries(tagName, Second.class);

        //-------------------------------------------------------------------
        // limit the age of items in the series
        //-------------------------------------------------------------------
        series.setMaximumItemAge(maxItemAge);

        // The series uses Second periods, so maxItemAge counts seconds. It is read once, when the
        // class loads. A chartNum other than 1 or 2 builds a series that is added nowhere.
        if (chartNum == 1) {
            //----------------------------------------------------
            // add new series to the first chart
            //----------------------------------------------------
            series1.add(series);
            dataset1.addSeries(series);
            // The tag is looked up in this chart's own list first and in the name index only when
            // missing.
            TagColorEntry item = findItem(tagName, chartNum);
            if (item == null) {
                item = (TagColorEntry)itemsByKey.get(tagName);
                items1.add(item);
            }
        } else if (chartNum == 2) {
            series2.add(series);
            dataset2.addSeries(series);
            TagColorEntry item = findItem(tagName, chartNum);
            if (item == null) {
                item = (TagColorEntry)itemsByKey.get(tagName);
                items2.add(item);
            }
        }
    }

    /**
     * Clears the series in first chart panel.
     */
    protected final void clearSeries1() {
        //----------------------------------------------------------
        // clear all series for first chart panel
        //----------------------------------------------------------
        TimeSeriesCollection dataset1 = (TimeSeriesCollection)chartPanel1.getChart().getXYPlot().getDataset(0);
        // The collection is read back from the plot, so this clears whatever dataset is shown,
        // including one installed by updateItems. Only the first three series are cleared.
        if (dataset1.getSeriesCount() > 0)
            dataset1.getSeries(0).clear();
        if (dataset1.getSeriesCount() > 1)
            dataset1.getSeries(1).clear();
        if (dataset1.getSeries().size() > 2)
            dataset1.getSeries(2).clear();
    }

    /**
     * Clears the series in second chart panel.
     */
    protected final void clearSeries2() {
        //----------------------------------------------------------
        // clear all series for second chart panel
        //----------------------------------------------------------
        TimeSeriesCollection dataset2 = (TimeSeriesCollection)chartPanel2.getChart().getXYPlot().getDataset(0);
        // This call needs at least one series in the second chart.
        dataset2.getSeries(0).clear();
        if (dataset2.getSeries().size() > 1)
            dataset2.getSeries(1).clear();
    }

    /**
     * Opens the chart properties dialog for first chart panel.
     */
    protected final void editChart1() {
        chartPanel1.doEditChartProperties();
    }

    /**
     * Opens the chart properties dialog for second chart panel.
     */
    protected final void editChart2() {
        chartPanel2.doEditChartProperties();
    }

    /**
     * Shows the data series specified by index.
     * 
     * @param seriesNum
     *            Series number to show
     * @param chartNum
     *            Chart panel number to operate on.
     */
    protected final void showSeries(int seriesNum, int chartNum) {
        // Any chartNum other than 1 acts on the second chart. seriesNum is the renderer index,
        // which is the tag's position in its items list.
        if (chartNum == 1) {
            XYItemRenderer r = chartPanel1.getChart().getXYPlot().getRenderer();
            r.setSeriesVisible(seriesNum, true);
        }
        else {
            XYItemRenderer r = chartPanel2.getChart().getXYPlot().getRenderer();
            r.setSeriesVisible(seriesNum, true);
        }
    }

    /**
     * Hides the data series specified by index.
     * 
     * @param seriesNum
     *            Series number to hide
     * @param chartNum
     *            Chart panel number to operate on.
     */
    protected final void hideSeries(int seriesNum, int chartNum) {
        if (chartNum == 1) {
            XYItemRenderer r = chartPanel1.getChart().getXYPlot().getRenderer();
            r.setSeriesVisible(seriesNum, false);
        }
        else {
            XYItemRenderer r = chartPanel2.getChart().getXYPlot().getRenderer();
            r.setSeriesVisible(seriesNum, false);
        }
    }

    /**
     * Updates a data series with new data.
     * 
     * @param tag
     *            Tag to update a series for.
     * @param value
     *            Value to add to the series.
     * @param input
     *            Chart panel number (1 or 2).
     */
    protected final void updateSeries(AdcAbstractTag tag, Number value, int input) {

        Vector series = null;

        // An input other than 1 or 2 leaves series null, and the loop below then throws
        // NullPointerException.
        if (input == 1)
            series = series1;
        else if (input == 2)
            series = series2;

        for (int i = 0; i < series.size(); i++) {

            //-----------------------------------------------------------
            // get series being updated
            //-----------------------------------------------------------
            TimeSeries currentSeries = (TimeSeries)series.elementAt(i);

            //-------------------------------------------------------
            // get name of data set
            //-------------------------------------------------------
            String name = (String)currentSeries.getKey();
            // Every series whose key equals the tag name is updated, not just the first one found.
            if (name.equals(tag.getTagName())) {

                TagColorEntry item = findItem(name, input);

                // A tag that is missing from this chart's item list is skipped without updating
                // its series.
                if (item == null)
                    continue;

                //---------------------------------------------------
                // add the value at the current second
                //---------------------------------------------------
                try {
                    // new Second() is the current second. addOrUpdate replaces a value already
                    // stored for that second, so each series holds at most one point per second.
                    // Older points drop out by age and by the 300-item cap.
                    currentSeries.addOrUpdate(new Second(), value);
                }
                catch (SeriesException e) {
                    // A SeriesException is logged and not rethrown, so the remaining series are
                    // still processed.
                    AppLogger.logError(e);
                }
            }
        }
    }

    /**
     * Searches vector of tag items to find a tag entry by name.
     * 
     * @param tagName
     *            Tag name to search for.
     * @param input
     *            Chart panel number (1 or 2).
     * @return Reference to tag entry with specified name, or null if a tag
     *         entry is not found.
     */
    private TagColorEntry findItem(String tagName, int input) {
        TagColorEntry item = null;
        Vector items = null;
        // Any input other than 1 searches items2.
        if (input == 1)
            items = items1;
        else
            items = items2;
        // This is a linear scan and the first entry with an equal name wins. An empty list or no
        // match returns null.
        for (int i = 0; i < items.size(); i++) {
            item = (TagColorEntry)items.elementAt(i);
            String s = item.getTagName();
            if (s.equals(tagName))
                return item;
        }
        return null;
    }

}
