/*
 * Drop location that carries a start, a length, an index array and an optional extras array.
 * getFirst returns the first index, or -1 when the index array is empty.
 */
package unnamed;

import java.awt.Point;

public final class PointRange extends PointDropLocation {
   int start;
   int length;
   int[] indices;
   int[] extras;

   public final int getFirst() {
      if (indices.length > 0) {
         return indices[0];
      }
      else {
         return -1;
      }
   }

   /**
    * Creates a range whose indices count up from startIndex.
    */
   PointRange(Point rc, int start, int length, int startIndex, int count) {
      super(rc);
      this.indices = null;
      this.extras = null;
      this.start = start;
      this.length = length;
      this.indices = new int[count];
      // For example, startIndex 5 with count 3 gives {5, 6, 7}; count 0 gives an empty array, so
      // getFirst returns -1.
      for (int i = 0; i < count; i++)
         indices[i] = startIndex++;
   }

   PointRange(Point rc, int start, int length, int[] indices, int[] extras) {
      super(rc);
      this.indices = null;
      this.extras = null;
      this.start = start;
      this.length = length;
      // Both arrays are stored as references, so later changes by the caller show through this
      // object.
      this.indices = indices;
      this.extras = extras;
   }
}
