package unnamed;

import java.util.Comparator;

/**
 * Marker interface to identify a <code>Comparator</code>
 */
public interface RowComparator
  extends Comparator
{
}
