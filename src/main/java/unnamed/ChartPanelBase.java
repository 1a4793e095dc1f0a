package unnamed;

import com.renlalio.common.model.histogram.AdcHistogramRecord;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JPanel;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.Range;
import org.jfree.data.general.Dataset;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Base class for chart panels.
 */
public abstract class ChartPanelBase extends JPanel {
	/**
	 * Read in the static initializer before SystemSettings.initialize() is called, unlike
	 * maxSamples, which is read after it.
	 */
	public static final int historyCount;
	/** show tick labels on the domain axes */
	private boolean tickerVisible;
	/** number of samples shown on the domain axis */
	public static final int maxSamples;
    /** chart data */
	private XYSeriesCollection dataset;
	/** vector of {@link TagColorEntry} objects */
	private Vector entries;
	/** chart panel */
	private ChartPanel chartPanel;
	/** sample counter */
	private int counter;
    /** domain axis with a fixed auto range */
    private NumberAxis fixedAxis;
    /** domain axis with a fixed range starting at 1 */
    private NumberAxis domainAxis;

	static {
		// Keep this order: historyCount is taken before SystemSettings.initialize() runs and
		// maxSamples after it, so moving a line changes which state each value is read from.
		historyCount = SystemSettings.getHistoryCount();
		SystemSettings.initialize();
		maxSamples = SystemSettings.getMaxSamples();
	}

	/**
	 * default constructor
	 */
	public ChartPanelBase() {
		// Unlike the Vector constructor, this keeps JPanel's default layout and opacity and leaves
		// the dataset null until setEntries or setDataset is called.
		this.tickerVisible = SystemSettings.isTickerVisible();
		SystemSettings.initialize();
		this.dataset = null;
		this.entries = null;
		this.chartPanel = null;
		this.counter = 0;
		this.fixedAxis = null;
		this.domainAxis = null;
	}

	/**
	 * Constructor
	 */
    public ChartPanelBase(Vector vector) {
        // BorderLayout is needed because buildChart() adds the chart panel with the "Center"
        // constraint.
        super(new BorderLayout());
        this.tickerVisible = SystemSettings.isTickerVisible();
        SystemSettings.initialize();
        this.dataset = null;
        this.entries = null;
        this.chartPanel = null;
        this.counter = 0;
        this.fixedAxis = null;
        this.domainAxis = null;
        setOpaque(false);
        setEntries(vector);
    }

    /**
     * Sets the list of {@link TagColorEntry} objects for the range axis
     * @param vector vector containing {@link TagColorEntry} objects
     */
    public final void setEntries(Vector vector)
    {
        this.entries = vector;
        // Always replaces the dataset with a new empty collection, so series from an earlier
        // dataset are dropped; a null vector leaves a dataset with no series.
        dataset = new XYSeriesCollection();
        if(vector!=null)
            addSeriesFor(vector);
    }

    /**
     * Add new data series
     * @param vector vector of {@link TagColorEntry} objects
     */
    private void addSeriesFor(Vector vector)
    {
        // One series per entry, in vector order and keyed by tag name, so series index i lines up
        // with entry i when configureRenderer assigns colours.
        for(int i = 0; i < vector.size(); i++)
        {
            TagColorEntry tagcolorentry = (TagColorEntry)vector.elementAt(i);
            String name = tagcolorentry.getTagName();
            dataset.addSeries(new XYSeries(name));
        }
    }

    /** @return {@link ChartPanel} instance */
    protected final ChartPanel getChartPanel()
    {
        return chartPanel;
    }

    /** Increments and returns sample counter */
    protected final int nextCounter()
    {
        // Pre-increment, so the first call after construction or resetCounter() returns 1, the
        // lower bound of domainAxis.
        return ++counter;
    }

    /** @return data set instance */
    public final Dataset getDataset()
    {
        return dataset;
    }

    /**
     * Associates given data set with chart
     * @param dataset
     */
    public final void setDataset(Dataset dataset)
    {
        // Any dataset that is not an XYSeriesCollection fails here with a ClassCastException.
        this.dataset = (XYSeriesCollection)dataset;
    }

    /**
     * Shared by buildChart() and refreshChart(). The renderer is recreated on every call, but a
     * range axis is created only when none exists, so a refresh keeps the current range, for
     * example one set by setRangeMax.
     */
    private XYPlot configurePlot(XYPlot xyplot)
    {
        xyplot.setDataset(dataset);
        xyplot.setDomainAxis(domainAxis);
        xyplot.setBackgroundPaint(Color.BLACK);
        xyplot.setRenderer(createRenderer());
        xyplot.setRangeGridlinesVisible(isRangeGridlinesVisible());
        if(xyplot.getRangeAxis() == null)
        {
            NumberAxis numberaxis = new NumberAxis();
            numberaxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
            numberaxis.setTickLabelsVisible(false);
            // With auto range off, the axis stays at getRange() instead of following the data.
            numberaxis.setAutoRange(false);
            Range range = getRange();
            numberaxis.setRange(range.getLowerBound(), range.getUpperBound());
            xyplot.setRangeAxis(numberaxis);
        }
        return xyplot;
    }

