/*
 * Paints each grid row's rung id near the left edge, shading disabled rungs first, and computes
 * the column width the widest label needs. It is a link in a chain of element actions: after
 * drawing, applyFlag passes the same painter to the next action. Painting and sizing both scale
 * the current font by the grid scale, so the measured width matches the drawn text. The shared
 * static width reserves room for the larger of two symbol sizes beside the number.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;

public final class RungNumberRenderer extends ElementAction {
    /**
     * Computed once, when the class loads.
     */
    private static int numberWidth = Math.max(
            EditExportIconRenderer.getMaxSize().width,
            BreakpointRungRenderer.getSymbolSize().width);
    private GridComponent view;
    private ElementAction next;

    public RungNumberRenderer(GridComponent view) {
        this.view = view;
    }

    public final void setNext(ElementAction action) {
        next = action;
    }

    @Override
    public final void apply(CellPainter cp) {
    }

    @Override
    public final void applyFlag(CellPainter cp, boolean firstPhase) {
        GridDataModel gridModel = view.getModel();
        Rung rung = (Rung) gridModel.getValueAt(cp.row);
        if (rung == null)
            return;

        GridOptions options = view.getOptions();
        // Line width times scale, held at no less than 1. For example, line width 1 at scale 0.5
        // gives 0.5, which is raised to 1, so the shading always covers at least one pixel past
        // the row span.
        float scale = (float) (options.getLineWidth() * options.getScale());
        if (scale < 1.0F)
            scale = 1.0F;
        int h = view.getRowSpan(cp.row);
        if (rung.getDisabled()) {
            Color c = cp.graphics.getColor();
            cp.graphics.setColor(GridComponent.shadeColor);
            // The shading runs from x 0 to cp.right and is as tall as the row span plus the line
            // thickness.
            cp.graphics.fillRect(0, cp.top, cp.right, h + (int) scale);
            cp.graphics.setColor(c);
        }

        Font defaultFont = cp.graphics.getFont();
        Font scaledFont = defaultFont.deriveFont((float) (defaultFont.getSize2D() * options.getScale()));
        cp.graphics.setFont(scaledFont);
        // The text baseline sits at the row's top plus the painter's offset plus half the font
        // ascent.
        int baseLine = cp.top + cp.offset + (cp.graphics.getFontMetrics().getAscent() / 2);
        cp.graphics.drawString(rung.getRungId(), cp.left + 2, baseLine);
        // The original font is put back so later painters sharing this graphics context draw at
        // the unscaled size.
        cp.graphics.setFont(defaultFont);

        // A row with no rung returns earlier, so the chain stops at that row.
        if (next != null)
            next.applyFlag(cp, firstPhase);
    }

    @Override
    public final void applyWithSize(CellPainter cp, Dimension d) {
        GridOptions options = view.getOptions();
        double scale = options.getScale();

        Font defaultFont = cp.graphics.getFont();
        Font scaledFont = defaultFont.deriveFont((float) (defaultFont.getSize2D() * scale));
        FontMetrics fm = cp.graphics.getFontMetrics(scaledFont);

        GridDataModel model = view.getModel();
        int rowCount = model.getRowCount();

        // The label is built from the last row's rung number plus the largest sub-rung number over
        // all rows. For example, last rung "12" and a largest sub-rung of 3 give "12.3". With no
        // rows, only the trailing space is measured.
        int maxSubRungNumber = 0;
        Rung lastRung = null;
        for (int row = 0; row < rowCount; row++) {
            lastRung = (Rung) model.getValueAt(row);
            maxSubRungNumber = Math.max(maxSubRungNumber, lastRung.getSubRungNumber());
        }
        String str = (lastRung != null ? lastRung.getRungNumber() : "") + ((maxSubRungNumber > 0) ? "." + maxSubRungNumber : "");
        // The width is the text plus one space, plus 2 pixels and the symbol width, both
        // multiplied by the scale.
        d.width = fm.stringWidth(str + ' ') + (int) ((2 + numberWidth) * scale);
    }
}
