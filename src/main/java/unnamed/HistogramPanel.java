package unnamed;

import com.renlalio.apps.pac.plc.histogram.AdcHistoSliderUI;
import com.renlalio.common.model.histogram.AdcHistogramRecord;
import com.renlalio.common.model.tag.AdcAbstractTag;

import java.awt.BorderLayout;
import java.awt.Color;
import java.util.Vector;

import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.SliderUI;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.StandardXYItemRenderer;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * A histogram chart with a slider beneath it. The slider's 0 to 100 positions map linearly onto
 * the domain axis and drive the domain crosshair.
 */
public final class HistogramPanel extends ChartPanelBase  implements ChangeListener {

	/**
	 * A slider on the bottom of the histogram frame.
	 */
	private JSlider slider = null;

	/**
	 * Creates an empty panel.
	 */
	public HistogramPanel(){		
		// Starts with no series tags.
		this(new Vector());
	}
	
	/**
	 * Creates an empty panel.
	 * 
	 * @param aSeriesTags
	 *            A list of histogram tags.
	 */
	private HistogramPanel(Vector aSeriesTags) {
		super(aSeriesTags);
	
		XYPlot currPlot;
		NumberAxis currNumAxis;
		
		// Must run before getChartPanel below, which reads the plot it builds.
		buildChart();
		
		//it should already be a chart panel by now
		currPlot = getChartPanel().getChart().getXYPlot();
		
		//we can continue
		currPlot.setBackgroundPaint(Color.BLACK);		

		currNumAxis = (NumberAxis) currPlot.getRangeAxis();
		currNumAxis.setTickLabelsVisible(true);
		currNumAxis.setLabel(ResourceUtil.getText(
				"apps/uilabels/AdcHistogram", "RANGE_LBL"));

		// the slider
		slider = new JSlider(JSlider.HORIZONTAL, 0, 100, 50);
		slider.setOpaque(false);
		slider.setBackground(ColorPalette.TABLE_SILVER);
		slider.setPaintLabels(false);
		slider.setPaintTicks(false);
		slider.setPaintTrack(false);
		slider.setUI((SliderUI) AdcHistoSliderUI.createUI(slider));

		slider.addChangeListener(this);
		add(slider, BorderLayout.SOUTH);

	}

	/**
	 * Creates the renderer used for the histogram series.
	 * @return a configured standard renderer.
	 */
	@Override
	protected final XYItemRenderer createRenderer(){
		return configureRenderer(new StandardXYItemRenderer());		
	}
	
	/**
	 * Adds histogram data into this series of points.
	 * 
	 * @param aHistogramRecord
	 *            The histogram record
	 */
	@Override
	public final void setRecord(AdcHistogramRecord aHistogramRecord) {
		
		int currTime = nextCounter();
		
		//graphing checks begin
		if(aHistogramRecord==null || currTime > maxSamples){			
			return;
		}
		
		//initialise the values before looping through them
		int[] dataValues = aHistogramRecord.getDataValues();
		float floatValue;

		//the dataset works with tags
		Vector currTags = getEntries();
		
		//appending values to their series correctly by ensuring tags are
		// aligned correctly with series number
		XYSeriesCollection currCollection = (XYSeriesCollection) getDataset();
		// Without tags, every row is skipped below, because only a row with a tag adds a point.
		// dataValues and the dataset need at least currLimit entries, indexed the same as the
		// tags.
		int currLimit = currTags!=null ? currTags.size() : currCollection.getSeriesCount(); 
		
		XYSeries series;
		AdcAbstractTag currTag;
		TagColorEntry currSeries;
		
		for(int i=0;  i<currLimit; i++){
			
			//get this row of tag and its series
			//only compare process if tag is known
			currSeries = currTags!=null ? (TagColorEntry)currTags.elementAt(i) : null;
			series  = currCollection.getSeries(i);	
			currTag = currSeries!=null ? currSeries.tag : null ;
			
			//dont do anything with bad tags
			if(currTag!=null){
				if(TagUtils.isFloat32Type(currTag.getDataType())){
					// For a float tag the raw int is read as float bits, so 0x3F800000 plots as
					// 1.0.
					floatValue = Float.intBitsToFloat(dataValues[i]);
					series.add(currTime, floatValue);
				}else{
					series.add(currTime, dataValues[i]);
				}
			}//if currTag
			
			//if null nothing gets added
		}//for i
	}
	
	/**
	 * This listens to a slider and passes on to a plot the value positioned over x-axis.
	 * @param e The change event.
	 */
	@Override
	public final void stateChanged(ChangeEvent e) {

		//at this point only a 100 integer positions exist because it is a slider
		int sliderValue = slider.getValue();
	
		ValueAxis currAxis;
		XYPlot currPlot;
		Range currRange;
		
		//it should already be a chart panel by now
		currPlot = getChartPanel().getChart().getXYPlot();
		currAxis = currPlot.getDomainAxis();

		//determine where in the range below the slider, the user slides to
		currRange = currAxis.getRange();
		// On an axis from 0 to 200, slider 25 gives 0 + 0.25 * 200 = 50.
		double position = currAxis.getLowerBound()+((sliderValue / 100.0)
				* currRange.getLength()); 

		//we can continue
		currPlot.setDomainCrosshairValue(position);
	}
		
	/**
	 * Adjusts the slider based on the information provided.
	 * 
	 * @param aXValue The x value position to move the slider.
	 */
	public final void setCrosshairValue(double aXValue) {
		
		ValueAxis currAxis;
		XYPlot currPlot;
		Range currRange;
		
		//it should already be a chart panel by now
		currPlot = getChartPanel().getChart().getXYPlot();
		currAxis = currPlot.getDomainAxis();

		//determine what position to set on the slider from data value
		currRange = currAxis.getRange();
		// This is the inverse of stateChanged: 50 on a 0 to 200 axis gives 25. The cast truncates
		// toward zero, and JSlider clamps values outside 0 to 100.
		int position = (int) ((aXValue - currAxis.getLowerBound()) / 
				currRange.getLength() * 100);

		// Update the slider without sending changes back
        // to the slider.
        slider.removeChangeListener(this);
        // With the listener attached, stateChanged would move the crosshair to the truncated
        // slider position instead of aXValue.
        slider.setValue(position);
        slider.addChangeListener(this);
	}

	/**
	 * Histograms show range gridlines over their fixed range.
	 * 
	 * @return true.
	 */
	@Override
	protected final boolean isRangeGridlinesVisible() {
		return true;
	}
	
	/**
	 * Returns the maximum range values for the histogram graph.
	 * 
	 * @return the range from 0 to 4095 for all histogram graphs.
	 */
	@Override
	protected final Range getRange() {	
		// Used together with isRangeGridlinesVisible returning true, so every histogram shares this range.
		return new Range(0, 4095);
	}
}