    /**
     * initializes chart and plot instances
     */
    protected final void buildChart()
    {
        // Must run before configurePlot(), which installs domainAxis; without it the plot would
        // get a null domain axis.
        configureAxes();
        XYPlot xyplot = new XYPlot();
        xyplot = configurePlot(xyplot);
        // Null title and no legend.
        JFreeChart jfreechart = new JFreeChart(null, JFreeChart.DEFAULT_TITLE_FONT, xyplot, false);
        chartPanel = new ZoomableChartPanel(jfreechart);
        add(chartPanel, "Center");
    }

    /**
     * configures chart x axes
     */
    private void configureAxes()
    {
        // New axis objects are built on every call, so any zoom or range change on the previous
        // axes is discarded.
        fixedAxis = new NumberAxis();
        fixedAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        fixedAxis.setTickLabelsVisible(tickerVisible);
        // The window is maxSamples wide and follows the data: with 100 samples and a latest x of
        // 250, it spans about 150 to 250.
        fixedAxis.setFixedAutoRange(maxSamples);
        fixedAxis.setLabel(ResourceUtil.getText("apps/uilabels/AdcHistogram", "DOMAIN_LBL"));
        domainAxis = new NumberAxis();
        domainAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        domainAxis.setTickLabelsVisible(tickerVisible);
        // Unlike fixedAxis, this one stays at 1..maxSamples whatever the data holds.
        domainAxis.setRange(1.0D, maxSamples);
        domainAxis.setLabel(ResourceUtil.getText("apps/uilabels/AdcHistogram", "DOMAIN_LBL"));
    }

    /**
     * @param renderer XYItemRenderer instance
     * @return the renderer with the entries' series colors set
     */
    protected final XYItemRenderer configureRenderer(Object renderer)
    {
        XYItemRenderer xyitemrenderer = (XYItemRenderer)renderer;
        if(entries != null)
        {
            for(int i = 0; i < entries.size(); i++)
            {
                TagColorEntry tagcolorentry = (TagColorEntry)entries.elementAt(i);
                // Colours series by position, so they are right only while the dataset's series
                // order matches entries, as set up by addSeriesFor.
                xyitemrenderer.setSeriesPaint(i, tagcolorentry.color);
            }

        }
        return xyitemrenderer;
    }

    /**
     * Repaints current chart
     */
    public final void refreshChart()
    {
        // Requires buildChart() to have run first; chartPanel is null until then.
        XYPlot xyplot = (XYPlot)chartPanel.getChart().getPlot();
        configurePlot(xyplot);
        chartPanel.restoreAutoBounds();
    }

    /**
     * Resets current range values
     */
    public final void resetRange()
    {
        // Falls back to the static 1..maxSamples axis.
        setFixedDomain(false);
        JFreeChart jfreechart = chartPanel.getChart();
        XYPlot xyplot = (XYPlot)jfreechart.getPlot();
        xyplot.getRangeAxis().setRange(getRange());
        // Clears the series but keeps the same collection object, so later series are added to the
        // dataset the plot already holds.
        dataset.removeAllSeries();
        xyplot.setDataset(dataset);
    }

    /**
     * Enables / disables fixed domain axis
     * @param flag
     */
    public final void setFixedDomain(boolean flag)
    {
        // Rebuilds both axes, which also reapplies tickerVisible.
        configureAxes();
        JFreeChart jfreechart = chartPanel.getChart();
        XYPlot xyplot = (XYPlot)jfreechart.getPlot();
        xyplot.setDomainAxis(flag ? fixedAxis : domainAxis);
    }

    /**
     * Sets chart's range maximum value to given number; the lower bound is always 0
     * @param d1 ignored
     * @param d2 maximum value
     */
    public final void setRangeMax(double d1, double d2)
    {
        JFreeChart jfreechart = chartPanel.getChart();
        XYPlot xyplot = (XYPlot)jfreechart.getPlot();
        xyplot.getRangeAxis().setRange(0.0D, d2);
    }

    /**
     * @return chart
     */
    public final JFreeChart getChart()
    {
        return chartPanel.getChart();
    }

    /**
     * Associates list of {@link TagColorEntry} objects with current instance
     * @param vector vector containing {@link TagColorEntry} objects
     */
    public final void setEntriesOnly(Vector vector)
    {
        // Leaves the dataset untouched, so series and colours can get out of step until setEntries
        // or resetRange rebuilds the series.
        this.entries = vector;
    }

    /**
     * @return list of {@link TagColorEntry} objects
     */
    public final Vector getEntries()
    {
        return entries;
    }

    /**
     * Resets sample counter to zero
     */
    public final void resetCounter()
    {
        counter = 0;
    }

    /**
     * @return current range values
     */
    protected abstract Range getRange();

    /**
     * Adds current AdcHistogramRecord to dataset
     * @param record
     */
    public abstract void setRecord(AdcHistogramRecord record);

    /**
     * Called on every configurePlot(), that is, at build time and on each refreshChart().
     */
    protected abstract XYItemRenderer createRenderer();

    protected abstract boolean isRangeGridlinesVisible();
}
