package unnamed;

import com.renlalio.apps.pac.desktop.dataview2panel.charting.TagLegend;
import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcArray1D;
import com.renlalio.common.model.tag.AdcArray2D;
import com.renlalio.common.model.tag.AdcArrayTag;
import com.renlalio.common.model.tag.AdcConstTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcTag;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.print.PageFormat;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.LayoutStyle;
import javax.swing.ScrollPaneConstants;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.time.Millisecond;
import org.jfree.data.time.RegularTimePeriod;
import org.jfree.data.time.Second;
import org.jfree.data.time.TimeSeries;
import org.jfree.data.time.TimeSeriesCollection;

/**
 *  This panel charts the values of all the tags which are currently being logged.
 */

public final class TagChartPanel extends JPanel {

	/**
	 * Read once when the singleton is built; setMaxItemAge replaces it and reapplies it to the
	 * existing series.
	 */
	private int maxItemAge = AppPreferences.getChartingHistory();
	/**
	 * Legend i, list row i and renderer series i refer to the same tag; index-based methods here
	 * rely on these three staying in the same order.
	 */
	public Vector legends;
	private TagMonitor tagStore = TagMonitor.getInstance();
	protected Vector seriesList;
	private TimeSeriesCollection dataset;
	ChartPanel chartPanel;
	/** Defines the singleton instance of this class */
	private static TagChartPanel instance;
	/**
	 * Built during field initialization, before the constructor body runs, so it receives this
	 * panel before initComponents has created any widgets.
	 */
	private PropertyChangeListener valueListener = new TagChartValueListener(this);


	/**
	 * Retrieves the singleton instance of the charting panel
	 * 
	 * @return
	 * 		the charting panel instance
	 */
	public static synchronized TagChartPanel getInstance() {
		// Lazily created under the class lock, so concurrent callers share one panel and one tag
		// monitor subscription.
		if (TagChartPanel.instance == null) {
			TagChartPanel.instance = new TagChartPanel();
		}
		return TagChartPanel.instance;
	}


	/**
	 * Constructs a chart panel with no values being displayed
	 */
	private TagChartPanel() {
		super();
		// Must run first: tagList is null until initComponents creates it.
		initComponents();
		
		this.seriesList = new Vector();
		this.dataset = new TimeSeriesCollection();
		tagList.setCellRenderer(new LegendCellRenderer(this));
		tagList.addMouseListener(new PopupMenuListener(this));
		
		this.tagStore.addPropertyChangeListener("prop.value.updated", valueListener);
		this.legends = new Vector();
		
	}
	
	
	/**
	 * Retrieves this panel as both a Swing component and a visual 
	 * representation of the list of all tags which are currently 
	 * being logged
	 * 
	 * @return 
	 * 		this panel
	 */
	public final JPanel getChartPanel() {

		// The chart is built only once. Methods that reach chartPanel (addTags, ensureSeries,
		// the toggles) fail until this method has run.
		if (this.chartPanel == null) {
			// The chart legend is off because the tag list on the left acts as the legend;
			// tooltips are on, URLs off.
			JFreeChart chart = ChartFactory.createTimeSeriesChart(null, null, null, this.dataset, false, true, false);
			chart.getXYPlot().setBackgroundPaint(Color.WHITE);
			chart.getXYPlot().setDomainGridlinePaint(Color.BLACK);
			chart.getXYPlot().getDomainAxis().setTickLabelFont(new Font("Dialog", Font.BOLD, 10));
			chart.getXYPlot().getRangeAxis().setTickLabelFont(new Font("Dialog", Font.BOLD, 10));
			chart.getXYPlot().setRangeGridlinePaint(Color.BLACK);
			
			this.chartPanel = new ChartPanel(chart);
			this.chartPanel.setBackground(Color.BLUE);
			this.chartPanel.setMouseWheelEnabled(true);
			this.chartPanel.setPreferredSize(new Dimension(200, 100));
			final XYPlot plot = (XYPlot) chart.getPlot();
			plot.setRangePannable(true);
			
  			// Both scroll bar policies are NEVER, so any part of the chart larger than the
  			// viewport is clipped instead of scrollable.
  			this.chartScroll.setViewportView(chartPanel);
		}
		// Returns the whole panel, not the JFreeChart ChartPanel.
		return this;		
	}
	
	
	/**
	 * Removes all of the tags from the chart view and resets the list of chart series
	 */
	public final void clearTags() { 
        // Must run before clearLegends, which empties the legend list this loop reads.
        for (Iterator i = this.legends.iterator(); i.hasNext();) {
            TagLegend l = (TagLegend) i.next();
            this.tagStore.watchTag(l.tag);
        }

        clearLegends();
    } 


