/*
 * Draws a compare instruction as a comparison glyph between its two operands and, when both
 * operands have live numeric values, colours the glyph by whether the comparison holds. measure
 * and measureWithin size the cell as two equal operand columns around a gap of 14 times the scale,
 * and measureWithin lays out the right operand by shifting the graphics origin. paint reads both
 * operands' current tag values, converts them to doubles and draws the symbol for the
 * instruction's compare type. The compound types fall through to their simpler case so one colour
 * decision covers all strokes. The colour in effect at the end goes to drawBreakLine, and the
 * original colour is then restored.
 */
package com.renlalio.apps.pac.instwidget;

import com.renlalio.common.model.instruction.AdcDataOperand;
import com.renlalio.common.model.instruction.AdcInst_COMP;
import com.renlalio.common.model.tag.AdcAbstractTag;
import com.renlalio.common.model.tag.AdcDataType;
import com.renlalio.common.model.tag.AdcNumber;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import unnamed.InstructionLabelRenderer;
import unnamed.GridOptions;

public class AdcInst_COMP_Widget extends InstructionLabelRenderer {

    /**
     * Width is the scaled gap plus twice the wider operand, so both sides get an equal column; at
     * scale 1 with operand widths 30 and 40 the result is 14 + 2*40 = 94. Height is that of the
     * taller operand.
     */
    @Override
    public final Dimension measure(Graphics g, GridOptions o) {
        double w = 14.0 * o.getScale();
        AdcInst_COMP inst = (AdcInst_COMP) getInstruction();

        Dimension lSize = measureOperand(g, o, inst.getOperand());
        Dimension rSize = measureOperand(g, o, inst.getCompareTarget());
        return new Dimension((int) (w + (Math.max(lSize.width, rSize.width) << 1)), Math.max(lSize.height, rSize.height));
    }

    /**
     * Splits the width left after the gap into two equal halves: width 100 at scale 1 gives p 14,
     * halves of 43, and the right operand placed at x 57. The origin is translated back so the
     * caller's graphics are left unshifted, and the returned width uses the actual operand widths
     * rather than the limits.
     */
    @Override
    public final Dimension measureWithin(Graphics g, GridOptions o, Dimension size) {
        AdcInst_COMP inst = (AdcInst_COMP) getInstruction();

        double p = 14.0 * o.getScale();
        Dimension limit = new Dimension((int) ((size.width - p) / 2), size.height);

        Dimension lSize = layoutOperand(g, o, limit, 4, inst.getOperand());
        int x = (int) (limit.width + p);
        g.translate(x, 0);
        Dimension rSize = layoutOperand(g, o, limit, 2, inst.getCompareTarget());
        g.translate(-x, 0);

        return new Dimension((int) (lSize.width + rSize.width + p), Math.max(lSize.height, rSize.height));
    }

