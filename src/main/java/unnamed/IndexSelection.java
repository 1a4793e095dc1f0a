package unnamed;

/**
 * A selection given as arrays of row and column indexes.
 */
public interface IndexSelection
{
  /**
   * Returned selected rows indexes
   *
   * @return Selected rows indexes
   */
  int[] getRowIndexes();

  /**
   * Returned selected columns indexes
   *
   * @return Selected columns indexes
   */
  int[] getColumnIndexes();
}