    /**
     * Registers the tags of a series of legends with the tag monitor
     * 
     * @param tagSeries
     * 			the <code>Vector</code> of legends whose tags are registered
     */
    public void registerLegends(Vector tagSeries) {

		// addTags passes every legend, including ones already registered, so releaseTag can be
		// called repeatedly for the same tag.
		for (Iterator i = tagSeries.iterator(); i.hasNext();) {
			TagLegend tel = (TagLegend) i.next();
			this.tagStore.releaseTag(tel.tag);
		}
    }
    
    
    /**
     * Removes a single tag from the chart, if it is being watched
     * 
     * @param tag
     * 			the tag to be removed
     */
    public final void removeTag(AdcAbstractTag tag) {

    	// The row counts list positions, which match legend positions only while both are kept in
    	// the same order.
    	int row = 0;
    	
    	for (Iterator i = this.legends.iterator(); i.hasNext(); ) {
    		TagLegend l = (TagLegend) i.next();
    		
    		final String tagName = tag.getTagName();

    		if (tagName.equals(l.getTagName())) {
    			// Removing from the Vector while iterating is allowed here only because the loop
    			// breaks right after; going on would throw ConcurrentModificationException.
    			this.legends.remove(l);
    			DefaultListModel lm =(DefaultListModel) tagList.getModel();
    			lm.remove(row);
    			// Series are keyed by tag name (see ensureSeries), so the lookup is by name, not
    			// by tag identity.
    			TimeSeries timeSeries = dataset.getSeries(tagName);
    			dataset.removeSeries(timeSeries);
    			this.seriesList.remove(timeSeries);
    			this.tagStore.watchTag(tag);
    			for (int k = row; k < this.legends.size(); k++) {
    				TagLegend moved = (TagLegend) this.legends.get(k);
    				this.chartPanel.getChart().getXYPlot().getRenderer().setSeriesPaint(k, moved.getColor());
    				this.chartPanel.getChart().getXYPlot().getRenderer().setSeriesStroke(k, new BasicStroke(2f));
    			}
    			break;
	    	}
    		
    		row++;
    	}	
    }
    
    
    