    @Override
    public final void paint(Graphics g, GridOptions o, Dimension size, boolean isEnabled) {
        // Kept so it can be restored at the end and used for the break line when nothing is
        // highlighted.
        Color originalColor = g.getColor();
        Color newColor = null;

        // The glyph is 8*scale wide and centred; at scale 1 in a 40-wide cell, x0 is 16.
        int w = (int) (8 * o.getScale());
        int x0 = (size.width - w) / 2;

        AdcInst_COMP inst = (AdcInst_COMP) getInstruction();
        AdcDataOperand dataOperand = inst.getOperand();
        // Only an operand whose data is a tag gives a live value; a missing operand or non-tag
        // data leaves that side null.
        Object leftOperand = dataOperand == null ? null : dataOperand.getData();
        AdcDataType leftData = leftOperand instanceof AdcAbstractTag
                ? ((AdcAbstractTag) leftOperand).getCurnValue() : null;

        dataOperand = inst.getCompareTarget();

        Object rightOperand = dataOperand == null ? null : dataOperand.getData();
        AdcDataType rightData = rightOperand instanceof AdcAbstractTag
                ? ((AdcAbstractTag) rightOperand).getCurnValue() : null;

        // Both values are needed; otherwise left and right stay 0 and no colouring branch runs.
        boolean data = rightData != null && leftData != null;
        boolean error = false;
        double left = 0, right = 0;
        // A value that is not an AdcNumber fails the cast and sets error, which turns off
        // colouring; the glyph is still drawn in the caller's current colour.
        try {
            left = data ? ((AdcNumber) leftData).doubleValue() : 0;
            right = data ? ((AdcNumber) rightData).doubleValue() : 0;
        } catch (Exception ex) {
            error = true;
        }

        // Stays false unless a colouring branch runs, which also keeps the break line in the
        // original colour.
        boolean condition = false;
        int h, x, y, d, arc;

        // Types 1, 3 and 5 set newColor and then fall into 0, 2 and 4, whose newColor == null test
        // skips a second evaluation, so the compound result fixes the colour and condition for
        // every stroke.
        switch (inst.getCompareType()) {
            case 1: // not equal: a slash, then the equal sign below
                // The slash is half the glyph width across and 12*scale tall, centred; at scale 1
                // in a 40-by-30 cell it runs from (18, 21) to (22, 9).
                h = w / 2;
                x = (size.width - h) / 2;
                d = (int) (12 * o.getScale()); // height delta
                y = (size.height - d) / 2;
                if (isEnabled && o.isEnabled() && data && !error) {
                    condition = (left != right);
                    newColor = condition ? o.getHighlightColor() : o.getLineColor();
                    g.setColor(newColor);
                    // A true result in debug mode fills the whole cell with the highlight colour,
                    // then switches to the background colour so the glyph stands out against the
                    // fill.
                    if (condition && debugMode) {
                        arc = (int) (5 * o.getScale());
                        g.drawRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.fillRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.setColor(((Graphics2D) g).getBackground());
                    }
                }
                g.drawLine(x, y + d, x + h, y);
                // falls through to draw the equal sign
            case 0: // equal
                h = (int) (4 * o.getScale());
                y = (size.height - h) / 2;

                if (isEnabled && newColor == null && o.isEnabled() && data && !error) {
                    condition = (left == right);
                    g.setColor(condition ? o.getHighlightColor() : o.getLineColor());
                    if (condition && debugMode) {
                        arc = (int) (5 * o.getScale());
                        g.drawRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.fillRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.setColor(((Graphics2D) g).getBackground());
                    }
                }
                g.drawLine(x0, y, x0 + w, y);
                g.drawLine(x0, y + h, x0 + w, y + h);

                break;
            case 3: // greater than or equal: underline, then the greater sign
                // The underline sits 6*scale below the centre, just under the 8*scale greater
                // sign, which ends 4*scale below it.
                h = (int) (12 * o.getScale());
                y = (size.height + h) / 2;
                if (isEnabled && o.isEnabled() && data && !error) {
                    condition = (left >= right);
                    newColor = condition ? o.getHighlightColor() : o.getLineColor();
                    g.setColor(newColor);
                    if (condition && debugMode) {
                        arc = (int) (5 * o.getScale());
                        g.drawRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.fillRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.setColor(((Graphics2D) g).getBackground());
                    }
                }
                g.drawLine(x0, y, x0 + w, y);
                // falls through to draw the greater sign
            case 2: // greater than
                h = (int) (8 * o.getScale());
                y = (size.height - h) / 2;
                if (isEnabled && newColor == null && o.isEnabled() && data && !error) {
                    condition = (left > right);
                    g.setColor(condition ? o.getHighlightColor() : o.getLineColor());
                    if (condition && debugMode) {
                        arc = (int) (5 * o.getScale());
                        g.drawRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.fillRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.setColor(((Graphics2D) g).getBackground());
                    }
                }
                // Both strokes meet at the vertical centre on the glyph's right edge, forming the
                // point of the > sign.
                g.drawLine(x0, y, x0 + w, y + (h / 2));
                g.drawLine(x0, y + h, x0 + w, y + (h / 2));

                break;
            case 5: // less than or equal: underline, then the less sign
                // Same underline placement as the greater-or-equal case, here under the less sign.
                h = (int) (12 * o.getScale());
                y = (size.height + h) / 2;
                if (isEnabled && o.isEnabled() && data && !error) {
                    condition = (left <= right);
                    newColor = condition ? o.getHighlightColor() : o.getLineColor();
                    g.setColor(newColor);
                    if (condition && debugMode) {
                        arc = (int) (5 * o.getScale());
                        g.drawRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.fillRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.setColor(((Graphics2D) g).getBackground());
                    }
                }
                g.drawLine(x0, y, x0 + w, y);
                // falls through to draw the less sign
            case 4: // less than
                h = (int) (8 * o.getScale());
                y = (size.height - h) / 2;
                if (isEnabled && newColor == null && o.isEnabled() && data && !error) {
                    condition = (left < right);
                    g.setColor(condition ? o.getHighlightColor() : o.getLineColor());
                    if (condition && debugMode) {
                        arc = (int) (5 * o.getScale());
                        g.drawRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.fillRoundRect(0, 0, size.width, size.height, arc, arc);
                        g.setColor(((Graphics2D) g).getBackground());
                    }
                }
                // Both strokes start at the vertical centre on the glyph's left edge, forming the
                // point of the < sign.
                g.drawLine(x0, y + (h / 2), x0 + w, y);
                g.drawLine(x0, y + (h / 2), x0 + w, y + h);

                break;
            // An unknown compare type draws no glyph and leaves condition false.
            default:
                break;
        }

        // The break line takes the fill colour state only when a debug-mode highlight ran;
        // otherwise it uses the colour the caller passed in, which is then restored for later
        // drawing.
        drawBreakLine(g, condition && debugMode ? g.getColor() : originalColor, size, o.getScale());
        g.setColor(originalColor);
    }

}
