/*
 * Lays out and prints a stage block by wrapping the elements inherited from ElementList with stage
 * statements before and after them. getElements adds one entry in front of the inherited elements
 * and one after them. adjust resets the SETSTAGE statement's output to the start position n and
 * adds the laid-out size. layout sums the words of the leading statements, hands the position
 * after them to the inherited layout and adds the END statement's size.
 */
package unnamed;

import com.renlalio.core.compile.statement.coil.AdcRllStatement_END;
import com.renlalio.core.compile.statement.stage.AdcRllStatement_SETSTAGE;

import java.util.Iterator;
import java.util.Vector;

public final class StageBlock extends ElementList implements Comparable {
  @Override
  public final Vector getElements() {
    final Vector vector = new Vector();
    vector.addAll(null);
    vector.addAll(super.getElements());
    vector.add(null);
    return vector;
  }

  @Override
  public final int adjust(final int n) {
    ((AdcRllStatement_SETSTAGE)null).resetStageOutput(n);
    // Returns the position after the block; for example n = 100 with a layout of 20 gives 120.
    return n + this.layout(n);
  }

  @Override
  public final int layout(final int n) {
    int n2 = 0;
    final Iterator iterator = ((Vector)null).iterator();
    while (iterator.hasNext()) {
      n2 += ((RllStatement)iterator.next()).countSize();
    }
    return n2 + (super.layout(n + n2) + ((AdcRllStatement_END)null).countSize());
  }

  @Override
  public final String toString() {
    // Text follows the same order as layout: leading statements, then inherited elements, then
    // END.
    final StringBuffer value = new StringBuffer();
    final Iterator iterator = ((Vector)null).iterator();
    while (iterator.hasNext()) {
      value.append(((RllStatement)iterator.next()).toString());
    }
    value.append(super.toString());
    value.append(((AdcRllStatement_END)null).toString());
    return value.toString();
  }

  @Override
  public final int compareTo(final Object o) {
    return ((String)null).compareTo(null);
  }
}
