package unnamed;

import java.awt.Point;

import javax.swing.tree.TreePath;

/**
 * Helper class to store a tree drop location.
 */
public final class TreePathLocation extends PointDropLocation {
    /**
     * Tree path and row of the drop target, kept alongside the drop point.
     */
    TreePath path;
    int row;

    TreePathLocation(TaskTreeTransferHandler handler, Point point, TreePath path, int row) {
        super(point);
        this.path = path;
        this.row = row;
    }
}
