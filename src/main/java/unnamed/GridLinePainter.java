/*
 * Draws a cross: a horizontal line at the inherited span height across the full width, and a
 * vertical line at half the width.
 */
package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

public final class GridLinePainter extends ModuleSizeBase {
    @Override
    public final void paint(final Graphics gr, final GridOptions model, final Dimension dim, final boolean selected) {
        final int partitionDiv = dim.width / 2;
        gr.drawLine(0, this.span, dim.width, this.span);
        gr.drawLine(partitionDiv, 0, partitionDiv, dim.height);
    }
}
