package unnamed;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JLabel;

/**
 * This label class will be used to create a emulation of a label that has
 * some regions in it that it wants displayed at the front of the stacking for
 * the label.
 * <p>
 * To do this the regions will have a alpha composite that will be used so that
 * these regions will look like a marker.
 * <p>
 *
 */
public final class HighlightLabel extends JLabel {

    /**
     * Half-transparent SRC_OVER, so the label shows through each filled region.
     */
    private Composite highlightComposite = AlphaComposite.getInstance(AlphaComposite.SRC_OVER, 0.5f);
    /**
     * regions and colors are parallel arrays: colors[i] fills regions[i].
     */
    private Rectangle regions[] = null;
    private Color colors[] = null;

    /**
     * Constructs a label with the specified image and the regions to
     * highlight in the given colors.
     *
     * @param image
     * @param regions
     * @param regionColors
     */
    public HighlightLabel(Icon image, Rectangle[] regions, Color[] regionColors) {
        super(image);
        this.regions = regions;
        this.colors = regionColors;
    }

    /**
     * Paints the label and then the highlighted regions over it.
     *
     * @param g The <code>Graphics</code> object to paint with.
     */
    public final void paintComponent(Graphics g) {
        super.paintComponent(g);

        //Paint each region in its color over the label:
        Graphics2D g2 = (Graphics2D) g;
        Color c = g2.getColor();
        Composite oldComposite = g2.getComposite();
        //We have to turn on the composite for the markers:
        g2.setComposite(this.highlightComposite);
        // regions must not be null, and colors must have at least as many entries, or painting
        // throws.
        for (int i = 0; i < this.regions.length; i++) {
            g2.setColor(this.colors[i]);
            Rectangle rec = this.regions[i];
            // Rectangles are in the label's own coordinates.
            g2.fillRect(rec.x, rec.y, rec.width, rec.height);
        }
        //Done with the marker points:
        g2.setColor(c);
        // Color and composite are restored so painting after this method sees the original state.
        g2.setComposite(oldComposite);
    }
}
