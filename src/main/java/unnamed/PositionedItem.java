/*
 * Drop location at a point that also carries a width, height and depth. The package constructor
 * delegates to the private one with a zero marker byte. Only the point and the three sizes are
 * stored.
 */
package unnamed;

import java.awt.Point;

/**
 * Represents a drop location with dimensions
 *
 */
public final class PositionedItem extends PointDropLocation {

    int width;
    int height;
    int depth;

    private PositionedItem(
            ModuleDropHandler dropHandler,
            Point drawPos,
            int width,
            int height,
            int depth,
            byte marker) {
        super(drawPos);
        this.width = width;
        this.height = height;
        this.depth = depth;
    }

    PositionedItem(ModuleDropHandler dropHandler, Point drawPos, int width,
                          int height, int depth) {
        this(dropHandler, drawPos, width, height, depth, (byte) 0);
    }

}
