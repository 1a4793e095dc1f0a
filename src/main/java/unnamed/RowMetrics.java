package unnamed;

/**
 * Per-row layout arrays: the row heights and the per-row extra offsets.
 */
public interface RowMetrics
{
  /**
   * Returns the row heights
   *
   * @return Row heights
   */
  int[] getRowHeights();

  /**
   * Returns the per-row extra offsets
   *
   * @return Per-row extra offsets
   */
  int[] getRowExtras();
}
