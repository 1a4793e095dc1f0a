package unnamed;

public class AdvanceStep extends AbstractRungAction
{
  // override the doc
  public final boolean canApply()
  {
    int start = target.getStartIndex();
    int extra = target.getDepth();
    // compute the span one past the current depth and select it
    int[] ranges = computeSpan(rungs, start, 0, extra + 1);

    // canApply changes the selection as a side effect and always reports true.
    target.getEditor().setSelection(ranges[0], ranges[1], 0, extra + 2);

    return (true);
  }
}
