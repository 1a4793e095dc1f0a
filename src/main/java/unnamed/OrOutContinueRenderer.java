package unnamed;

import java.awt.Dimension;
import java.awt.Graphics;

public final class OrOutContinueRenderer
        extends ModuleSizeBase {

    @Override
    public final void paint(
            final Graphics g,
            final GridOptions obj,
            final Dimension slotSizeIn,
            final boolean bMouseOver) {
        // x is the horizontal center; integer division drops the half pixel on odd widths.
        int x = slotSizeIn.width / 2;
        g.drawLine(0, span, x, span); // Draw horizontal line across the left half at the span height
        g.drawLine(x, 0, x, slotSizeIn.height); // Draw vertical line down the middle of the image
    }
}
