/*
 * Step chart that adds one sample per record to each trace. Each trace index is placed in its own
 * vertical band so the traces stack without overlapping.
 */
package unnamed;

import com.renlalio.common.model.histogram.AdcHistogramRecord;

import java.util.Vector;

import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYStepRenderer;
import org.jfree.data.Range;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Step chart of histogram records.
 */
public final class HistogramChart extends ChartPanelBase {

	public HistogramChart(){
		this(new Vector());
	}

	private HistogramChart(Vector lines) {
		super(lines);
		buildChart();
	}

	@Override
	protected final Range getRange() {
		// The fixed axis from -0.1 to 6.3 holds the bands for indexes 0 to 5 with a small margin.
		return new Range(-0.1, 6.3);
	}

	/**
	 * ChartPanelBase implementation.
	 * @param record
	 */
	@Override
	public final void setRecord(AdcHistogramRecord record){

		// The counter advances even when the record is then dropped.
		final int x = nextCounter();
		// Null records and samples past maxSamples are dropped.
		if((record == null) || (x > maxSamples)) { return; }

		int[] y = record.getDataValues();
		Vector visibleTraces = getEntries();	
		XYSeriesCollection data = (XYSeriesCollection) getDataset();

		// With a visible-trace list, series i is drawn from that entry's own data index. Without
		// the list, series i reads data index i.
		int count = visibleTraces != null ? visibleTraces.size() : data.getSeriesCount();
		for (int i = 0; i < count; i++) {
			
			TagColorEntry traceEntry = (TagColorEntry) (visibleTraces != null ? visibleTraces.elementAt(i) : null);
			XYSeries line = data.getSeries(i);
			
			int index = traceEntry != null ? traceEntry.index : i;
			// For values 0 and 1, trace 0 (offset 6) plots at 5.1 or 6.0, and trace 5 (offset 1)
			// plots at 0.1 or 1.0.
			int offset = 6 - index;

			// each trace is drawn in its own horizontal band
			line.add(x, (y[index] + offset - 1) * 0.9 + offset * 0.1);
		}
	}

	@Override
	protected final XYItemRenderer createRenderer() {
		return configureRenderer(new XYStepRenderer());		
	}

	@Override
	protected final boolean isRangeGridlinesVisible() {
		// No range gridlines across the bands.
		return false;
	}
}
