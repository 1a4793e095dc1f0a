/*
 * Draws an instruction element as a horizontal lead-in line followed by a rounded label box, and
 * widens each size that the parent renderer computes by the lead-in width. The lead-in is 56 units
 * and the box 64 units, both multiplied by the grid scale. During prerender, with the grid enabled
 * and a numeric tag value, the colors follow that value, and a nonzero value in debug mode fills
 * the whole cell.
 */
package unnamed;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcString;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

public abstract class LabeledLineElement
extends InstructionLabelRenderer {
    protected String label;

    protected LabeledLineElement() {
    }

    @Override
    public final float getBaseSize() {
        return 64.0f;
    }

    /**
     * Gives the lead-in width for a scale; e.g. scale 1.5 yields 84.
     */
    protected static int scale2(double scale) {
        return (int)(scale * 56.0);
    }

    @Override
    public final Dimension getPreferredSize(Graphics g, GridOptions options) {
        Dimension d = super.getPreferredSize(g, options);
        // Adds the lead-in so layout leaves room left of the label box; measure and getRenderSize
        // add the same amount.
        d.width += (int)(options.getScale() * 56.0);
        return d;
    }

    @Override
    public Dimension measure(Graphics g, GridOptions options) {
        Dimension d = super.measure(g, options);
        d.width += (int)(options.getScale() * 56.0);
        return d;
    }

    @Override
    public final Dimension getRenderSize(Graphics g, GridOptions options) {
        Dimension d = super.getRenderSize(g, options);
        d.width += (int)(options.getScale() * 56.0);
        return d;
    }

    @Override
    public Dimension measureWithin(Graphics g, GridOptions options, Dimension maxSize) {
        double scale = options.getScale();
        int offset = (int)(scale * 56.0);
        // Shifts the origin by the lead-in while measuring and shifts it back afterwards, so the
        // caller's Graphics comes back unchanged; the lead-in is then added to the returned width.
        g.translate(offset, 0);
        Dimension size = this.measureWithinAt(g, options, new Dimension(this.scale(scale), maxSize.height), 0);
        g.translate(-offset, 0);
        return new Dimension(size.width + offset, size.height);
    }

    @Override
    public final void paint(Graphics g, GridOptions options, Dimension cellSize, boolean prerender) {
        // At scale 1 and cell height 20 this gives corner 8, y 10, arc 8, length 64, pre 56 and
        // crnTop 6, which centers the arcs vertically.
        int corner = (int)(8.0 * options.getScale());
        int y = cellSize.height / 2;
        int arc = (cellSize.height << 1) / 5;
        int length = (int)(64.0 * options.getScale());
        int pre = (int)(56.0 * options.getScale());
        int crnTop = (cellSize.height - arc) / 2;
        Color buffer = g.getColor();
        Font backup = g.getFont();
        Font mini = backup.deriveFont((float)(9.0 * options.getScale()));
        g.setFont(mini);
        FontMetrics fm = g.getFontMetrics();
        AdcDataOperand op = this.getInstruction().getOperand();
        AdcAbstractTag tag = op == null ? null : op.getTag();
        AdcDataType d = tag == null ? null : tag.getCurnValue();
        // String values and missing values cannot show on or off, so they skip the value-based
        // coloring.
        boolean invalid = d == null || d instanceof AdcString;
        boolean bl = false;
        if (prerender && options != null && options.isEnabled() && !invalid) {
            boolean powered = d.intValue() != 0;
            bl = powered && this.debugMode;
            g.setColor(powered ? options.getHighlightColor() : options.getLineColor());
            if (bl) {
                int br = (int)(5.0 * options.getScale());
                g.drawRoundRect(0, 0, cellSize.width, cellSize.height, br, br);
                g.fillRoundRect(0, 0, cellSize.width, cellSize.height, br, br);
            }
        }
        if (bl) {
            // On the filled highlight, the remaining strokes use the background color so they stay
            // visible.
            g.setColor(((Graphics2D)g).getBackground());
        }
        if (bl) {
            g.drawLine(0, y, pre, y);
        } else {
            // Otherwise the lead-in uses the original color, and the chosen color is then restored
            // for the arcs.
            Color color = g.getColor();
            g.setColor(buffer);
            g.drawLine(0, y, pre, y);
            g.setColor(color);
        }
        // Two half-ellipses form the rounded left and right ends of the box, length units apart.
        g.drawArc(pre, crnTop, corner, arc, 90, 180);
        g.drawArc(pre + length - corner, crnTop, corner, arc, 90, -180);
        if (this.showTagName && prerender) {
            Font preFont = g.getFont();
            Font smFont = preFont.deriveFont(preFont.getSize2D() + 4.0f);
            g.setFont(smFont);
            g.drawString("\u2191", pre + (corner << 1) / 3, y + fm.getDescent());
            g.setFont(preFont);
        }
        String tmp = this.label.toUpperCase();
        int width = fm.stringWidth(tmp);
        if (prerender) {
            // Centers the label across the box, and vertically in the cell using the font's ascent
            // and descent.
            g.drawString(tmp, pre + (length - width) / 2 + 1, (cellSize.height + fm.getAscent() - fm.getDescent()) / 2);
        }
        g.setColor(buffer);
        g.setFont(backup);
    }

    static {
        new Font("SansSerif", Font.PLAIN, 9);
    }
}
