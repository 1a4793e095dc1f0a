/*
 * Orders table rows for sorting. ValueStore records are compared by one column read through
 * getValue2, and plain object arrays by their first element. The column is 0 unless the
 * constructor sets it, and setColumn can change it between sorts.
 */
package unnamed;

public final class RowTableColumnComparator implements java.util.Comparator {
  /**
   * Column index passed to getValue2; Object[] rows ignore it and always use index 0.
   */
  private int column;

  public RowTableColumnComparator() {
    this.column = 0;
  }

  public RowTableColumnComparator(int _column) {
    this.column = _column;
  }

  public final void setColumn(int _column) {
    this.column = _column;
  }
  /**
   * Compares two rows by the value in the configured column, or two arrays by their first element.
   * Null values sort after non-null values; values that are not Comparable are compared as strings.
   */
  public final int compare(Object obj1, Object obj2) {
    int result = 0;

    if (obj1 instanceof ValueStore && obj2 instanceof ValueStore) {
      Object value1 = ((ValueStore) obj1).getValue2(column);
      Object value2 = ((ValueStore) obj2).getValue2(column);
      if (value1 == null && value2 == null) {
        result = 0;
      } else if (value1 == null && value2 != null) {
        result = 1;
      } else if (value1 != null && value2 == null) {
        result = -1;
      } else {
        if (value1 instanceof Comparable) {
          // Only value1 is tested for Comparable, and compareTo receives value2 as it is.
          result = ((Comparable) value1).compareTo(value2);
        } else {
          // The text forms are compared character by character, so a value whose text is "10"
          // sorts before one whose text is "9".
          String str1 = String.valueOf(value1);
          String str2 = String.valueOf(value2);
          result = str1.compareTo(str2);
        }
      }
    } else if (obj1 instanceof Object[] && obj2 instanceof Object[]) {
      Object[] a1 = (Object[]) obj1;
      Object[] a2 = (Object[]) obj2;

      // Each array must hold at least one element, since index 0 is read directly.
      if (a1[0] == null && a2[0] == null) {
        result = 0;
      } else if (a1[0] == null && a2[0] != null) {
        result = 1;
      } else if (a1[0] != null && a2[0] == null) {
        result = -1;
      } else {
        if (a1[0] instanceof Comparable) {
          result = ((Comparable) a1[0]).compareTo(a2[0]);
        } else {
          String str1 = a1[0].toString();
          String str2 = a2[0].toString();
          result = str1.compareTo(str2);
        }
      }
    }
    // A ValueStore paired with an array, or any other pair of types, reaches here with result
    // still 0 and counts as equal.
    return result;
  }
}
