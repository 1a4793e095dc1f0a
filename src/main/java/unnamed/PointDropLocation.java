/*
 * Public subclass that lets a drop location be built straight from a point, since DropLocation's
 * constructor is protected.
 */
package unnamed;

import java.awt.Point;

import javax.swing.TransferHandler;

public class PointDropLocation extends TransferHandler.DropLocation {
  public PointDropLocation(Point pt) {
    super(pt);
  }
}
