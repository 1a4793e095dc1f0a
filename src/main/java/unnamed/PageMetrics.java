/*
 * Measures a page for a RungPrinter: getValue gives the imageable width, and scale stores a trial
 * scale, repaints at 1.0 and returns the width that results.
 */
package unnamed;

import java.awt.Graphics2D;

final class PageMetrics implements Measurable
{
    private RungPrinter owner;
    private Graphics2D graphics;

    PageMetrics(RungPrinter r, Graphics2D g)
    {
        owner = r;
        graphics = g;
    }

    @Override
    public final double getValue()
    {
        return owner.settings._pageFormat.getImageableWidth();
    }

    @Override
    public final double scale(double value)
    {
        owner.settings.scale = value;
        owner.paintPage(graphics, 1.0);
        // Example: scale 1.5 gives 45 before the column widths are added.
        double total = (int)(value * 30.0);
        for (int i = 0; i < owner.columnWidths.length; ++i)
        {
            total += owner.columnWidths[i];
        }
        return total;
    }
}
