package unnamed;

import com.renlalio.common.model.instruction.AdcInstruction;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.util.Iterator;
import java.util.Vector;

/**
 * Subclasses supply the instruction. measureComment must run before the height field is read.
 */
public abstract class InstructionCommentPainter {

    /**
     * Returns the instruction.
     * 
     */
    protected abstract AdcInstruction getInstruction();

    /**
     * Set only by measureComment; it is 0 when no comment is shown.
     */
    int height; // set by measurement method

    /**
     * Measures the wrapped comment of the instruction and records its height.
     * Returns an empty size when comments are off or the comment is empty.
     */
    protected final Dimension measureComment(Graphics g, GridOptions o) {
        AdcInstruction inst = getInstruction();
        String s = inst.getComment().trim();
        // Leading and trailing blanks are trimmed first, so a comment of spaces only counts as
        // empty.
        if (!o.isShowValues() || s.length() == 0) {
            height = 0;
            return new Dimension();
        }
        Font f = o.getTitleFont();
        // The font is scaled by the zoom; for example, 10 pt at zoom 1.5 gives 15 pt.
        f = f.deriveFont((float)(f.getSize2D() * o.getScale()));
        FontMetrics fm = g.getFontMetrics(f);
        // The wrap width is 32 widths of 'm'; if 'm' is 9 px wide, that is 288 px.
        int width = (fm.charWidth('m') << 5);
        Vector lines = WindowUtils.wrapText(s, width, fm);
        int len = lines.size();
        // With one line the width shrinks to the text. With several lines it stays at the full
        // wrap width.
        if (len == 1) {
            // Constrain width if we can; otherwise don't.
            width = fm.stringWidth((String)lines.get(0));
        }
        // For example, 3 lines at a line height of 14 px give a height of 42 px.
        height = len * fm.getHeight();
        return new Dimension(width, height);
    }

    /**
     * Draws the comment, aligned to the bottom of the given bounds.
     */
    protected final void drawComment(Graphics g, GridOptions o, Dimension d) {
        if (!o.isShowValues())
            return;

        AdcInstruction inst = getInstruction();
        Font f = o.getTitleFont();
        f = f.deriveFont((float)(f.getSize2D() * o.getScale()));
        FontMetrics fm = g.getFontMetrics(f);
        Vector v = WindowUtils.wrapText(inst.getComment().trim(), d.width, fm);
        int height = v.size() * fm.getHeight();
        int xstart = 0;
        // Text is aligned to the bottom, and the ascent is added because drawString takes the
        // baseline. Text taller than d.height starts above the top edge.
        int ystart = d.height - height + fm.getAscent();
        Color oldc = g.getColor();
        Font oldf = g.getFont();
        g.setColor(o.getGridColor());
        g.setFont(f);
        for (Iterator i = v.iterator(); i.hasNext();) {
            String line = (String)i.next();
            g.drawString(line, xstart, ystart);
            ystart += fm.getHeight();
        }
        // The caller's colour and font are restored so that later painting is unaffected.
        g.setColor(oldc);
        g.setFont(oldf);

    }
}
