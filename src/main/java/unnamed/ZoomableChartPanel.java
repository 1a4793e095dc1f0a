/*
 * Chart panel that reports the domain-axis range through ListenerRegistry after zooms, drag zooms,
 * auto-bound restores and property edits. Every path except the properties one ends in
 * recordDomainRange, which also keeps the domain from starting below zero. lastRange holds the
 * range taken at construction or at the last properties dispatch, and actionPerformed compares
 * against it to skip an unchanged range.
 */
package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;

import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;

public final class ZoomableChartPanel extends ChartPanel {

    private boolean dragged;

    private Range lastRange;

    public ZoomableChartPanel(JFreeChart chart) {
        super(chart, false, true, true, false, false);
        lastRange = getChart().getXYPlot().getDomainAxis().getRange();
    }

    @Override
    public final void zoomInDomain(double x, double y) {
        super.zoomInDomain(x, y);
        recordDomainRange();
    }

    @Override
    public final void zoomOutDomain(double x, double y) {
        super.zoomOutDomain(x, y);
        recordDomainRange();
    }

    @Override
    public final void mouseReleased(MouseEvent e) {
        super.mouseReleased(e);
        // Only a release that follows a drag reports the range. A plain click reports nothing, and
        // a popup-trigger release leaves the drag flag set.
        if (!e.isPopupTrigger() && dragged) {
            dragged = false;
            recordDomainRange();
        }
    }

    @Override
    public final void mouseDragged(MouseEvent e) {
        super.mouseDragged(e);
        // Set on every drag event; the next non-popup release clears it.
        dragged = true;
    }

    @Override
    public final void restoreAutoDomainBounds() {
        super.restoreAutoDomainBounds();
        recordDomainRange();
    }

    @Override
    public final void restoreAutoRangeBounds() {
        super.restoreAutoRangeBounds();
        // Restoring the value-axis bounds also reports the domain range.
        recordDomainRange();
    }

    @Override
    public final void restoreAutoBounds() {
        super.restoreAutoBounds();
        JFreeChart chart = getChart();
        XYPlot plot = chart.getXYPlot();
        // The domain axis is replaced with a new NumberAxis that has integer tick units. The tick
        // label visibility and the label are copied from the old axis. Its range is the plot's
        // data range, or 0 to maxSamples when there is no data, and its auto range is fixed at
        // maxSamples samples.
        NumberAxis oldAxis = (NumberAxis) plot.getDomainAxis();
        NumberAxis newAxis = new NumberAxis();
        newAxis.setStandardTickUnits(NumberAxis.createIntegerTickUnits());
        newAxis.setTickLabelsVisible(oldAxis.isTickLabelsVisible());
        Range dataRange = plot.getDataRange(oldAxis);
        newAxis.setRange(dataRange != null ? dataRange : new Range(0, ChartPanelBase.maxSamples));
        newAxis.setFixedAutoRange(ChartPanelBase.maxSamples);
        newAxis.setLabel(oldAxis.getLabel());
        plot.setDomainAxis(newAxis);
        recordDomainRange();
    }

    @Override
    public final void actionPerformed(ActionEvent e) {
        super.actionPerformed(e);
        final String command = e.getActionCommand();
        if (command.equals("PROPERTIES")) { //$NON-NLS-1$
            final JFreeChart chart = getChart();
            final ValueAxis oldAxis = chart.getXYPlot().getDomainAxis();
            final Range newRange = oldAxis.getRange();
            // The ranges are compared by reference, not with equals, so a new Range object with
            // the same bounds still sends event 60 and replaces lastRange.
            if (newRange != lastRange) {
                ListenerRegistry.dispatchOnEdt(chart, 60, newRange);
                lastRange = newRange;
            }
        }
    }

    /**
     * A negative lower bound is shifted to zero and the width is kept. For example, -5..20 becomes
     * 0..25. The event carries the range as it is after the shift.
     */
    private void recordDomainRange() {
        JFreeChart chart = getChart();
        ValueAxis lastAxis = chart.getXYPlot().getDomainAxis();
        Range range = lastAxis.getRange();
        // keep the domain from starting below zero
        double adjustment = 0.0 - range.getLowerBound();
        if (adjustment > 0.0) {
            lastAxis.setRange(0.0, range.getUpperBound() + adjustment);
            range = lastAxis.getRange();
        }
        // Event 55 is sent on every call, even when the range did not change.
        ListenerRegistry.dispatchOnEdt(chart, 55, range);
    }
}
