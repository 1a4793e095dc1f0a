/*
 * Tags a route key built from group, drop and node with a timestamp and a slot. Equality and
 * ordering use the key alone, so entries that differ only in time or slot count as equal.
 */
package unnamed;

public class TimedRouteEntry
  implements Comparable
{
  public IntKey4 key;
  public long timestamp;
  public int slot;

  public TimedRouteEntry(int group, int drop, int node)
  {
    key = new IntKey4(group, drop, node);
  }

  public void setTimestamp(long timestamp)
  {
    this.timestamp = timestamp;
  }

  public final boolean equals(Object o)
  {
    if ((o instanceof TimedRouteEntry))
      return key.equals(((TimedRouteEntry)o).key);

    return false;
  }

  public final int compareTo(Object o)
  {
    return key.compareTo(((TimedRouteEntry)o).key);
  }
}