	/**
	 * Stops showing all of the selected series of data on the chart
	 */
	protected final void removeSelectedTags() {
	    final int count = getSelectedCount();
		// Both arrays are captured before any row is removed, because removing rows changes the
		// selection.
		final Object tags[] = tagList.getSelectedValues();
		final int r[] = tagList.getSelectedIndices();
		
		// getSelectedIndices is ascending, so removing from the last selected row back to the
		// first keeps the lower indices valid. For example, with rows 2 and 5 selected, row 5 goes
		// first and row 2 still refers to the same entry.
		for (int i = count; i > 0; i--) {			
			((DefaultListModel) tagList.getModel()).remove(r[i - 1]);
			JPanel selected = (JPanel) tags[i - 1];
			// Component 1 is the name label built in refreshTagList; component 0 is the color
			// swatch.
			JLabel label = (JLabel) selected.getComponent(1);			

			final String sTagName = label.getText();
			final TimeSeries series = this.dataset.getSeries(sTagName);
			this.dataset.removeSeries(series);
			this.seriesList.remove(series);

			for (Iterator iter = this.legends.iterator(); iter.hasNext();) {
				TagLegend legend = (TagLegend) iter.next();
			
				if (sTagName.equals(legend.getTagName())) {
					this.legends.remove(legend);
					break;
				}
			}
			
			this.tagStore.watchTagByName(sTagName);		
		}
		
		// Rebuilding restores the rule that dataset index equals legend index and reassigns paint
		// and stroke per index. The remaining tags get fresh series that restart from their
		// current value.
		this.dataset.removeAllSeries();		
		this.seriesList.removeAllElements();
		this.ensureSeries();
		for (int i = 0; i < this.legends.size() + count; i++) {
			Boolean visible = null;
			if (i < this.legends.size()) {
				visible = Boolean.valueOf(((TagLegend) this.legends.get(i)).enabled);
			}
			this.chartPanel.getChart().getXYPlot().getRenderer().setSeriesVisible(i, visible);
		}
		this.toggleSeriesVisibility();
		this.updateAutoRange();
	}

	
	/**
	 * Removes all of the legends, list entries and data series from the chart
	 */
	protected final void clearLegends() {
		if (this.tagList.getModel() instanceof DefaultListModel) {
			((DefaultListModel) this.tagList.getModel()).removeAllElements();
			this.dataset.removeAllSeries();
			this.seriesList.removeAllElements();
			this.legends.removeAllElements();
		}
	}	
	
	
	/**
	 * Inverts the visibility of all the selected data series
	 */
	protected final void toggleSeriesVisibility() {
		final int count = getSelectedCount(); 
		final int r[] = tagList.getSelectedIndices();

		for (int i = 0; i < count; i++) {
			int row = r[i];
			// The list row is used both as the renderer series index and the legend index.
			boolean status = this.chartPanel.getChart().getXYPlot().getRenderer().isSeriesVisible(row);
			this.chartPanel.getChart().getXYPlot().getRenderer().setSeriesVisible(row, !status);
			TagLegend selectedLegend = (TagLegend) this.legends.get(row);
			// Keeps the legend's enabled flag equal to the renderer's visibility.
			selectedLegend.enabled = !status;	
		}
	}

	
	/**
	 * Changes the color of the legend to the specified new color
	 * 
	 * @param legend
	 * 			the legend to be changed
	 * @param newColor
	 * 			the new color for the legend
	 */
	protected final void setLegendColor(TagLegend legend, Color newColor) {
		legend.setColor(newColor);
		// The legend must be in the legend list, because its position selects the series whose
		// paint changes.
		final int row = this.legends.indexOf(legend);
		this.chartPanel.getChart().getXYPlot().getRenderer().setSeriesPaint(row, legend.getColor());
	}
	

	/**
	 * Rebuilds the list model from the legends in order. Each row is a panel whose component 1 is
	 * the name label other methods read. Installing a new model drops the current selection.
	 */
	public void refreshTagList() {
		DefaultListModel lm2 = new DefaultListModel();

		for (Iterator i = this.legends.iterator(); i.hasNext();) {
			TagLegend tel = (TagLegend) i.next();
			
			JPanel jip = new JPanel(new FlowLayout(FlowLayout.LEFT));
			
			JPanel jcp = new JPanel();
			Dimension d = new Dimension(16, 16);
			jcp.setSize(d);
			jcp.setBackground(tel.getColor());
			jcp.setBorder(BorderFactory.createLineBorder(Color.WHITE));
			jip.add(jcp);
			JLabel jtf = new JLabel(tel.getTagName());
			jip.add(jtf);	
			
			lm2.addElement(jip);
		}
		
		this.tagList.setModel(lm2);
	}
	
	/**
	 * Creates a new chart series for each tag and adds that series to the
	 * chart's collection of series data
	 * 
	 * @param selectedTags
	 * 			the <code>Vector</code> of tags to be converted to time series data
	 */
	public final void addTags(Vector selectedTags) {
        
        
        // Tags already charted, matched by name, are skipped. New legends are appended, so
        // existing indices stay valid.
        for (Iterator i = selectedTags.iterator();i.hasNext();) {
            
            AdcAbstractTag tag = (AdcAbstractTag) i.next();
			if (!this.hasTag(tag.getTagName())) {
                TagLegend tel = new TagLegend(tag, this.randomColor());
				this.legends.add(tel);
				this.tagStore.releaseTag(tag);
			}
        }
        
        // The order matters: series must exist before the list is rebuilt, and the plot is then
        // rebound and its auto range reapplied.
        this.registerLegends(this.legends);
		this.ensureSeries();
		this.refreshTagList();
		this.updateDataset();
		this.updateAutoRange();
	}


