package unnamed;

import java.awt.Graphics2D;
import java.awt.print.Printable;

/**
 * Printable that can also paint a chosen page at a given zoom factor.
 */
public interface PageRenderer extends Printable {
    /**
     * Selects the page that paintPage will draw.
     */
    void setPageIndex(int pageIndex);

    /**
     * Draws the selected page, scaled by zoomFactor.
     */
    int paintPage(Graphics2D g, double zoomFactor);
}
