package unnamed;

public class AdvanceStep extends AbstractRungAction
{
  // override the doc
  public final boolean canApply()
  {
    int start = row;
    int extra = column;
    // compute the span one past the current depth and select it
    int[] ranges = computeSpan(rungs, start, 0, extra + 1);

    // canApply changes the selection as a side effect and always reports true.
    target.selectRectangle(ranges[0], ranges[0] + ranges[1] - 1, 0, extra + 1);

    return (true);
  }
}