	/**
	 * Updates the datasets so the graph can reflect the current collection of data
	 */
	public void updateDataset() {
		// Before getChartPanel builds the chart (graphing off) there is nothing to update: the
		// chart takes this dataset when it is built.
		if (this.chartPanel != null) {
			this.chartPanel.getChart().getXYPlot().setDataset(this.dataset);
		}
	}


	/**
	 * Creates a <code>TimeSeries</code> collection of data for each observed tag
	 */
	public void ensureSeries() {
		
		// Series are created only for legends that lack one. Paint and stroke are set at index i,
		// which matches the dataset index only while dataset series follow legend order.
		for (int i = 0; i < this.legends.size(); i++) {
			TagLegend tel = (TagLegend) this.legends.elementAt(i);			
			final String cstr = tel.getTagName();
			TimeSeries ts = this.dataset.getSeries(cstr);
			
			if (ts == null) {
				final AdcDataType value = tel.tag.getCurnValue();
				ts = new TimeSeries(cstr);	
				// The first point is the tag's current value truncated to int, or 0 when the tag
				// has no value yet.
				ts.add(createTimePeriod(), (value != null) ? value.intValue() : 0);
				ts.setMaximumItemCount(1000);
				ts.removeAgedItems(true);				
				// The age is counted in the series' time periods: with an age of 60, points older
				// than 60 seconds are dropped when the poll time is non-zero, and older than 60 ms
				// when it is 0.
				ts.setMaximumItemAge(this.maxItemAge);
				this.seriesList.add(ts);
				this.dataset.addSeries(ts);
				this.chartPanel.getChart().getXYPlot().getRenderer().setSeriesPaint(i, tel.getColor());
				this.chartPanel.getChart().getXYPlot().getRenderer().setSeriesStroke(i, new BasicStroke(2f));
			}
		}
	}
	
    
    /**
     * Creates a new time period for time plot.
     * 
     * @return time period
     */
    static RegularTimePeriod createTimePeriod() {
        RegularTimePeriod time = null;
        
        // A poll time of 0 selects millisecond periods; anything else selects one-second periods.
        // The period is the current time at the call. With one-second periods, TimeSeries.add
        // rejects a second value for a period already present.
        if (AppPreferences.getPollTime() == 0) { 
            time = new Millisecond();
        } 
        else {
            time = new Second();
        }
        return time;
    }	
    
	
	/**
	 * Creates a random color in the RGB color system
	 * 
	 * @return
	 * 			the color generated
	 */
	private static Color randomColor() {
		Random rand = new Random();
		// Red is kept in the range 100..255. About 156 of every 256 draws pass, so the loop
		// usually ends within a few tries.
		Color random = new Color(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));
		
