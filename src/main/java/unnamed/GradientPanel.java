/*
 * Paints the whole panel with a horizontal gradient from white at the left edge to the panel's
 * background color at half the width. Because the gradient is not cyclic, the right half is filled
 * in the plain background color.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.LayoutManager;
import java.awt.Paint;

import javax.swing.JPanel;

public final class GradientPanel extends JPanel {
    private Color gradientStart = Color.white;

    public GradientPanel() {
    }

    public GradientPanel(LayoutManager layout) {
        super(layout);
    }

    @Override
    protected final void paintComponent(Graphics graphics) {
        Dimension size = this.getSize();
        Color background = this.getBackground();
        Graphics2D graphics2d = (Graphics2D) graphics;
        Paint oldPaint = graphics2d.getPaint();
        graphics2d.setPaint(new GradientPaint(0.0F, 0.0F, this.gradientStart, size.width / 2, 0.0F, background, false));
        graphics.fillRect(0, 0, size.width, size.height);
        // Restores the previous paint so later drawing with this Graphics is unaffected.
        graphics2d.setPaint(oldPaint);
    }
}