		/*while the red component of the color is below 100, recreate the color*/
		while (random.getRed() < 100) {
			random = new Color(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256));		
		}

		return random;
	}	
	
	
	/**
	 * Clears the <code>TimeSeries</code> data that is used by the graph
	 */
	public final void clearSeriesData() {
		// Reads dataset 0 from the plot, which updateDataset sets to this panel's collection.
		TimeSeriesCollection xyDataset = (TimeSeriesCollection) this.chartPanel.getChart().getXYPlot().getDataset(0);

		final List data = xyDataset.getSeries();

		// Removes all data points from the time series.
		int series = 0;
		// The iterator only counts. Series are fetched by index and emptied of points, while the
		// series, legends and renderer settings stay.
		for (Iterator i = data.iterator(); i.hasNext(); series++) {
			i.next();
			TimeSeries ts = xyDataset.getSeries(series);
			ts.clear();
		}
	}
	
	
	/**
	 * Sets the maximum age of the values kept on the chart
	 * 
	 * @param age
	 * 			the new discard threshold
	 */
	public final void setMaxItemAge(int age) {
		// The stored age also applies to series created later by ensureSeries.
		this.maxItemAge = age;	
		DefaultListModel lx = (DefaultListModel) this.tagList.getModel();
		
		for (int i = 0; i < lx.size(); i++) {
			JPanel ip = (JPanel) lx.getElementAt(i);

			JLabel label = (JLabel) ip.getComponent(1);
			final String sTagName = label.getText();
			// Every list row must have a series named by its label; a missing series makes ts null
			// here.
			TimeSeries ts = this.dataset.getSeries(sTagName);
			ts.setMaximumItemAge(this.maxItemAge);
		}
		
		this.updateDataset();
	}
	
	
	/**
	 * Retrieves the indexed array element from an <code>AdcArray1D</code>
	 * or <code>AdcArray2D</code>
	 * 
	 * @param tag
	 * 			the array tag being indexed
	 * @return
	 * 			an indexed tag from the array
	 */	
	AdcDataType getArrayElement(AdcArrayTag tag) {
		// Row and column operands are 1-based. For example, row 2 and column 3 read list index 1,
		// then index 2. A missing operand gives 0, hence index -1. An out-of-range index is logged
		// and null is returned, as it is for other array types.
		AdcDataType value = null;
		AdcTag array = (AdcTag)tag.getArrayTagRef().getData();
        AdcDataType avalue = array.getCurnValue();
		AdcDataOperand rowRef = tag.getRowTagRef();
		AdcDataOperand colRef = tag.getColTagRef();
		int adecr = getOperandIndex(rowRef);
		int aincr = getOperandIndex(colRef);
		
		if (avalue instanceof AdcArray1D) {
			// A one-dimensional array uses only the column operand; the row operand is ignored.
			ArrayList ialist = ((AdcArray1D) avalue).getValue();
			
			try {
				value = (AdcDataType) ialist.get(aincr - 1);
			}
			catch (IndexOutOfBoundsException e0) {
				AppLogger.logError(e0);
			}
		}
		else if (avalue instanceof AdcArray2D) {
			ArrayList ivlist = ((AdcArray2D) avalue).getValue();
			
			try {
				ArrayList aivlist = (ArrayList) ivlist.get(adecr - 1);
				value = (AdcDataType) aivlist.get(aincr - 1);
			}
			catch (IndexOutOfBoundsException e1) {
				AppLogger.logError(e1);
			}
		}
		
		return value;
	}	


	/**
	 * Retrieves the index which defines a single operand's corresponding
	 * location inside of an array structure
	 * 
	 * @param ao
	 * 			the operand
	 * @return
	 * 			the index stored inside of the reference operand (or 0 if not found)
	 */
	private static int getOperandIndex(AdcDataOperand ao) {
		// A constant yields its int value, and a live tag yields its current value truncated to
		// int. A null operand or any other data yields 0.
		int incr = 0;
		
		if (ao != null) {
			if (ao.getData() instanceof AdcConstTag) {
				AdcConstTag ct = (AdcConstTag)ao.getData();
				incr = ct.getIntValue();
			}
			else 
            if (ao.getData() instanceof AdcTag) {
				AdcTag td = (AdcTag)ao.getData();
                AdcDataType dtval = td.getCurnValue();
                incr = (dtval != null) ? dtval.intValue() : 0;
			}
		}
		
		return incr;
	}


	/**
	 * Linear match by tag name against the legends.
	 */
	public final boolean hasTag(String tagName) {
        boolean hasTag = false;
        
		for (Iterator i = this.legends.iterator(); i.hasNext();) {
			TagLegend tel = (TagLegend) i.next();
			
			if (tel.getTagName().equals(tagName)) {
				hasTag = true;
				break;
			}
		} 
        
        return hasTag;
	}


	/**
	 * The button text is the state: "Disable Autoscale" is shown while autoscale is on, and it is
	 * the initial text.
	 */
	public void updateAutoRange() {
		boolean autoRange;
		String text = autoscaleButton.getText();
		autoRange = "Disable Autoscale".equals(text);
		this.chartPanel.getChart().getXYPlot().getRangeAxis().setAutoRange(autoRange);
	}


	int getSelectedCount() {
		return this.tagList.getSelectedIndices().length;
	}


	/**
	 * Switches the range axis auto range on or off and updates the button text
	 */
	void autoscaleButtonActionPerformed(ActionEvent evt) {
		// The label always names the action the next click performs. Text and axis change together
		// so updateAutoRange reads the same state back.
		boolean autoRange = this.chartPanel.getChart().getXYPlot().getRangeAxis().isAutoRange();
		if (autoRange) {
			autoscaleButton.setText("Enable Autoscale");
		} else {
			autoscaleButton.setText("Disable Autoscale");
		}
		this.chartPanel.getChart().getXYPlot().getRangeAxis().setAutoRange(!autoRange);
	}


	/**
	 * Prints the chart after the user has chosen a page format and confirmed the print dialog
	 */
	void printButtonActionPerformed(ActionEvent evt) {
		PrinterJob job = PrinterJob.getPrinterJob();
		PageFormat defaultFormat = job.defaultPage();
		PageFormat format = job.pageDialog(defaultFormat);

		// the page dialog returns the given format unchanged when it is cancelled
		if (format != defaultFormat) {
			// ChartPanel is Printable, so only the chart is printed, not the tag list or buttons.
			job.setPrintable(this.chartPanel, format);
			if (job.printDialog()) {
				try {
					job.print();
				} catch (PrinterException e) {
					JOptionPane.showMessageDialog(this, e);
				}
			}
		}
	}


    private JScrollPane chartScroll;
    private JButton resetButton;
    private JButton addButton;
    private JPanel tagsPanel;
    private JPanel optionsPanel;
    private JPanel rightPanel;
    private JScrollPane tagScroll;
    private JButton printButton;
    JButton autoscaleButton;
	JList tagList;

    private void initComponents() {
        GroupLayout tagsPanelLayout;
        GroupLayout optionsPanelLayout;
        GroupLayout rightPanelLayout;
        GroupLayout layout;

        new OperandComboBox();
        addButton = new JButton();
        tagsPanel = new JPanel();
        tagScroll = new JScrollPane();
        tagList = new JList(new DefaultListModel());
        rightPanel = new JPanel();
        chartScroll = new JScrollPane();
        optionsPanel = new JPanel();
        resetButton = new JButton();
        autoscaleButton = new JButton();
        printButton = new JButton();

        addButton.setText("Add");
        addButton.addActionListener(new NoOpActionListener(this));

        tagsPanel.setBorder(BorderFactory.createTitledBorder("Tags"));

        tagScroll.setViewportView(tagList);

        tagsPanelLayout = new GroupLayout(tagsPanel);
        tagsPanel.setLayout(tagsPanelLayout);
        tagsPanelLayout.setHorizontalGroup(
                tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tagScroll, GroupLayout.DEFAULT_SIZE, 114, Short.MAX_VALUE)
        );
        tagsPanelLayout.setVerticalGroup(
                tagsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tagScroll, GroupLayout.DEFAULT_SIZE, 141, Short.MAX_VALUE)
        );

        chartScroll.setBorder(BorderFactory.createTitledBorder("Chart Data"));
        chartScroll.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
        chartScroll.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);

        optionsPanel.setBorder(BorderFactory.createTitledBorder("Options"));

        resetButton.setText("Reset Chart");
        resetButton.addActionListener(new ToolbarActionListener(this));

        autoscaleButton.setText("Disable Autoscale");
        autoscaleButton.addActionListener(new AutoscaleActionListener(this));

        printButton.setText("Print Chart");
        printButton.addActionListener(new PrintActionListener(this));

        optionsPanelLayout = new GroupLayout(optionsPanel);
        optionsPanel.setLayout(optionsPanelLayout);
        optionsPanelLayout.setHorizontalGroup(
                optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsPanelLayout.createSequentialGroup()
                .addComponent(autoscaleButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(resetButton)
                .addContainerGap())
        );
        optionsPanelLayout.setVerticalGroup(
                optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(optionsPanelLayout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(autoscaleButton)
                .addComponent(printButton)
                .addComponent(resetButton))
        );

        rightPanelLayout = new GroupLayout(rightPanel);
        rightPanel.setLayout(rightPanelLayout);
        rightPanelLayout.setHorizontalGroup(
                rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rightPanelLayout.createSequentialGroup()
                .addGroup(rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(chartScroll, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE)
                .addComponent(optionsPanel, GroupLayout.DEFAULT_SIZE, 321, Short.MAX_VALUE))
                .addGap(0, 0, 0))
        );
        rightPanelLayout.setVerticalGroup(
                rightPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(rightPanelLayout.createSequentialGroup()
                .addComponent(optionsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(chartScroll, GroupLayout.DEFAULT_SIZE, 112, Short.MAX_VALUE))
        );

        layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addComponent(tagsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(tagsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(rightPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
    }
}
